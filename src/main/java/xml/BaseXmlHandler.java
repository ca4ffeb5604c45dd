package xml;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Base class for all xml handlers.
 */
public abstract class BaseXmlHandler extends DefaultHandler {
}
