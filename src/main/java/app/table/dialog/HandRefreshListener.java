/*
 * Bridges table events to an AutoPostAntesDialog. A clear always triggers the dialog's
 * submitAction with the table's session id, while an item change does so only when the changed
 * player belongs to the owner's table.
 */
package app.table.dialog;

import app.client2.Player;
import app.client2.Table;
import app.i18n.Credits;
import app.sessions.SessionId;
import app.listener.NoOpListener;

class HandRefreshListener extends NoOpListener {

   final AutoPostAntesDialog owner;

   HandRefreshListener(AutoPostAntesDialog owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onItemChanged(Player item, Credits oldItem) {
      Table table = owner.tableFacade.getTable();
      // Changes for players the table does not hold are ignored.
      if (table.hasPlayer(item))
         refreshHand();
   }

   @Override
   public void onClear() {
      refreshHand();
   }

   private void refreshHand() {
      SessionId sessionId = owner.tableFacade.getTableId();
      owner.submitAction(sessionId);
   }

}
