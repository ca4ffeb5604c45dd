/*
 * Shows a Swing component unless its widget is flagged as removed.
 */
package app.graphics;

import app.tabs.keys.BaseWidget;

import javax.swing.JComponent;

public class VisibilityUtils {

   public static void applyVisibility(JComponent gui, BaseWidget label) {
      gui.setVisible(!label.removed);
   }
}
