/*
 * Holds a ticket's type code, description and Credits value in public fields. Equality and hashing
 * go through the common value helpers: equals delegates to ValueComparison.sameValues and hashCode
 * to HashCalculator, and both receive the ticket itself as a ValueProvider. The hash is computed
 * lazily and cached.
 */
package app.ticket;

import app.i18n.Credits;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public final class Ticket implements ValueProvider {
    public int type;
    public String description;
    public Credits value;

    /**
     * The value -1 means the hash has not been computed yet. If a computed hash really is -1, it
     * is recomputed on every hashCode call.
     */
    private int hashCache = -1;

    /**
     * Leaves every field at its default: type is 0, and description and value are null.
     */
    public Ticket() {
    }

    public Ticket(int type, String description, Credits value) {
        this.type = type;
        this.description = description;
        this.value = value;
    }

    public String getDescription() {
        return this.description;
    }

    public Credits getValue() {
        return this.value;
    }

    /**
     * Builds a multi-line dump with a header line, followed by one tab-indented line for each
     * field.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Ticket:\n");
        buffer.append("\ttype = ").append(this.type).append("\n");
        buffer.append("\tdescription = ").append(this.description).append("\n");
        buffer.append("\tvalue = ").append(this.value).append("\n");
        return buffer.toString();
    }

    /**
     * Lists the fields in the order value, description, type. The type is boxed so it fits in the
     * raw list.
     */
    public List getValues() {
        List list = new ArrayList();
        list.add(this.value);
        list.add(this.description);
        list.add(Integer.valueOf(this.type));
        return list;
    }

    public boolean equals(Object other) {
        return ValueComparison.sameValues(this, other);
    }

    private void computeHashCode() {
        this.hashCache = HashCalculator.computeHash(this);
    }

    /**
     * Computes the hash on the first call and returns the cached number on every later call.
     */
    public int hashCode() {
        if (this.hashCache == -1)
            computeHashCode();
        return this.hashCache;
    }
}
