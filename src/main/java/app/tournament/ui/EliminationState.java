/*
 * Builds the texts shown when the client is eliminated. A listener, registered on the table in the
 * constructor, supplies the finishing place and prize, and translated messages are built from
 * them. The screen reads the results through getEliminationMessage, getDelayedWinningsText and
 * getPlacedFirst. dispose unregisters the listener; it is the only place where that happens.
 */
package app.tournament.ui;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.BuyInOptions;
import app.display.SummaryTableBuilder;
import app.game2.TableContext;
import app.listener.ChangeListener2;
import app.settings2.ClientSettings;
import lingo.Message;
import lingo.TranslationKey;

public class EliminationState extends BaseController {
   private TableContext client;

   private String eliminatedAt = "";
   private String winningsText = "";
   private boolean placedFirst = false;
   /**
    * Starts as BuyInOptions.EMPTY, so getDelayedWinningsText can call hasRestrictions before any
    * prize arrives.
    */
   private BuyInOptions prize = BuyInOptions.EMPTY;

   private ChangeListener2 listener4;
   private ClientSettings player;

   @SuppressWarnings("unchecked")
   EliminationState(VisibilityListener p, TableContext client) {
      super(p, client.getResources());
      this.client = client;
      listener4 = new EliminationListener(this);
      player = this.client.getClientSettings();
      // Registration happens in the constructor, so the listener stays on the table until dispose
      // is called.
      registerListener();
   }

   @SuppressWarnings("unchecked")
   private void registerListener() {
      client.getTable().addListener(listener4);
   }

   @SuppressWarnings("unchecked")
   private void unregisterListener() {
      client.getTable().removeListener(listener4);
   }

   public void dispose() {
      unregisterListener();
   }

   void setEliminatedAt(int place) {
      Message msg = translate(TranslationKey.TABLE_CLIENT_ELIMINATED_AT).copy();
      msg.addParam(Integer.toString(place));
      this.eliminatedAt = msg.format();
      // Only place 1 counts as first: place 1 gives true and place 2 gives false. The screen
      // passes this flag to updateInfo to switch the dialog's background.
      placedFirst = (place == 1);
   }


   void setPrize(BuyInOptions prize) {
      this.prize = prize;
      // winningsText is rebuilt only when the prize has restrictions. Otherwise the earlier text
      // is kept, so a later prize without restrictions does not clear it.
      if (this.prize.hasRestrictions()) {
         Message msg = translate(TranslationKey.TABLE_CLIENT_ELIMINATED_AND_WON).copy();
         msg.addParam(SummaryTableBuilder.describeEntry(prize));
         winningsText = msg.format();
      }
   }

   public boolean getPlacedFirst() {
      return placedFirst;
   }

   /**
    * Returns a message stating at what place the player was eliminated, and what he won when he was
    * eliminated.
    * @return The current Elimination message
    */
   public String getEliminationMessage() {
      // Joins the place text and the winnings text with one space. For example, place 3 with a
      // restricted prize gives the translated "eliminated at 3" message, a space, then the
      // translated won-prize message.
      return eliminatedAt + " " + winningsText;
   }

   public String getDelayedWinningsText() {
      // Both conditions must hold, a play-money setting and a prize with restrictions; in every
      // other case the method returns an empty string.
      if (player.isPlayMoney() && prize.hasRestrictions()) {
         return translate(TranslationKey.DELAYED_WINNINGS).format();
      } else {
         return "";
      }
   }
}
