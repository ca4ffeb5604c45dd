/*
 * Carries a raw List of Card values. write emits the short 1041 and hands the list to ListIo,
 * while read asks ListIo for a list of Card without reading that short back.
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

public class CommunityCardsBroadcast extends DataRecord {
    public List cards; /** Creates a new instance of CommunityCardsBroadcast */
    public CommunityCardsBroadcast() {
    }
    
    /** Creates a new instance of CommunityCardsBroadcast */
    public CommunityCardsBroadcast(SessionId sess) {
        super(sess);
    }
    
    /**
     * Returns cards.
     */
    public List getCards() {
        return cards;
    }

    public void write(DataOutput out) throws IOException {
        out.writeShort(1041);
        ListIo.writeList(this.cards, out);
    }
    
    public void read(DataInput in) throws IOException {
        // Overwrites any earlier list. Because the List is raw, Card.class is what tells ListIo
        // which element type to construct.
        this.cards = ListIo.readList(Card.class, in);
    }
    
    public String toString () {
        StringBuffer buf = new StringBuffer();
        buf.append("CommunityCardsBroadcast:\n");
        buf.append("\tcards = "); buf.append(this.cards); buf.append("\n");
        return buf.toString();
    }
}
