/*
 * Tests a session id and answers whether the filter accepts it.
 */
package app.lobby.actions;

import app.sessions.SessionId;

public interface LobbyQueryFilter
{
    boolean accepts(SessionId rowId);
}
