/*
 * Thin read-only view of a DOM element, as passed to XmlVisitor callbacks.
 */
package xml.dom;

import org.w3c.dom.Element;

public class XmlElement {
	
	private Element element;
	
	public XmlElement(Element element) {
		this.element = element;
	}
	
	public String getTagName() {
		return element.getNodeName();
	}
	
	public boolean hasAttribute(String name) {
		return element.hasAttribute(name);
	}
	
	/**
	 * DOM getAttribute does not report absence; check hasAttribute first where a missing attribute
	 * must be told apart from a present one.
	 */
	public String getAttribute(String name) {
		return  element.getAttribute(name);
	}
}
