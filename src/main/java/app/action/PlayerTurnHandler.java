/*
 * Applies a forced bring-in payment to the paying seat. The amount is capped at the player's stack
 * and moved from stack to bet. The player's activity is then set to bring-in, and the change
 * listeners are told.
 */
package app.action;

import app.activity.ActivityType;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.i18n.Credits;
import app.records.SeatIndex;
import messages.ForcedBringInPaidBroadcast;

public class PlayerTurnHandler extends GameAction {

    private ForcedBringInPaidBroadcast message;

    public PlayerTurnHandler(ForcedBringInPaidBroadcast message,GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        SeatIndex seatIndex = SeatIndex.ofIndex(message.getParticipantIndex().byteValue());
        Player player = table.getSeat(seatIndex).getPlayer();
        Credits theAmount = getCreditsFactory(table.getGame()).create(message.getAmount().getAmount().longValue());
        // For example, an amount of 50 against a stack of 30 posts 30 and leaves the stack at
        // zero.
        if (theAmount.getAmount() > player.getStack().getAmount())
            theAmount = player.getStack();  // limit to the player's stack
        player.subtractFromStack(theAmount);
        player.addToBet(theAmount);
        player.setActivity(ActivityType.BRING_IN_ACTIVITY);

        // The deck state's transient state is cleared only while the seat is occupied.
        if (table.isSeatOccupied(seatIndex))
            table.getDeckState().clearTransientState();

        // A decision value of 0 is passed to the change listeners as posted. Any other value is passed as not
        // posted.
        boolean posted = (message.getDecision().getValue() == 0);
        // True when the stack is zero after paying, as in the capped example above.
        boolean forcedRaiseOption = player.getStack().isZero();
        table.getChangeListeners().onBringInPosted(player, theAmount, posted, forcedRaiseOption);
    }
}
