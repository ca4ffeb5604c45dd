/*
 * Tests whether a lobby row's buy-in lies between a minimum and an optional maximum, kept together
 * with the filter that owns the range.
 */
package app.client2;

import app.i18n.Credits;
import app.lobby3.LobbyRow;

class RangeFilter {
    final Credits minimum;
    final Credits maximum;
    final BuyInFilter owner;

    RangeFilter(BuyInFilter owner, Credits minimum, Credits maximum) {
        this.owner = owner;
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /** An UNKNOWN maximum means the range has no upper bound. */
    public boolean matches(LobbyRow row) {
        // Compared by identity, so only the UNKNOWN constant itself removes the upper bound.
        if (maximum == Credits.UNKNOWN) {
            return row.getBuyIn().isAtLeast(minimum);
        } else {
            return row.getBuyIn().isBetween(minimum, maximum);
        }
    }
}
