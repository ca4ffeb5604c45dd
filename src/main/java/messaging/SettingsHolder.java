package messaging;

import app.lobby5.LobbyId;
import app.sessions.SessionId;

/**
 * The address of a bus message: a session id or a lobby id. Two holders are equal when they wrap
 * equal ids, so a new holder built from the same id finds the listeners registered under it.
 */
public class SettingsHolder {
    private final Object id;

    public SettingsHolder(SessionId id) {
        this.id = id;
    }

    public SettingsHolder(LobbyId id) {
        this.id = id;
    }

    public Object getId() {
        return id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsHolder)) {
            return false;
        }
        Object other = ((SettingsHolder) obj).id;
        return id == null ? other == null : id.equals(other);
    }

    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String toString() {
        return "SettingsHolder[" + id + "]";
    }
}
