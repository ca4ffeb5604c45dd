/*
 * Mirrors the tournament payment method as a local enum; fromCode maps its numeric value to CASH,
 * TICKET or ANY.
 */
package app.client2;

public enum PaymentMethod {
    CASH,
    TICKET,
    ANY;

    public static PaymentMethod fromCode(
            app.tournament.PaymentMethod paymentMethod) {
        switch (paymentMethod.getValue()) {
            case 0:
                return CASH;
            case 1:
                return TICKET;
            case 2:
                return ANY;
            // Any other numeric value throws rather than falling back to a default.
            default:
                throw new IllegalArgumentException(
                        "Unhandled payment method: " + paymentMethod);
        }
    }
}
