/*
 * Converts app credits to protocol credits, carrying the amount as a Long.
 */
package app.solrotix;

import app.i18n.Credits;

public class ValueConverter {
    public poker.protocol.Credits convert(Credits value) {
        return new poker.protocol.Credits(Long.valueOf(value.getAmount()));
    }
}
