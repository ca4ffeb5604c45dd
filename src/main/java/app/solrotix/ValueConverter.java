package app.solrotix;

import app.i18n.Credits;
import app.money.Amount;

public class ValueConverter {
    /**
     * Wraps the amount of value in a new Amount. A null value throws NullPointerException.
     */
    public Amount convert(Credits value) {
        return new Amount(Long.valueOf(value.getAmount()));
    }
}
