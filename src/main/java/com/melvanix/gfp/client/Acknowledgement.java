package com.melvanix.gfp.client;

/**
 * Id of a server node (peer) as the GFP connection reports it. Two ids with the same value are
 * equal.
 */
public class Acknowledgement {
    private final int value;

    public Acknowledgement(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The node as it is named in log lines: its numeric id.
     */
    public String getName() {
        return String.valueOf(value);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return value == ((Acknowledgement) o).value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return getName();
    }
}
