/*
 * Handles a forced bring-in decision request. Both amounts are converted with the credits factory
 * of the table's game. A decision deadline is set on the table's current player. The deadline and
 * both amounts then go to the table's action listeners.
 */
package app.action;

import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.i18n.Credits;
import messages.ForcedBringInDecisionIndication;
import time.Clock;

public class ChipAddHandler extends GameAction {

    private ForcedBringInDecisionIndication message;
    private final Clock clock;

    public ChipAddHandler(ForcedBringInDecisionIndication message,GameModel gameContext,
                   Clock clock) {
        super(gameContext);
        this.message = message;
        this.clock = clock;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        HandIdConverter converter = new HandIdConverter(getCreditsFactory(table.getGame()));

        Credits amount1 = converter.convertCredits(message.getSmallAmount());
        Credits amount2 = converter.convertCredits(message.getBigAmount());

        // The deadline comes from the message's decision time and the injected clock. It is stored
        // on the player before the listeners run, so they find it already in place.
        Deadline deadline = new Deadline(message.getDecisionTime(), clock);
        table.getCurrentPlayer().setActivityDecisionTime(deadline);

        table.getActionListeners().onEvent(deadline, amount1, amount2);
    }

}
