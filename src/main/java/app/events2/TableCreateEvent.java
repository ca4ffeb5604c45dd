package app.events2;

import game.rules.GameType;
import messaging.BaseEvent;

/**
 * Asks for a game session to the given table, e.g. after quick seat picked a table to join. The
 * session seed is -1 when the table is new to the client.
 */
public class TableCreateEvent extends BaseEvent {

    private final long tableId;
    private final boolean secure;
    private final long sessionSeed;
    private final GameType gameType;

    public TableCreateEvent(long tableId, boolean secure, long sessionSeed, GameType gameType) {
        this.tableId = tableId;
        this.secure = secure;
        this.sessionSeed = sessionSeed;
        this.gameType = gameType;
    }

    public long getTableId() {
        return tableId;
    }

    public boolean isSecure() {
        return secure;
    }

    public long getSessionSeed() {
        return sessionSeed;
    }

    public GameType getGameType() {
        return gameType;
    }
}
