/*
 * Declares how tables are joined, created, ensured, unjoined and removed in the game model,
 * addressed by tournament and table ids or by SessionId.
 */
package app.requests;

import app.client2.Table;
import app.lobby5.TournamentFormat;
import app.sessions.SessionId;
import game.rules.GameType;
import game.rules.TableEventListener;

public interface TableService {

    Table joinTable(long tourId, long tableId);

    Table createTable(long handId, GameType policy, TableEventListener eventListener);

    void unjoinTable(SessionId handId);

    void ensureTable(SessionId sessionId, TournamentFormat format);

    void removeTable(SessionId handId);
}
