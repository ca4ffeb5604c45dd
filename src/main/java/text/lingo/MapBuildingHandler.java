/*
 * Acts as an XML visitor that mirrors each entered element as a SettingsNode under the innermost
 * open node, keeping the open nodes as a stack with an empty root at the bottom. After parsing,
 * buildMap runs the factory's handlers over the tree and then collects every node's attributes
 * into a single map.
 */
package text.lingo;

import app.config.xml.NodeHandler;
import app.config.xml.SettingsNode;
import xml.dom.XmlElement;
import xml.dom.XmlVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Traverses the XML document and builds a nested tree of settings nodes, which is then
 * flattened to a key/value map.
 */
public class MapBuildingHandler implements XmlVisitor {

    /**
     * Stack of open nodes, innermost last; the root stays at the bottom as long as enter and exit
     * calls are balanced.
     */
    private List openNodes = new ArrayList();
    private SettingsNode root = null;
    private ItemListFactory factory;

    public MapBuildingHandler() {
        root = SettingsNode.empty();
        openNodes.add(root);
    }
    
    public void setFactory(ItemListFactory strategy) {
    	this.factory = strategy;
    }

    /**
     * Processes the configuration XML fragment to a key/value map.
     */
    public Map buildMap() {
    	// setFactory must be called before this. Handlers run over the whole tree in list order
    	// before the attributes are gathered.
    	List handlers = factory.createList(root);
    	
        for (int i=0; i<handlers.size(); i++) {
        	NodeHandler handler = (NodeHandler)handlers.get(i);
        	root.accept(handler);
        }
        
        return toMap(root);
    }
    
    private Map toMap(SettingsNode node) {
        HashMap map = new HashMap();
        node.accept(new MapCollector(map));
        return map;
    }

    public void onEnter(XmlElement element) {
        push(new SettingsNode(element));
    }

    public void onExit(XmlElement element) {
        int index = currentIndex();
        // Pops the innermost open node; the element argument is not checked.
        openNodes.remove(index);
    }

    void push(SettingsNode fragment) {
        int index = currentIndex();
        // The new node becomes a child of the innermost open node and then becomes the innermost
        // itself.
        SettingsNode parent = (SettingsNode) openNodes.get(index);
        parent.addChild(fragment);
        openNodes.add(fragment);
    }

    private int currentIndex() {
        return openNodes.size() - 1;
    }

}
