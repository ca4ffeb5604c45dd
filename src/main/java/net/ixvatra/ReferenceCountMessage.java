/*
 * Message with an IntValue subject and an int count. GameContainerManager.requestNode sends one
 * with the container id as subject and its request id as count.
 */
package net.ixvatra;

import app.io.write.DataWriter;
import protocol2.IntValue;

public class ReferenceCountMessage implements Message {

    private IntValue subject;
    private int count;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public IntValue getSubject() {
        return subject;
    }

    public void setSubject( IntValue subject ) {
        this.subject = subject;
    }

    public int getCount() {
        return count;
    }

    public void setCount( int count ) {
        this.count = count;
    }
}
