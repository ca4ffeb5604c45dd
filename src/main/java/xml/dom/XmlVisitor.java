/*
 * Callbacks from XmlTreeWalker; each element's onEnter and onExit bracket those of all its
 * descendants.
 */
package xml.dom;

public interface XmlVisitor {
	
	public void onEnter(XmlElement element);
	
	public void onExit(XmlElement element);
}
