/*
 * Turns failure and pending results of seat, balance and reserve requests into dialogs on the
 * table view. The constructor subscribes the instance to the session's table, so events can arrive
 * before construction returns, and dispose must be called to stop them. Each handler asks the
 * ReservationMessages formatter for a title and text, then chooses between the view's chat display
 * and its player-action display.
 */
package app.table2;

import app.game2.ReservationMessages;
import app.game2.TableContext;
import app.listener.NoOpListener;
import app.result.BalanceResult;
import app.result.ReserveResult;
import app.result.SeatResult;
import lingo.MessageProvider;
import game.rules.TableEventListener;

public class PurchaseResultListener extends NoOpListener {
    private final TableView view;
    private final ReservationMessages messageFormatter;
    private final TableContext session;
    private final TableEventListener tableActions;


    public PurchaseResultListener(TableView view,
                                  TableContext session,
                                  TableEventListener tableActions,
                                  MessageProvider messageProvider) {
        this.tableActions = tableActions;
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument
        // gets past the constructor.
        assert view != null;
        assert session != null;
        assert messageProvider != null;
        this.view = view;
        this.session = session;
        this.messageFormatter = new ReservationMessages(messageProvider);
        // Subscribes during construction, so this object stays attached to the table until dispose
        // removes it.
        register();
    }

    private void register() {
        session.getTable().addListener(this);
    }

    private void unregister() {
        session.getTable().removeListener(this);
    }

    public void dispose() {
        unregister();
    }

    @Override
    public void onEvent(SeatResult seatResult) {
        // Successes and non-retryable failures are ignored; only a retryable failure produces a
        // message.
        if (seatResult.isSuccess() == false && seatResult.isRetryable()) {
            String title = messageFormatter.seatReservationTitle(seatResult);
            String message = messageFormatter.seatReservationMessage(seatResult, session.getTable());

            // Both credit shortfall results go to the chat display; every other retryable failure
            // goes to the player-action display.
            if (seatResult.equals(SeatResult.NOT_ENOUGH_CREDITS) ||
                    seatResult.equals(SeatResult.NOT_ENOUGH_CREDITS_RATHOLER)) {
                view.showChat(title, message);
            } else {
                view.showPlayerAction(title, message);
            }
        }
    }

    @Override
    public void onSelection(BalanceResult balanceResult) {
        if (balanceResult.isSuccess() == false) {
            String title = messageFormatter.balanceTitle(balanceResult);
            String message = messageFormatter.reserveChipsMessage(balanceResult, session.getTable());

            // Only the NOT_ENOUGH_CREDITS failure goes to chat; other balance failures use the
            // player-action display.
            if (balanceResult.equals(BalanceResult.NOT_ENOUGH_CREDITS)) {
                view.showChat(title, message);
            } else {
                view.showPlayerAction(title, message);
            }
        }
    }

    @Override
    public void onAction(ReserveResult result) {
        if (result.isSuccess() == false) {
            String title = messageFormatter.reserveFailedTitle();
            String message = messageFormatter.reserveMessage(result);
            view.showPlayerAction(title, message);
        } else if (result.equals(ReserveResult.SUCCESS_PENDING)) {
            view.setSeatActive(messageFormatter.amountAddedAfterHandMessage(), true);
        }

    }

    @Override
    public void onLoad() {
        // Always shows the generic failed title with the timeout text.
        String title = messageFormatter.failedTitle();
        String message = messageFormatter.timeoutMessage();
        view.showPlayerAction(title, message);
    }
}
