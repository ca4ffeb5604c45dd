/*
 * Value object for a tournament ticket holding a quantity, name, reference and index, compared and
 * hashed by those four values. getValues lists them in a fixed order for the value-based equals
 * and the lazily cached hash, and toString prints them.
 */
package app.lobby3;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;

import java.util.ArrayList;
import java.util.List;

public class TourTicket implements ValueProvider {

    private int quantity;
    private String name;
    private String reference;
    private int index;
    
    /**
     * -1 means not yet computed; the fields never change after construction, so the first computed
     * hash is reused.
     */
    private int cachedHash=-1;
    
    /**
     * Takes reference before name, the same order toString prints them in, while getValues lists
     * name before reference.
     */
    public TourTicket(int quantity, String reference, String name, int index) {
        this.quantity=quantity;
        this.name=name;
        this.reference=reference;
        this.index=index;
    }
    
    public List getValues() {
        List values = new ArrayList();
        values.add(Integer.valueOf(getQuantity()));
        values.add(getName());
        values.add(getReference());
        values.add(Integer.valueOf(getIndex()));
        return values;
    }    
    
    public boolean equals(Object other) {
        return ValueComparison.sameValues(this, other);
    }
    
    private void computeHash() {
        cachedHash = HashCalculator.computeHash(this);
    }    
    public int hashCode() {
        if (cachedHash == -1) {
            computeHash();
        }
        return cachedHash;
    }
    
    public String toString() {
        return "TourTicket[" + getQuantity() + "," + getReference() + "," + getName() + "," + getIndex() + "]";
    }
    
    public int getQuantity() {
        return quantity;
    }
    public String getName() {
        return name;
    }
    public String getReference() {
        return reference;
    }
    public int getIndex() {
        return index;
    }
}
