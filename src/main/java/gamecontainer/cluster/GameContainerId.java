package gamecontainer.cluster;

/**
 * Numeric id of a game container. Two ids with the same value are equal, so ids work as map keys.
 */
public class GameContainerId {
    private final int id;

    public GameContainerId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return id == ((GameContainerId) o).id;
    }

    public int hashCode() {
        return id;
    }

    public String toString() {
        return String.valueOf(id);
    }
}
