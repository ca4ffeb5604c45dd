/*
 * Listens to the table's tournament. On a finish event it orders the seats, builds a translated
 * winner message and activates itself so the screen can show the result. The tournament is taken
 * from the table's game in the constructor, and removeFromTournament detaches the listener.
 */
package app.tournament.ui;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.GameModel;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.game2.TableContext;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import lingo.Message;
import lingo.TranslationKey;

import java.util.List;

public class TournamentFinishedState extends BaseController implements TournamentEventListener {
   private TableContext client;
   private String winnerMessage;
   /**
    * Raw list from getSortedSeats whose entries are cast to Tournament; it is null until the first
    * finish event.
    */
   private List results;
   private GameModel observer;
   private Tournament2 tournament;

   TournamentFinishedState(VisibilityListener p, TableContext client) {
      super(p, client.getResources());
      this.client = client;

      setObserver(client.getGameModel());
   }

   void setObserver(GameModel observer) {
      this.observer = observer;
      // The cast throws ClassCastException if the table's game is not a Tournament2. A null game
      // passes the cast and leaves no listener registered.
      setTournament((Tournament2) client.getTable().getGame());
      notifyTournament();
   }

   void setTournament(Tournament2 tournament) {
      this.tournament = tournament;
   }

   private void notifyTournament() {
      // The null check means a table without a game never receives tournament events.
      if (tournament != null) tournament.addListener(this);
   }

   void removeFromTournament() {
      if (tournament != null) tournament.removeListener(this);
   }

   void computeWinner() {
      // Index 0 is taken as the winner, so the list must be non-empty and start with the winner;
      // an empty list makes get(0) throw IndexOutOfBoundsException.
      results = tournament.getSortedSeats();

      Tournament winner = (Tournament) results.get(0);

      Message msg = translate(TranslationKey.TABLE_TOURNAMENT_FINISHED_THE_WINNER_IS_MESSAGE).copy();
      msg.addParam(winner.getNickname());
      winnerMessage = msg.format();
      // Runs before onEvent calls setActive3(true), so results and winnerMessage are already set
      // when the state becomes active.
      onActivate();
   }


   public List getResults() {
      return results;
   }

   public String getWinnerMessage() {
      return winnerMessage;
   }

   public Tournament2 getTournament() {
      return tournament;
   }

   public void onEvent(TournamentEvent e) {
      // Other event types are ignored, so the results are computed only when the tournament
      // finishes.
      if (e.getType() == TournamentEventType.TOURNAMENT_FINISHED) {
         computeWinner();
         setActive3(true);
      }
   }
}
