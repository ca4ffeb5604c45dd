package app.tabs.keys;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Looks up the child elements of one DOM element by tag name, for the skin and definition loaders.
 */
public class XmlElementReader {
    private final Element element;

    public XmlElementReader(Element element) {
        this.element = element;
    }

    /**
     * Returns the first direct child element with the given tag name, or null if there is none.
     * Text, comments and deeper descendants are not considered.
     */
    public Element getChild(String tag) {
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && tag.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        return null;
    }
}
