/*
 * Message pairing an IntValue owner with a byte array; accept hands it and the writer to the
 * visitor's DataMessage overload. The array reference is stored and returned as given.
 */
package net.ixvatra;

import app.io.write.DataWriter;
import protocol2.IntValue;

public class DataMessage implements Message {

    private IntValue owner;
    private byte[] data;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public IntValue getOwner() {
        return owner;
    }

    public void setOwner( IntValue owner ) {
        this.owner = owner;
    }

    public byte[] getData() {
        return data;
    }

    public void setData( byte[] data ) {
        this.data = data;
    }
}
