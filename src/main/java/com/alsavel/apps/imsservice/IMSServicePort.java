/*
 * Declares the SOAP operations of the IMS service as a JAX-WS endpoint interface: a client proxy
 * type, or the contract an endpoint implements, as IMSServiceStandIn does. Every operation takes
 * clientkey, username and password first and returns one String in the part named "return".
 * getQuote's moveTypeId is the only parameter that is not a String, so indicator flags and sizes
 * all travel as text. Nothing in the interface carries state from one call to the next, so each
 * request stands alone with its own credentials.
 */
package com.alsavel.apps.imsservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * With RPC style, the request body is an element named after the operation in this
 * targetNamespace, holding one part per parameter in declaration order, each named by its
 * partName. Renaming a Java parameter changes nothing on the wire. Changing a name, a partName,
 * the namespace or the order of parameters does change the messages, and they must then still
 * match the service's WSDL. IMSServiceStandIn declares the same namespace and port name.
 */
@WebService(name = "IMSServicePort", targetNamespace = "http://apps.freight-sample.example/service.php")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface IMSServicePort {

    /**
     * 
     * @param clientkey
     * @param username
     * @param password
     * @param dynLoc
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(partName = "return")
    public String locEmpties(
        @WebParam(name = "clientkey", partName = "clientkey")
        String clientkey,
        @WebParam(name = "username", partName = "username")
        String username,
        @WebParam(name = "password", partName = "password")
        String password,
        @WebParam(name = "dynLoc", partName = "dynLoc")
        String dynLoc);

    /**
     * 
     * @param clientkey
     * @param username
     * @param password
     * @param moveTypeId
     * @param mode
     * @param service
     * @param liveDropInd
     * @param loadedEmptyInd
     * @param importExport
     * @param containerSize
     * @param containerType
     * @param p1
     * @param p2
     * @param p3
     * @param client2
     * @param hazardousInd
     * @param reeferInd
     * @param overweightInd
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(partName = "return")
    public String getQuote(
        @WebParam(name = "clientkey", partName = "clientkey")
        String clientkey,
        @WebParam(name = "username", partName = "username")
        String username,
        @WebParam(name = "password", partName = "password")
        String password,
        @WebParam(name = "moveTypeId", partName = "moveTypeId")
        int moveTypeId,
        @WebParam(name = "mode", partName = "mode")
        String mode,
        @WebParam(name = "service", partName = "service")
        String service,
        @WebParam(name = "liveDropInd", partName = "liveDropInd")
        String liveDropInd,
        @WebParam(name = "loadedEmptyInd", partName = "loadedEmptyInd")
        String loadedEmptyInd,
        @WebParam(name = "importExport", partName = "importExport")
        String importExport,
        @WebParam(name = "containerSize", partName = "containerSize")
        String containerSize,
        @WebParam(name = "containerType", partName = "containerType")
        String containerType,
        @WebParam(name = "p1", partName = "p1")
        String p1,
        @WebParam(name = "p2", partName = "p2")
        String p2,
        @WebParam(name = "p3", partName = "p3")
        String p3,
        @WebParam(name = "client2", partName = "client2")
        String client2,
        @WebParam(name = "hazardousInd", partName = "hazardousInd")
        String hazardousInd,
        @WebParam(name = "reeferInd", partName = "reeferInd")
        String reeferInd,
        @WebParam(name = "overweightInd", partName = "overweightInd")
        String overweightInd);

    /**
     * 
     * @param clientkey
     * @param username
     * @param password
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(partName = "return")
    public String loadBranchList(
        @WebParam(name = "clientkey", partName = "clientkey")
        String clientkey,
        @WebParam(name = "username", partName = "username")
        String username,
        @WebParam(name = "password", partName = "password")
        String password);

    /**
     * 
     * @param clientkey
     * @param username
     * @param password
     * @param shippingLine
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(partName = "return")
    public String loadShippingLines(
        @WebParam(name = "clientkey", partName = "clientkey")
        String clientkey,
        @WebParam(name = "username", partName = "username")
        String username,
        @WebParam(name = "password", partName = "password")
        String password,
        @WebParam(name = "shippingLine", partName = "shippingLine")
        String shippingLine);

    /**
     * 
     * @param clientkey
     * @param username
     * @param password
     * @param locationGroupName
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(partName = "return")
    public String locGroupMembers(
        @WebParam(name = "clientkey", partName = "clientkey")
        String clientkey,
        @WebParam(name = "username", partName = "username")
        String username,
        @WebParam(name = "password", partName = "password")
        String password,
        @WebParam(name = "locationGroupName", partName = "locationGroupName")
        String locationGroupName);

    /**
     * 
     * @param clientkey
     * @param username
     * @param password
     * @param serviceLocationName
     * @param clientLocationName
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(partName = "return")
    public String loadClientLocations(
        @WebParam(name = "clientkey", partName = "clientkey")
        String clientkey,
        @WebParam(name = "username", partName = "username")
        String username,
        @WebParam(name = "password", partName = "password")
        String password,
        @WebParam(name = "serviceLocationName", partName = "serviceLocationName")
        String serviceLocationName,
        @WebParam(name = "clientLocationName", partName = "clientLocationName")
        String clientLocationName);

    /**
     * 
     * @param clientkey
     * @param username
     * @param password
     * @param xmlString
     * @return
     *     returns java.lang.String
     */
    @WebMethod
    @WebResult(partName = "return")
    public String submitDispatchXML(
        @WebParam(name = "clientkey", partName = "clientkey")
        String clientkey,
        @WebParam(name = "username", partName = "username")
        String username,
        @WebParam(name = "password", partName = "password")
        String password,
        @WebParam(name = "xmlString", partName = "xmlString")
        String xmlString);

}
