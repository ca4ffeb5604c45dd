/*
 * Message holding two ints that start at zero; accept passes it with the writer to the visitor's
 * IntPairMessage overload.
 */
package net.ixvatra;

import app.io.write.DataWriter;

public class IntPairMessage implements Message {

    private int firstValue;
    private int secondValue;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public int getFirstValue() {
        return firstValue;
    }

    public void setFirstValue( int firstValue ) {
        this.firstValue = firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public void setSecondValue( int secondValue ) {
        this.secondValue = secondValue;
    }
}
