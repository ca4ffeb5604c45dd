/*
 * Base for visitors of a SettingsNode tree. handle filters nodes by an optional type and wraps any
 * failure in process into a SettingsParseException that names the tag and its name attribute.
 */
package app.config.xml;

public abstract class NodeHandler {
   private String nodeType;

   /**
    * Returning true makes SettingsNode.walk wrap this handler in a NamespaceHandler.
    */
   protected boolean accepts() {
      return false;
   }

   protected void begin() {
   }

   protected void end() {
   }

   protected void setNodeType(String nodeType) {
      this.nodeType = nodeType;
   }

   protected void handle(SettingsNode node) {
      try {
         // With no type set, every node is processed.
         if (this.nodeType == null) {
            this.process(node);
         } else {
            if (this.nodeType.equals(node.getType())) {
               this.process(node);
            }

         }
      } catch (Exception e) {
         this.rethrow(e, node);
      }
   }

   private RuntimeException rethrow(Exception e, SettingsNode node) {
      String tagName = node.getType();
      String nameValue = (String) node.getAttribute("name");
      tagName = "<" + tagName + ">";
      // Nodes without a name attribute are reported as '?'.
      if (nameValue == null) {
         nameValue = "?";
      }

      throw new SettingsParseException(tagName, nameValue, e);
   }

   protected abstract void process(SettingsNode node);
}
