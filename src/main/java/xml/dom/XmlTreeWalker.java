/*
 * Parses a stream into a DOM and walks it depth first from the root. The visitor's onEnter runs
 * before an element's children and onExit after them. Only element nodes are visited, so text,
 * comments and other node types are skipped. The walk recurses once per nesting level.
 */
package xml.dom;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlTreeWalker {

	private XmlVisitor listener;
	
	public XmlTreeWalker(XmlVisitor listener) {
		
		this.listener = listener;
	}
	
	/**
	 * Parsing completes before any visitor call, so a malformed stream produces no callbacks.
	 */
	public void parse(InputStream is) {
		
		Document doc = buildDocument(is);
		visitDocument(doc);
	}
	
	private Document buildDocument(InputStream is) {
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// external entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (ParserConfigurationException e) {
			// parser does not support these features; keep its defaults
		}

		DocumentBuilder builder = null;
		try {
			builder = factory.newDocumentBuilder();
			return builder.parse(is);
		} 
		catch (Exception e) {
			// Every failure, including parser setup, becomes this exception with a fixed message
			// and no cause.
			throw new IllegalArgumentException("Not a valid input stream for creating a DOM document.");
		}
	}
	
	private void visitDocument(Document document) {
		visitElement(document.getDocumentElement());
	}
	
	private void visitElement(Element element) {
		
		XmlElement xmlElement = new XmlElement(element);
		listener.onEnter(xmlElement);
		
		if (element.hasChildNodes()) {
			visitChildren(element.getChildNodes());
		}
		
		listener.onExit(xmlElement);
	}
	
	private void visitChildren(NodeList nodes) {

		// For a root a with children b and c, the calls are: enter a, enter b, exit b, enter c,
		// exit c, exit a.
		for (int i = 0; i < nodes.getLength(); i++) {
			
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				visitElement((Element) node);
			}
		}
	}
}
