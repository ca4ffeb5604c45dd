/*
 * Builds transport values from a TokenSource, with each method reading the tokens for exactly one
 * value in a fixed order. Every list starts with a count read through getLine, followed by that
 * many elements read by the matching single-value method, so lists and their elements nest
 * recursively. Within a constructor call, Java evaluates arguments from left to right, so the
 * order of the arguments is the order in which tokens are consumed. A kind code other than 0 or 1
 * stops decoding with a ParseException.
 */
package protocol.decode;

import app.transport3.CardList;
import app.transport3.DualItem;
import app.transport3.Envelope;
import app.transport3.Flag;
import app.transport3.MessageList;
import app.transport3.NamedItem;
import app.transport3.PaymentList;
import app.transport3.TransportEntry;
import app.transport3.TicketList;

import app.parser.ParseException;
import app.parser.TokenSource;

public class PacketDecoder {
    public TransportEntry readRange(TokenSource _source) throws ParseException {
        return new TransportEntry(_source.getText(), _source.getText());
    }

    public Envelope readPlayer(TokenSource _source) throws ParseException {
        // Reads, in order: a range made of two texts, then a text, then a column, then a kind
        // code.
        return new Envelope(readRange(_source), _source.getText(), _source.getColumn(), readKind(_source));
    }

    public NamedItem readGroup(TokenSource _source) throws ParseException {
        return new NamedItem(_source.getText(), readPlayers(_source));
    }

    public DualItem readEntry(TokenSource _source) throws ParseException {
        // Reads, in order: a text, two player lists and a range list.
        return new DualItem(_source.getText(), readPlayers(_source), readPlayers(_source), readRanges(_source));
    }

    public Flag readKind(TokenSource _source) throws ParseException {
        // 0 maps to ZERO and 1 to ONE; any other column value is rejected.
        switch (_source.getColumn()) {
            case 0:
                return Flag.ZERO;
            case 1:
                return Flag.ONE;
        }
        throw new ParseException("Enumeration format error detected");
    }

    public TicketList readEntries(TokenSource _source) throws ParseException {
        // A count of zero or less produces an empty list without reading any further tokens.
        int count = _source.getLine();
        TicketList list = new TicketList();
        for (int index = 0; index < count; index++)
            list.add(readEntry(_source));
        return list;
    }

    public PaymentList readPlayers(TokenSource _source) throws ParseException {
        int count = _source.getLine();
        PaymentList list = new PaymentList();
        for (int index = 0; index < count; index++)
            list.add(readPlayer(_source));
        return list;
    }

    public MessageList readGroups(TokenSource _source) throws ParseException {
        int count = _source.getLine();
        MessageList list = new MessageList();
        for (int index = 0; index < count; index++)
            list.add(readGroup(_source));
        return list;
    }

    public CardList readRanges(TokenSource _source) throws ParseException {
        int count = _source.getLine();
        CardList list = new CardList();
        for (int index = 0; index < count; index++)
            list.add(readRange(_source));
        return list;
    }
}
