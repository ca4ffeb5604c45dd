/*
 * Tooltip-layer component that shows an ActionsController's message in a TextAreaPanel. The
 * controller decides whether it is active, onActivate copies the controller's message into the
 * text area, and dispose removes the controller's deck-state listener.
 */
package ui;

import app.base.BaseComponent;

import app.game2.TableContext;

import definitions.ConfigDefinitions;

public class GamePanel extends BaseComponent {
   private ActionsController actionsPanel;
   private TextAreaPanel textPanel;

   public GamePanel(TableContext tableContext, ConfigDefinitions configDefinitions) {
      super(false, LAYER_TOOLTIP, tableContext.getResources());

      textPanel = new TextAreaPanel(configDefinitions, tableContext.getComponentBuilder());
      setWindow(textPanel);

      actionsPanel = new ActionsController(this, tableContext);
      setState(actionsPanel);
   }

   @Override
   public void resetState() {
      super.resetState();

      // The base reset runs first, then the text window's container is hidden.
      getWindow().getContainer().setVisible(false);
   }

   @Override
   public void dispose() {
      // Without this, the deck state would keep the controller as a listener after the panel is
      // gone.
      actionsPanel.unregister();
   }

   @Override
   public void onActivate() {
      textPanel.showText(actionsPanel.getMessage());
   }
}
