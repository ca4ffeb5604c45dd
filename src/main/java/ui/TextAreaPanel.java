/*
 * Panel holding one read-only text area. The area starts with the configured
 * waiting-for-other-players message, and showText later replaces that text.
 */
package ui;

import app.base.BasePanel;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import definitions.ConfigDefinitions;

import javax.swing.JTextArea;

public class TextAreaPanel extends BasePanel {
   private JTextArea textArea;

   public TextAreaPanel(ConfigDefinitions configDefinitions, ComponentBuilder builder) {
      super(false, builder, new DefaultButtonFactory());
      init(configDefinitions);
   }

   private void init(ConfigDefinitions configDefinitions) {
      textArea = getComponentBuilder().createReadOnlyTextArea(configDefinitions.tableDefs.userInterface.waitingForOtherPlayersPanel.message);
      add(textArea);

      // Bounds come from the base panel's state provider, set after the text area has been added.
      setBounds(getStateProvider());
   }

   public void showText(String text) {
      textArea.setText(text);
   }
}
