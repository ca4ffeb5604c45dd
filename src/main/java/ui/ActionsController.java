/*
 * Holds a status message for a table and decides whether its component is active. It is active
 * only when the message is non-empty and the player is not sitting out. It listens to the table's
 * deck state, clears the message when auto-actions, betting options or a swap option come up, and
 * re-checks it when the player goes away. The constructor registers the listener; unregister must
 * be called on disposal.
 */
package ui;

import app.base.BaseController;

import app.base.VisibilityListener;

import app.client2.GameModel;

import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;

import app.game2.TableContext;

public class ActionsController extends BaseController implements GameEventListener {
   private String message = "";
   private TableContext context;
   private GameModel playerInfo;

   public ActionsController(VisibilityListener listener, TableContext game) {
      super(listener);
      this.context = game;

      setInfo(context.getGameModel());
      register();
   }

   void setInfo(GameModel playerInfo) {
      this.playerInfo = playerInfo;
   }

   void register() {
      context.getTable().getDeckState().addListener(this);
   }

   void unregister() {
      context.getTable().getDeckState().removeListener(this);
   }

   public void setMessage(String message) {
      this.message = message;
      // Checked again on every set, so sitting out keeps even a non-empty message inactive.
      setActive3(!("".equals(this.message)) && !context.getTable().getDeckState().isSittingOut());
      onActivate();
   }

   public void clearMessage() {
      setMessage("");
   }

   public String getMessage() {
      return message;
   }

   public void onEvent(final PlayerEvent event) {
      if (event.getType() == PlayerEventType.AUTO_ACTIONS) {
         // Only an all-in auto action clears the message; other auto-action updates leave it as it
         // is.
         if (context.getTable().getDeckState().getAutoActionInfo().isAllIn()) {
            setMessage("");
         }
      } else if (event.getType() == PlayerEventType.BETTING_OPTIONS) {
         if (context.getTable().getDeckState().getBettingOptions().isNotEmpty()) {
            setMessage("");
         }
      } else if (event.getType() == PlayerEventType.PLAYER_SWAP_CARDS_OPTION_CHANGED) {
         if (context.getTable().getDeckState().isSwapCardsOption()) {
            setMessage("");
         }
      } else if (event.getType() == PlayerEventType.PLAYER_AWAY) {
         // Setting the same message again recomputes activity, since the sitting-out state may
         // have changed.
         setMessage(message);
      }
   }
}
