/*
 * Message holding a name, a Batch payload and an int count, which stay null and zero until set.
 * accept forwards it to the visitor's NamedMessage overload.
 */
package net.ixvatra;

import app.io.write.DataWriter;
import protocol2.Batch;

public class NamedMessage implements Message {

    private String name;
    private Batch payload;
    private int count;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public String getName() {
        return name;
    }

    public void setName( String name ) {
        this.name = name;
    }

    public Batch getPayload() {
        return payload;
    }

    public void setPayload( Batch payload ) {
        this.payload = payload;
    }

    public int getCount() {
        return count;
    }

    public void setCount( int count ) {
        this.count = count;
    }
}
