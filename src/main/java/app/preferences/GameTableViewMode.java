/*
 * Table view mode with a text round trip used for stored preferences.
 */
package app.preferences;

public enum GameTableViewMode {
    NORMAL, PLATES, POKER_X;

    public boolean isNormal() {
        return this == NORMAL;
    }

    /**
     * POKER_X is tested first, then PLATES, both case-insensitively; null or any other text, such
     * as "plate", gives NORMAL.
     */
    public static GameTableViewMode fromString(String str) {
        if ("POKER_X".equalsIgnoreCase(str)) {
            return POKER_X;
        }
        return "PLATES".equalsIgnoreCase(str) ? PLATES : NORMAL;
    }

    public String toString() {
        if (this == PLATES) {
            return "PLATES";
        }
        return this == POKER_X ? "POKER_X" : "NORMAL";
    }

}
