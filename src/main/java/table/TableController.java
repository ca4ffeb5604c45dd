/*
 * Keeps the view's rake, pot and hand-ranking labels in step with the table model. The constructor
 * listens to the table, its deck state and, through TableRefreshListener, to pot-changing player
 * callbacks. Reset adds a listener on the player in the client's seat and pushes every label once.
 * Hand events refresh the rake or pot, evaluation events refresh the hand labels, and a seat
 * change moves the player listener. While an all-in sequence runs, the hand labels are cleared and
 * stay blank on later evaluation events; a close-only status removes all listeners.
 */
package table;

import app.base.BaseController;
import app.card.HandDescription;
import app.client2.Player;
import app.client2.Table;
import app.events5.EvaluationType;
import app.events5.EvaluationTypeEvent;
import app.events5.EvaluationTypeListener;
import app.events5.GameEventListener;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.game2.TableContext;
import app.records.SeatIndex;

/*
 * Logic controller, in charge of keeping the labels updated
 * on TableView using the Table as the datamodel.
 */
public class TableController extends BaseController
    implements EvaluationTypeListener, HandEventListener, GameEventListener
{

    private LabelView view2;
    private TableContext game;
    /**
     * Mirrors the table's all-in state as last read by resetHandLabels; while it is true,
     * evaluation events leave the hand labels blank.
     */
    private boolean handFinished;
    private TableRefreshListener listener5;

    public TableController(LabelView view, TableContext game) {
        super(view, game.getResources());
        this.view2 = view;
        this.game = game;
        handFinished = false;
        listener5 = new TableRefreshListener(this);
        register();
    }

    /**
     * Runs from the constructor. The listener on the seated player is added separately, by reset
     * or by a seat change.
     */
    void register() {
        Table table = game.getTable();
        table.addListener(this);
        table.getDeckState().addListener(this);
        table.addListener(listener5);
    }

    public void unregister() {
        Table table = game.getTable();
        table.removeListener(this);
        table.getDeckState().removeListener(this);
        table.removeListener(listener5);
        // A player listener exists only when the client is seated, so removal checks the same
        // condition registerSeat does.
        SeatIndex seatIndex = table.getDeckState().getSeatIndex();
        if( seatIndex.isSeated()){
            table.getSeat(seatIndex).getPlayer().removeListener(this);
        }
    }

    public void reset() {
        Table table = game.getTable();
        registerSeat(table.getDeckState().getSeatIndex(), table);
        updatePot();
        updateRake();
        updateHandLabels();
        resetHandLabels();
        // Hand labels are filled first and then cleared if an all-in sequence is running, so the
        // clearing takes effect.
        setActive3(true);
    }

    public boolean isTilingEnabled() {
        return game.getClientSettings().isTilingEnabled();
    }

    public void onEvent(HandEvent event) {
        if( event.getType() == HandEventType.RAKE){
            updateRake();
        } else if( event.getType() == HandEventType.POT_UPDATED){
            updatePot();
        } else if( event.getType() == HandEventType.DEAD_BET_ON_TABLE_UPDATED){
            updatePot();
        } else if( event.getType() == HandEventType.ALL_IN_SEQUENCE_IN_PROGRESS){
            resetHandLabels();
        } else if( event.getType() == HandEventType.CAN_ONLY_BE_CLOSED_STATUS){
            unregister();
        }
    }

    public void onEvent(PlayerEvent event) {
        if( event.getType() == PlayerEventType.CLIENT_SEAT_INDEX){
            // The arguments hold the previous seat index first and the new one second.
            SeatIndex oldIndex = (SeatIndex) event.getArguments()[0];
            SeatIndex newIndex = (SeatIndex) event.getArguments()[1];
            updateSeat(oldIndex, newIndex);
        }
    }

    private void updateSeat(SeatIndex oldIndex, SeatIndex newIndex){
        Table table = game.getTable();
        if( oldIndex.isSeated()){
            table.getSeat(oldIndex).getPlayer().removeListener(this);
        }
        registerSeat(newIndex, table);
    }

    private void registerSeat(SeatIndex newIndex, Table table){
        if( newIndex.isSeated()){
            table.getSeat(newIndex).getPlayer().addListener(this);
        }
    }

    public void onEvent(EvaluationTypeEvent event){
        // Runs before the type check so that handFinished reflects the table's current all-in
        // state.
        resetHandLabels();
        if( handFinished){
            return;
        } else if( event.getType() == EvaluationType.HAND_EVAL_HIGH){
            updateHandLabels();
        } else if( event.getType() == EvaluationType.HAND_EVAL_LO){
            updateHandLabels();
        }
    }

    private void updateHandLabels() {
        Table table = game.getTable();
        Player player = table.getSeat(table.getDeckState().getSeatIndex()).getPlayer();
        String hiLabel = "";
        // Both null and NULL_DESCRIPTION count as having no evaluation and leave the text empty.
        if( player.getHandEvalHigh() != null && player.getHandEvalHigh() != HandDescription.NULL_DESCRIPTION){
            hiLabel = player.getHandEvalHigh().toString();
        }
        String loLabel = "";
        if( player.getHandEvalLow() != null && player.getHandEvalLow() != HandDescription.NULL_DESCRIPTION) {
            loLabel = player.getHandEvalLow().toString();
        }
        // In a hi-lo game with a high hand but no low one, the low text becomes a dash so that
        // both rows appear. For example, high "Pair" with an empty low shows "-".
        if (table.getGame().getGameState().isHiLo() && !hiLabel.equals("") && (loLabel == null || loLabel.equals(""))) {
            loLabel = "-";
        }
        // The flag is true exactly when a low text exists, which makes the view use the hi title.
        view2.setHandRankingLabel(hiLabel, !loLabel.equals(""));
        view2.setLowHandRankingLabel(loLabel);
    }

    final void updatePot() {
        Table table = game.getTable();
        view2.setPotLabel(table.getTotalPot().format(), table.canAdvanceHand());
    }

    private void updateRake(){
        Table table = game.getTable();
        // Rake is hidden in tournaments and whenever one or no seat is active; a cash table with
        // two active seats shows it.
        view2.setRakeLabel(table.getRakeAmount().format(), !game.isTournament() && table.getActiveSeats().size() > 1);
    }

    private void resetHandLabels(){
        handFinished = game.getTable().isAllInSequence();
        if( handFinished){
            view2.setHandRankingLabel("", false);
            view2.setLowHandRankingLabel("");
        }
    }

}
