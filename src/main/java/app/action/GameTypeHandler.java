package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.result.BalanceResult;
import messages.ReserveChipsOptionsResponse;

public class GameTypeHandler extends GameAction {

    private final ReserveChipsOptionsResponse message;

    public GameTypeHandler(ReserveChipsOptionsResponse message,GameModel model) {
        super(model);
        this.message = message;
    }

    @Override
    void execute() {
        Table table = getGameContext().getTableState(message.getSessionId());
        // Only turns the result code into a BalanceResult and passes it to the change listeners. The
        // table itself is left unchanged.
        table.getChangeListeners().
                onSelection(BalanceResult.fromCode(message.getResult()));
    }

}
