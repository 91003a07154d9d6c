/*
 * Creates JAX-WS client proxies for the IMS SOAP service, returning them as typed IMSServicePort
 * objects. A static initializer resolves the WSDL URL once. It uses the imsservice.wsdl system
 * property when set and otherwise the built-in address. A malformed URL is kept as a
 * WebServiceException instead of being thrown during class loading. Constructors without a URL
 * fetch the location through __getWsdlLocation, so a bad property fails only when one of them
 * runs. Constructors taking a URL skip that check.
 */
package com.alsavel.apps.imsservice;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "IMSServiceService", targetNamespace = "http://apps.freight-sample.example/service.php", wsdlLocation = "http://apps.freight-sample.example/service.php?wsdl")
public class IMSServiceService
    extends Service
{

    private final static URL IMSSERVICESERVICE_WSDL_LOCATION;
    private final static WebServiceException IMSSERVICESERVICE_EXCEPTION;
    private final static QName IMSSERVICESERVICE_QNAME = new QName("http://apps.freight-sample.example/service.php", "IMSServiceService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // For example, -Dimsservice.wsdl=file:local.wsdl points clients at a local copy, and
            // an unparsable value lands in the catch below.
            url = new URL(System.getProperty("imsservice.wsdl", "http://apps.freight-sample.example/service.php?wsdl"));
        } catch (MalformedURLException ex) {
            // The exception is only wrapped and stored because a static initializer cannot throw a
            // checked exception.
            e = new WebServiceException(ex);
        }
        IMSSERVICESERVICE_WSDL_LOCATION = url;
        IMSSERVICESERVICE_EXCEPTION = e;
    }

    public IMSServiceService() {
        super(__getWsdlLocation(), IMSSERVICESERVICE_QNAME);
    }

    public IMSServiceService(WebServiceFeature... features) {
        super(__getWsdlLocation(), IMSSERVICESERVICE_QNAME, features);
    }

    public IMSServiceService(URL wsdlLocation) {
        super(wsdlLocation, IMSSERVICESERVICE_QNAME);
    }

    public IMSServiceService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, IMSSERVICESERVICE_QNAME, features);
    }

    public IMSServiceService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IMSServiceService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IMSServicePort
     */
    @WebEndpoint(name = "IMSServicePort")
    public IMSServicePort getIMSServicePort() {
        // The port QName must match the port name in the WSDL, or getPort cannot build the proxy.
        return super.getPort(new QName("http://apps.freight-sample.example/service.php", "IMSServicePort"), IMSServicePort.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IMSServicePort
     */
    @WebEndpoint(name = "IMSServicePort")
    public IMSServicePort getIMSServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://apps.freight-sample.example/service.php", "IMSServicePort"), IMSServicePort.class, features);
    }

    private static URL __getWsdlLocation() {
        // Each call rethrows the same stored exception instance.
        if (IMSSERVICESERVICE_EXCEPTION!= null) {
            throw IMSSERVICESERVICE_EXCEPTION;
        }
        return IMSSERVICESERVICE_WSDL_LOCATION;
    }

}
