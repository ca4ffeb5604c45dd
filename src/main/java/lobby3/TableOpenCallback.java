/*
 * Action that, when run, looks up the current window for its session and asks the lobby panel to
 * select that table's tab.
 */
package lobby3;

import app.sessions.SessionId;
import lobby.tournament.Action2;

class TableOpenCallback implements Action2
{
	final TableManager owner;
    private SessionId table;

    TableOpenCallback(TableManager tableManager, SessionId table)
    {
    	owner = tableManager;
        this.table = table;
    }

    public void run()
    {
        owner.view.addTableWindow(owner.findTable(table));
    }
}
