package pelraro;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class PelraRo{

	private String encryptPW = "";
	private String username = "";
	private String publicKey = "";
	private DocumentBuilderFactory docBuilderFactory;
	private DocumentBuilder docBuilder;
	private Document doc;
	private NodeList headerList;
	private Node headerNode;
	private Element headerElement;
	private NodeList tagList;
	private Element tagElement;
	private NodeList textDataList;
	
        /**
         * Constructor.
         * @param username Sets the username for the webservice 
         * @param password Sets the password for the webservice
         * @param publicKey Sets the public Key for the webservice
         * @param privateKey Sets the private key for teh webservice
         */
	PelraRo(String username, String password, String publicKey, String privateKey){				
		this.username = username;
		encrypt(password, privateKey);
		this.publicKey = publicKey;
	}
        
        /**
         * Encrypts the password given and the private key into the same format needed for the webservice authentication
         * @param pw raw password
         * @param key encryption key
         */
	private void encrypt(String pw, String key){
		String ePw = "";
		String keychar = "";
		String singlechar = "";
		for(int i=0; i<pw.length(); i++){
			singlechar = pw.substring(i,i+1);
			// Each password character pairs with the key character one place back, wrapping to the
			// end. With a key of length 3, indexes 0,1,2,3 use key positions 2,0,1,2. An empty key
			// throws ArithmeticException unless the password is empty.
			int start = (i%(key.length()))-1;
			if(start < 0){
				start = key.length()+start;	
			}
			keychar = key.substring(start,start+1);
			// Adding two chars is int addition, so each entry is the decimal sum of both codes
			// plus a bar: 'A' (65) with 'B' (66) gives "131|".
			singlechar = singlechar.charAt(0) + keychar.charAt(0) + "|";
			ePw = ePw + singlechar;									
		}
		encryptPW = ePw;
	}

        /**
         * Get the encrypted password as a string
         * @return encrypted password
         */
	public String getEncryptedPW(){
		return encryptPW;
	}
        
        /**
         * get the username as a string
         * @return user name
         */
	public String getUsername(){
		return username;
	}

    /**
     * Returns the trimmed text of the first {@code tag} element inside the
     * {@code index}-th {@code header} element of the parsed document.
     * @param header name of the enclosing elements
     * @param tag name of the child element to read
     * @param index position of the enclosing element
     * @return the text value, or the exception text if it cannot be read
     */
        public String getParsedXmlVal(String header, String tag, int index){
		// Any failure returns the exception text instead of throwing, including no parsed
		// document, an index past the end, a missing tag or an empty element.
		try{			
			headerList = doc.getElementsByTagName(header);
			headerNode = headerList.item(index);
			headerElement = (Element) headerNode;				
			tagList = headerElement.getElementsByTagName(tag);
			tagElement = (Element)tagList.item(0);

			textDataList = tagElement.getChildNodes();
			return textDataList.item(0).getNodeValue().trim();
		}catch(Exception e){
			return e.toString();
		}
	}

        /**
         * Parses the soap response data into a data object to be used with the getParsedXmlVal method
         * @param xml Soap response from the server
         * @throws IllegalArgumentException if the response can't be parsed
         */
	public void setDOM(String xml){
		try 
		{		
			byte[] xmlData = xml.getBytes("utf-8");
			docBuilderFactory = DocumentBuilderFactory.newInstance();
			// Any DOCTYPE makes the parse fail. A failed call leaves the previous document in
			// place.
			docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			docBuilder = docBuilderFactory.newDocumentBuilder();
			doc = docBuilder.parse(new InputSource(new ByteArrayInputStream(xmlData)));
			// Merges adjacent text nodes so the first child read by getParsedXmlVal holds the
			// whole value.
			doc.getDocumentElement().normalize();
		}
		catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
        
        /**
         * Get the number of nodes found by the last getParsedXmlVal lookup
         * @return number of nodes
         */
	public int getNodeSize(){
		// Throws NullPointerException until a getParsedXmlVal call on a parsed document has set
		// headerList.
		return headerList.getLength();
	}
	
	public String getPublicKey(){
		return publicKey;
	}
}
