/*
 * Carries the pocket cards as a raw List of Card. write emits the short 1040 and then the list
 * through ListIo. read rebuilds the list with Card as the element class, reading from just after
 * that short.
 */
package messages;

import records.DataRecord;
import app.sessions.SessionId;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;
import poker.protocol.Card;

public class DealIndication extends DataRecord {
    public List pocketCards;

    /** Creates a new instance of DealIndication */
    public DealIndication() {
    }
    
    /** Creates a new instance of DealIndication */
    public DealIndication(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns pocketCards.
     */
    public List getPocketCards() {
        return pocketCards;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1040);
        // The list layout is left wholly to ListIo, so read must use ListIo with the same element
        // type for the bytes to line up.
        ListIo.writeList(this.pocketCards, out);
    }
    
    public void read(DataInput in) throws IOException {
        this.pocketCards = ListIo.readList(Card.class, in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("DealIndication:\n");
        buf.append("\tpocketCards = "); buf.append(this.pocketCards); buf.append("\n");
        return buf.toString();
    }
}
