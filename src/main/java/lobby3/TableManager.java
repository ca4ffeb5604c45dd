/*
 * Keeps the tables open in one lobby, mapping each TableWindow to the tournament view built for
 * it, and keeps the lobby panel and chat listener in step. Created and opened events both find or
 * create the table by session, and an opened event also brings its tab forward. The callbacks
 * reach back in: the open callback looks the window up again, and the close callback calls
 * finishTable.
 */
package lobby3;

import app.chat4.ChatEventListener;
import app.sessions.SessionId;
import lobby.tournament.TournamentControllerFactory;
import lobby.tournament.TournamentView;
import ui.tabs.CloseableTab;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TableManager implements TableEventListener
{
	private int tableType;
    /**
     * Keys are TableWindow and values are TournamentView. Every lookup scans the keys comparing
     * sessions, so its cost grows with the number of open tables.
     */
    private Map tables;
    ChatEventListener notifier;
    LobbyPanel view;
    private TournamentControllerFactory tableFactory;

    public TableManager(TournamentControllerFactory factory, LobbyPanel view, ChatEventListener notifier, int tableType)
    {
        tables = new HashMap();
        tableFactory = factory;
        this.view = view;
        this.notifier = notifier;
        this.tableType = tableType;
    }

    public void onTableCreated(SessionId session, String gameKey, String tableNum) {
    	findOrCreateTable(session, gameKey, tableNum);
    }

    public void onTableOpened(SessionId session, String gameKey, String tableNum)
    {
        TableWindow tableDescriptor = findOrCreateTable(session, gameKey, tableNum);
        view.showTable(tableDescriptor);
    }

    final void finishTable(SessionId table)
    {
        // The session must still be registered, because removeTable returns null when no key
        // matches it.
        removeTable(table).close();
    }

    private TournamentView removeTable(SessionId session)
    {
        for(Iterator iterator = tables.entrySet().iterator(); iterator.hasNext(); )
        {
            java.util.Map.Entry entry = (java.util.Map.Entry)iterator.next();
            TableWindow tableDescriptor = (TableWindow)entry.getKey();
            if(tableDescriptor.getTable().equals(session))
            {
                // Removal goes through the iterator, so the map can be changed while it is walked.
                iterator.remove();
                return (TournamentView)entry.getValue();
            }
        }
        return null;
    }

    final TableWindow findTable(SessionId session)
    {
        for(Iterator iterator = tables.keySet().iterator(); iterator.hasNext();)
        {
            TableWindow tableDescriptor = (TableWindow)iterator.next();
            if(tableDescriptor.getTable().equals(session))
                return tableDescriptor;
        }

        return null;
    }

    private boolean hasTable(SessionId session)
    {
        for(Iterator iterator = tables.keySet().iterator(); iterator.hasNext();)
        {
            TableWindow tableDescriptor = (TableWindow)iterator.next();
            if(tableDescriptor.getTable().equals(session))
                return true;
        }

        return false;
    }

    private TableWindow findOrCreateTable(SessionId session, String gameKey, String tableNum)
    {
        TableWindow tableDescriptor;
        // A session already present gets its existing window, so repeated create or open events
        // never build a second view.
        if(!hasTable(session))
        {
            tableDescriptor = createTable(session, gameKey, tableNum);
        } else
        {
            tableDescriptor = findTable(session);
        }
        return tableDescriptor;
    }

    private TableWindow createTable(SessionId table, String gameKey, String tableNum) {
        TableOpenCallback action = new TableOpenCallback(this, table);
        TournamentView tc = tableFactory.build(action, table);
        CloseableTab cb = new TableCallback(this, table, tableNum);
        // The window is named by the game key and indexed by this manager's table type, while the
        // close callback carries the table number.
        TableWindow td = new TableWindow(table, gameKey, tableType, tc.getComponent(), cb);
        tables.put(td, tc);
        view.addTable(td);
        notifier.onOpenChat(tableNum);
        return td;
    }
}
