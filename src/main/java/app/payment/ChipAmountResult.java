/*
 * Immutable outcome of checking a chip amount, made of a success flag, a TranslationKey message
 * and an amount. Instances come only from the static factories. valid carries the accepted amount
 * with an empty message, while each failure factory carries the amount to reset to together with
 * its error key.
 */
package app.payment;

import app.i18n.Credits;
import lingo.TranslationKey;

public class ChipAmountResult {
    private final boolean success;
    private final TranslationKey message;
    private final Credits amount;

    private ChipAmountResult(boolean success, TranslationKey message, Credits amount) {
        this.success = success;
        this.message = message;
        this.amount = amount;
    }

    public static ChipAmountResult valid(Credits amount) {
        return new ChipAmountResult(true, TranslationKey.EMPTY_STRING_MESSAGE, amount);
    }

    /**
     * ReserveChipsController passes the minimum here, so the reset amount is the lowest allowed
     * buy-in.
     */
    public static ChipAmountResult belowMinimum(Credits resettedAmount) {
        return new ChipAmountResult(false, TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_BELOW_MIN_ERROR, resettedAmount);
    }

    public static ChipAmountResult exceedsMaximum(Credits resettedAmount) {
        return new ChipAmountResult(false, TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_EXCEEDS_MAX_ERROR, resettedAmount);
    }

    public static ChipAmountResult error(Credits resettedAmount) {
        return new ChipAmountResult(false, TranslationKey.TABLE_ERRORS_ERROR, resettedAmount);
    }

    public Credits getAmount() {
        return this.amount;
    }

    public boolean isValid() {
        return this.success;
    }

    public TranslationKey getMessage() {
        return this.message;
    }

    /**
     * Compares the flag, then the amount by equals (a null amount matches only a null amount),
     * then the message by reference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChipAmountResult that = (ChipAmountResult) o;
        if (this.success != that.success) {
            return false;
        }
        if (this.amount != null) {
            if (!this.amount.equals(that.amount)) {
                return false;
            }
        } else if (that.amount != null) {
            return false;
        }
        if (this.message != that.message) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Uses the same three fields as equals: with success true, message hash m and amount hash
        // a, the result is (31 + m) * 31 + a, and a null amount counts as 0.
        int result = ((this.success ? 1 : 0) * 31) + (this.message != null ? this.message.hashCode() : 0);
        if (this.amount != null) {
            i = this.amount.hashCode();
        }
        return (result * 31) + i;
    }
}
