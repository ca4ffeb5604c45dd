/*
 * Immutable-looking value that pairs a minimum buy-in with a list of ticket restrictions.
 * hasRestrictions reports whether either one is set. equals and hashCode compare both fields, so
 * two options are equal when their minimum and their ticket lists are equal in order.
 */
package app.client2;

import app.i18n.Credits;
import app.ticket.Ticket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BuyInOptions {

    /**
     * A zero minimum and no tickets, so hasRestrictions is false for this instance.
     */
    public static final BuyInOptions EMPTY = new BuyInOptions(Credits.ZERO, new ArrayList());

    private Credits minBuyIn;

    private List restrictions;

    /**
     * Copies the caller's list, so later changes to that list are not seen here. Null arguments
     * are not replaced by defaults in this constructor.
     */
    public BuyInOptions(Credits minBuyIn, List restrictions)
    {
        this.minBuyIn = new Credits(minBuyIn);
        this.restrictions = new ArrayList(restrictions);
    }

    /**
     * Null arguments become Credits.ZERO and an empty list. Arrays.asList wraps the caller's array
     * rather than copying it, so later writes to that array show through getRestrictions.
     */
    public BuyInOptions(Credits minBuyIn, Ticket[] restrictions) {
        if (minBuyIn == null) {
            this.minBuyIn = Credits.ZERO;
        } else {
            this.minBuyIn = minBuyIn;
        }
        if (restrictions == null) {
            this.restrictions = new ArrayList();
        } else {
            this.restrictions = Arrays.asList(restrictions);
        }
    }

    public Credits getMinBuyIn() {
        return minBuyIn;
    }

    public boolean hasRestrictions() {
        // Example: a zero minimum with one ticket gives true; a zero minimum with no tickets gives
        // false.
        return minBuyIn.getAmount() > 0 || restrictions.size() > 0;
    }

    public List getRestrictions() {
        return Collections.unmodifiableList(restrictions);
    }

    public Ticket[] getRestrictionArray() {
        List tickets = getRestrictions();
        // Builds a new array from the read-only view on each call. An empty list gives a
        // zero-length array.
        return (Ticket[])tickets.toArray(new Ticket[tickets.size()]);
    }

    //----- equals and hashCode --------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BuyInOptions that = (BuyInOptions) o;

        if (minBuyIn != null ? !minBuyIn.equals(that.minBuyIn) : that.minBuyIn != null) {
            return false;
        }
        if (restrictions != null ? !restrictions.equals(that.restrictions) : that.restrictions != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = minBuyIn != null ? minBuyIn.hashCode() : 0;
        result = 31 * result + (restrictions != null ? restrictions.hashCode() : 0);
        return result;
    }
}
