/*
 * Marks whose turn it is. For any participant index other than -1, the player gets a decision
 * deadline from the allowed time and the clock. The seat then fires SEAT_PLAYER_TURN_TO_ACT, and
 * the change listeners focus on that seat's player.
 */
package app.action;

import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Seat;
import app.client2.Table;
import app.events5.SeatEventType;
import app.records.SeatIndex;
import messages.NextPlayerBroadcast;
import time.Clock;

/**
 * Another seat is now operative on the table, show that.
 */
public class SeatTurnHandler extends GameAction {

    private NextPlayerBroadcast message;
    /**
     * The clock passed to each Deadline built here.
     */
    private final Clock context3;

    public SeatTurnHandler(NextPlayerBroadcast message,GameModel model,
                    Clock context) {
        super(model);
        this.message = message;
        this.context3 = context;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        byte participantIndex = message.getParticipantIndex();
        int timeAllowed = message.getTimeAllowed();

        // -1 means there is no next player
        if (participantIndex != -1) {
            Player player = table.getSeat(SeatIndex.ofIndex(participantIndex)).getPlayer();
            player.setActivityDecisionTime(new Deadline(timeAllowed, context3));

            // The seat is looked up again by the same index. The deadline is set before the event
            // fires, so listeners can read it.
            Seat seat = table.getSeat(SeatIndex.ofIndex(participantIndex));
            seat.fireEvent(SeatEventType.SEAT_PLAYER_TURN_TO_ACT);
            table.getChangeListeners().onItemFocused(seat.getPlayer());
        }
    }
}
