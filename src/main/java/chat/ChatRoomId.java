package chat;

import app.connection.TokenSupplier;

/**
 * The id of a chat channel, equal to any other id with the same value.
 */
public class ChatRoomId implements TokenSupplier {
    private final String value;

    public ChatRoomId(String value) {
        assert value != null;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        return value.equals(((ChatRoomId) object).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
