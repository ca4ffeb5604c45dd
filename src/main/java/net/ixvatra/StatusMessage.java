/*
 * Message holding four ints named left, top, right and bottom, plus an optional Tree attachment.
 * accept dispatches it through the visitor's StatusMessage overload.
 */
package net.ixvatra;

import app.io.write.DataWriter;
import protocol2.Tree;

public class StatusMessage implements Message {

    private int left;
    private int top;
    private int right;
    private int bottom;
    /**
     * Presence marker for attachment. Only setAttachment changes it, to 0x01 for a non-null tree
     * and 0x00 for null, so it always matches whether attachment is set.
     */
    private int hasAttachment = 0;
    private Tree attachment;

    public void accept( MessageVisitor visitor, DataWriter out ) {
        visitor.visit( this, out );
    }

    public int getLeft() {
        return left;
    }

    public void setLeft( int left ) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop( int top ) {
        this.top = top;
    }

    public int getRight() {
        return right;
    }

    public void setRight( int right ) {
        this.right = right;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom( int bottom ) {
        this.bottom = bottom;
    }

    public int getHasAttachment() {
        return hasAttachment;
    }

    public Tree getAttachment() {
        return attachment;
    }

    public void setAttachment( Tree attachment ) {
        this.attachment = attachment;
        this.hasAttachment = attachment != null ? 0x01 : 0x00;
    }
}
