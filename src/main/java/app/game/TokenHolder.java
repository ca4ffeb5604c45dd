package app.game;

import app.client5.NamedItem;

/**
 * The name of an india channel, as the india client joins it.
 */
class TokenHolder implements NamedItem {

    private final String name;

    TokenHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
