/*
 * Message holding an IntValue target and an int index; accept routes it with the writer to the
 * visitor's ReferenceIntMessage overload.
 */
package net.ixvatra;

import app.io.write.DataWriter;
import protocol2.IntValue;

public class ReferenceIntMessage implements Message {

    private IntValue target;
    private int index;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public IntValue getTarget() {
        return target;
    }

    public void setTarget( IntValue target ) {
        this.target = target;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex( int index ) {
        this.index = index;
    }
}
