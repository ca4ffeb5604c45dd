/*
 * Tab callback for one table session: running it forwards the table name as chat input, and
 * closing it removes and closes the table before closing its chat.
 */
package lobby3;

import app.sessions.SessionId;
import ui.tabs.CloseableTab;

class TableCallback implements CloseableTab
{
	final TableManager owner;
    private SessionId table;
    private String tableName;

    public TableCallback(TableManager tableManager, SessionId table, String name)
    {
    	owner = tableManager;
        this.table = table;
        tableName = name;
    }

    public void run()
    {
        owner.notifier.onInput(tableName);
    }

    public void close()
    {
        owner.finishTable(table);
        owner.notifier.onCloseChat(tableName);
    }
}
