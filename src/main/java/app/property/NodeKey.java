package app.property;

/**
 * Numeric id of a property or message code. Two keys with the same value are equal, so keys work
 * as map keys and in lists.
 */
public class NodeKey {
    private final int value;

    public NodeKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return value == ((NodeKey) o).value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return String.valueOf(value);
    }
}
