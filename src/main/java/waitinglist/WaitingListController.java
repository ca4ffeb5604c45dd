/*
 * Puts waiting-list subscriptions behind an enabled flag and forwards them to WaitingListManager.
 * disable unsubscribes, which also resets the manager's state.
 */
package waitinglist;

import app.lobby3.LobbyRow;

import game.context.GameStateView;

public class WaitingListController implements WaitingListListener {
   private boolean enabled = true;
   private WaitingListManager subscriptionManager;
   private GameStateView gameSource;

   public WaitingListController(WaitingListManager subscriptionManager, GameStateView gameSource) {
      this.subscriptionManager = subscriptionManager;
      this.gameSource = gameSource;
   }

   public void subscribe(long waitingListId) {
      // While disabled, requests are dropped, not queued; enable does not replay them.
      if (enabled) {
         subscriptionManager.subscribe(waitingListId);
      }
   }

   public void enable() {
      enabled = true;
      // Subscribes again to the current stakes row. With no row, nothing is subscribed, but the
      // flag is still turned on.
      LobbyRow lobbyRow = gameSource.getStakes();
      if (lobbyRow == null) {
         return;
      }
      long waitingListId = lobbyRow.getRowId().getValue();
      subscriptionManager.subscribe(waitingListId);
   }

   public void disable() {
      enabled = false;
      subscriptionManager.unsubscribe();
   }

}
