/*
 * Buffers the nodes handed to it and, at end, passes them to the wrapped handler in reverse
 * visiting order. With the depth-first walk in SettingsNode, this means the delegate sees each
 * node after all of its descendants.
 */
package app.config.xml;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class NamespaceHandler extends NodeHandler {
   private List pendingNodes = new LinkedList();
   private NodeHandler delegate;

   public NamespaceHandler(NodeHandler nextHandler) {
      this.delegate = nextHandler;
      // Because handle filters on this type, only nodes whose tag is namespace get buffered.
      this.setNodeType("namespace");
   }

   @Override
   protected void end() {
      Collections.reverse(this.pendingNodes);
      Iterator iterator = this.pendingNodes.iterator();

      while (iterator.hasNext()) {
         SettingsNode node = (SettingsNode) iterator.next();
         // Calls process directly, so the delegate's own type filter and exception wrapping in
         // handle are skipped.
         this.delegate.process(node);
      }

   }

   @Override
   protected void process(SettingsNode node) {
      this.pendingNodes.add(node);
   }
}
