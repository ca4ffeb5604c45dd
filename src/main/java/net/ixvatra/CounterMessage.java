/*
 * Message holding a single int value; accept passes it with the DataWriter to the visitor's
 * CounterMessage overload.
 */
package net.ixvatra;

import app.io.write.DataWriter;

public class CounterMessage implements Message {

    private int value;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public int getValue() {
        return value;
    }

    public void setValue( int value ) {
        this.value = value;
    }
}
