/*
 * Message holding a string label and an int priority; accept calls the MessageVisitor overload for
 * LabeledMessage with the given writer.
 */
package net.ixvatra;

import app.io.write.DataWriter;

public class LabeledMessage implements Message {

    private String label;
    private int priority;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public String getLabel() {
        return label;
    }

    public void setLabel( String label ) {
        this.label = label;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority( int priority ) {
        this.priority = priority;
    }
}
