/*
 * Sends the cards chosen in a card change as a list, with ListIo doing the list encoding after a
 * fixed leading short; read rebuilds the list with Card as the element class.
 */
package poker.net.request;

import poker.protocol.Card;

import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/**
 * Decision regarding the cards change.
 */
public class ChangeCardsRequest extends records.DataRecord {
    /**
     * Untyped list. write passes it to ListIo as it is, and read replaces it with the list that
     * ListIo returns.
     */
    public List cards;

    // base
    public ChangeCardsRequest() {
    }
    // accessors
    public void setCards(List x) {
        cards = x;
    }
    // impls
    public void write(DataOutput _out_) throws IOException {
        _out_.writeShort(1029);
        ListIo.writeList(cards, _out_);
    }
    public void read(DataInput _inp_) throws IOException {
        cards = ListIo.readList(Card.class, _inp_);
    }
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ChangeCardsRequest:\n");
        sb.append("\tcards = "); sb.append(cards); sb.append("\n");
        return sb.toString();
    }
}
