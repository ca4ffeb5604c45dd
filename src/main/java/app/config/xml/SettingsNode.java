/*
 * In-memory tree of configuration tags built from XML elements, holding each tag's name, an
 * attribute map and ordered children. accept calls the handler's begin, then walks the tree
 * depth-first, parent before children, calling handle on each node, then calls end. A handler
 * whose accepts returns true is wrapped in a NamespaceHandler, which delivers its nodes at end
 * instead, reversed.
 */
package app.config.xml;

import xml.dom.XmlElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingsNode {
   private String name;
   private Map attributes = new HashMap();
   private List children = new ArrayList();

   public SettingsNode(XmlElement element) {
      this.name = element.getTagName();

      // Only names listed in AttributeNames are copied; the element's other attributes are not
      // kept.
      for (int i = 0; i < AttributeNames.attributeNames.length; ++i) {
         String attribName = AttributeNames.attributeNames[i];
         if (element.hasAttribute(attribName)) {
            this.setAttribute(attribName, element.getAttribute(attribName));
         }
      }

   }

   SettingsNode(String name, Map attribs, List nodes) {
      this.name = name;
      this.attributes.putAll(attribs);
      this.children.addAll(nodes);
   }

   public void addChild(SettingsNode child) {
      this.children.add(child);
   }

   public void setAttribute(String name, Object value) {
      this.attributes.put(name, value);
   }

   public void accept(NodeHandler handler) {
      // Passing true means the root itself is handled as well as its descendants.
      this.walk(handler, true);
   }

   public boolean hasAttribute(String name) {
      return this.getAttribute(name) != null;
   }

   public Object getAttribute(String name) {
      return this.attributes.get(name);
   }

   public String getType() {
      return this.name;
   }

   public void putAttribute(String name, Object attrib) {
      this.attributes.put(name, attrib);
   }

   public Map getAttributes() {
      return this.attributes;
   }

   public static SettingsNode empty() {
      return new SettingsNode("", new HashMap(), new ArrayList());
   }

   SettingsNode getChild(int index) {
      return (SettingsNode) this.children.get(index);
   }

   private void visit(NodeHandler handler, SettingsNode exception) {
      // The excluded node is not handled, but its children are still visited.
      if (exception != this) {
         handler.handle(this);
      }

      for (int i = 0; i < this.children.size(); ++i) {
         SettingsNode child = this.getChild(i);
         child.visit(handler, exception);
      }

   }

   private void walk(NodeHandler handler, boolean callSelf) {
      handler.begin();
      if (handler.accepts()) {
         // From here on handler is the wrapper, so end runs on the wrapper, not on the original
         // handler; begin has already run on the original.
         handler = new NamespaceHandler(handler);
      }

      SettingsNode exception = null;
      if (!callSelf) {
         exception = this;
      }

      this.visit(handler, exception);
      handler.end();
   }
}
