/*
 * Parses a resource into a DOM document, with external entity expansion turned off where the
 * parser allows it. The stream is closed in every case, and any failure is rethrown as an
 * unchecked exception.
 */
package xml.dom;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

import resource.Resource;
import util.IOUtil;

public class XmlDocumentLoader {

	public Document parse(Resource resource) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// external entities are not resolved
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (ParserConfigurationException e) {
			// parser does not support these features; keep its defaults
		}
		
		// Declared outside the try so that finally can close it.
		InputStream is = null;
		try {
			is = resource.getStream();
			DocumentBuilder builder = factory.newDocumentBuilder();
			return builder.parse(is);
		} 
		catch (Exception e) {
			// Checked parser and I/O errors are wrapped as well, with the original kept as the
			// cause.
			throw new RuntimeException(e);
		}
		finally {
			IOUtil.closeQuietly(is);
		}
	}
}
