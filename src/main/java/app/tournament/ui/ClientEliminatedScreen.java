/*
 * Ties the elimination dialog to its EliminationState. The constructor builds the state and the
 * dialog and registers both with the base component. onActivate copies the state's texts and
 * first-place flag into the dialog, and the OK action deactivates the state. dispose removes the
 * table listener that the state registered.
 */
package app.tournament.ui;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.game2.TableContext;

public class ClientEliminatedScreen extends BaseComponent implements ActionHandler {
   private EliminationState eliminationState;
   private ClientEliminatedDialog dialog;

   public ClientEliminatedScreen(TableContext tableContext) {
      super(true, BaseComponent.LAYER_NOTIFY, tableContext.getResources());
      eliminationState = new EliminationState(this, tableContext);
      setState(eliminationState);
      dialog = new ClientEliminatedDialog(this, tableContext.getComponentBuilder());
      // populate must run here, before onActivate, because setMessage, setInfo and updateInfo
      // write into components that populate creates.
      dialog.populate(tableContext.getConfigDefinitions());
      setWindow(dialog);
   }

   @Override
   public void onActivate() {
      dialog.setMessage(eliminationState.getEliminationMessage());
      dialog.setInfo(eliminationState.getDelayedWinningsText());
      dialog.updateInfo(eliminationState.getPlacedFirst());
   }


   public void onAction(String actionEvent) {
      // Any action string other than "ACTION_BUTTON_CLICKED" is ignored.
      if (actionEvent.equals("ACTION_BUTTON_CLICKED")) {
         eliminationState.setActive3(false);
      }
   }

   @Override
   public void dispose() {
      eliminationState.dispose();
   }

}
