/*
 * Message carrying only one IntValue ref; accept hands it to the visitor's ReferenceMessage
 * overload.
 */
package net.ixvatra;

import app.io.write.DataWriter;
import protocol2.IntValue;

public class ReferenceMessage implements Message {

    private IntValue ref;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public IntValue getRef() {
        return ref;
    }

    public void setRef( IntValue ref ) {
        this.ref = ref;
    }


}
