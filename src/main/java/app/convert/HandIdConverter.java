/*
 * Converts protocol credit amounts into app Credits by passing the amount to a CreditsFactory.
 */
package app.convert;

import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.i18n.Wallet;

public class HandIdConverter {
    
    private CreditsFactory delegate;

    public HandIdConverter(CreditsFactory delegate) {
        // The assert runs only when assertions are enabled; otherwise a null factory is stored
        // without complaint.
        assert delegate != null;
        this.delegate = delegate;
    }
    
    /**
     * A null amount converts to a zero amount instead of failing.
     */
    public Credits convertCredits(poker.protocol.Credits amount) {
        if (amount == null) {
            if (delegate == null) {
                return new Credits(0L, Wallet.DONT_CARE);
            } else {
                return delegate.create(0L);
            }
        } else {
            // A non-null amount is passed to the delegate as its long value, unchanged.
            return delegate.create(amount.getAmount());
        }
    }
    
}
