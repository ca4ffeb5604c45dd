/*
 * Deck choice stored as text: toString yields the exact name that fromString matches
 * case-insensitively, and any other text, null included, reads as DEFAULT.
 */
package app.preferences;

public enum DeckType {
    DEFAULT, FOUR_COLOR_DECK;

    public boolean isFourColor() {
        return this == FOUR_COLOR_DECK;
    }

    public static DeckType fromString(String str) {
        return "FOUR_COLOR_DECK".equalsIgnoreCase(str)? FOUR_COLOR_DECK : DEFAULT;
    }

    public String toString() {
        return this == FOUR_COLOR_DECK ? "FOUR_COLOR_DECK" : "DEFAULT";
    }
}
