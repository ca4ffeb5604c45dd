/*
 * When handled, asks the TableEventListener to leave the table whose id the TableContext reports
 * at that moment, not at construction.
 */
package app.game2;

import game.rules.TableEventListener;
import handlers.ChangeHandler;

public class LeaveTableAction implements ChangeHandler
{
    private TableEventListener table;
    private TableContext gameHolder;

    public LeaveTableAction(TableEventListener table, TableContext gameHolder)
    {
        this.table = table;
        this.gameHolder = gameHolder;
    }

    @Override
    public void handle()
    {
        table.leaveTable(gameHolder.getTableId());
    }
}
