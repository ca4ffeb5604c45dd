/*
 * Handles the server's reply to a chip reservation at a table whose game is not active. The
 * requested and actual amounts are converted. If reserve options are stored and the amounts match,
 * the actual amount is reported under the client's own nickname. Otherwise the requested amount
 * becomes the reserve limit, the actual amount the pending buy-in, and RESERVE_CREDITS_LIMITED is
 * fired.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.events5.HandEventType;
import app.i18n.Credits;
import app.result.ReserveMoneyOptions;
import messages.ReserveChipsIndication;

public class ReserveCreditsHandler extends GameAction {

    private final ReserveChipsIndication message;

    public ReserveCreditsHandler(ReserveChipsIndication message,GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    public void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        // An active game ends here without converting or changing anything.
        if (table.getGame().isActive()) {
            return;
        }

        HandIdConverter converter = new HandIdConverter(getCreditsFactory(table.getGame()));
        Credits actual = converter.convertCredits(message.getActualAmount());
        Credits requested = converter.convertCredits(message.getRequestedAmount());
        ReserveMoneyOptions options = table.getDeckState().getReserveMoneyOptions();
        // Without options stored earlier by PotAwardHandler, the reply is dropped.
        if (options != null)
            if (requested.equals(actual)) {
                table.getChangeListeners().onNamedChanged(ownNicknameOf(table), actual);
            } else {
                options.setReserveLimit(requested);
                options.setPendingBuyIn(actual);
                table.fireEvent(HandEventType.RESERVE_CREDITS_LIMITED);
            }
    }

    private String ownNicknameOf(Table table) {
        return table.getSeat(table.getDeckState().getSeatIndex()).getPlayer().getNickname();
    }
}
