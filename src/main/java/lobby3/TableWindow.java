/*
 * Table descriptor that also carries the session it shows.
 */
package lobby3;

import app.sessions.SessionId;
import ui.tabs.CloseableTab;

import javax.swing.JComponent;

public class TableWindow extends TableDescriptor {
    private SessionId table;

    public TableWindow(SessionId table, String gameKey, int gameType, JComponent component, CloseableTab cb) {
        super(gameKey,gameType, component, cb);
        this.table = table;
    }

    public SessionId getTable()
    {
        return table;
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        if(!super.equals(o))
            return false;
        TableWindow that = (TableWindow)o;
        // Two windows are equal only with the same class, name and session.
        return table.equals(that.table);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        // Combines both fields, e.g. a name hash of 2 and a session hash of 5 give 31*2+5 = 67.
        result = 31 * result + table.hashCode();
        return result;
    }
}
