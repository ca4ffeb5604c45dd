/*
 * Delivers a player's updated card list. write sends a short code and hands the list to ListIo,
 * and read rebuilds it with Card as the element type.
 */
package messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import app.sessions.SessionId;
import records.DataRecord;
import listio.ListIo;
import poker.protocol.Card;

/**
 * Updated player cards indication
 */
public class CardsChangedIndication extends DataRecord{
    public List cards;

    public CardsChangedIndication() {
    }

    public CardsChangedIndication(SessionId sessionId) {
        super(sessionId);
    }

    public List getCards() {
        return cards;
    }

    public void write(DataOutput out) throws IOException {
        
        out.writeShort(1034);
        ListIo.writeList(cards, out);
    }

    /**
     * Expects the stream positioned just after the code; the resulting list holds Card objects as
     * decoded by ListIo.
     */
    public void read(DataInput in) throws IOException {
        cards = ListIo.readList(Card.class, in);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("CardsChangedIndication:\n");
        buf.append("\tcards = ").append(cards).append("\n");
        return buf.toString();
    }
}
