/*
 * Receives notices that a table session was created or opened.
 */
package lobby3;

import app.sessions.SessionId;

public interface TableEventListener
{
    void onTableCreated(SessionId table, String gameKey, String tableNum);

    void onTableOpened(SessionId table, String gameKey, String tableNum);
}
