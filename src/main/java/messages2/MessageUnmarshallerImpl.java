/*
 * Turns a token stream into a Visitable node bound to the given ChannelObserver, choosing the node
 * kind from the scanner's type. Type 2 becomes a ScoreNode, 4 a ChatNode and 5 a PayloadNode, each
 * filled by one shared PacketDecoder. Any other type raises a ParseException.
 */
package messages2;

import app.client5.ChannelObserver;
import app.parser.ParseException;
import app.parser.TokenSource;
import protocol.decode.PacketDecoder;
import visitor.ChatNode;
import visitor.PayloadNode;
import visitor.ScoreNode;
import visitor.Visitable;

public class MessageUnmarshallerImpl implements MessageUnmarshaller
{
    /**
     * One decoder instance is reused by every unmarshal call on this object.
     */
    private PacketDecoder decoder = new PacketDecoder();
    
	/** Unmarshal a message from the gaming platform. */
	public Visitable unmarshal(TokenSource scanner, ChannelObserver client)
	throws ParseException
	{
	    // The type is read once and decides which private reader runs; that reader then takes the
	    // rest of its content from the same scanner.
	    int type=scanner.getType();
		switch (type) {
		    case 2:
	            return unmarshalTypeTwo(scanner,client);
			case 4:
				return unmarshalTypeFour(scanner,client);
		    case 5:
                return unmarshalTypeFive(scanner, client);
			// For example, a type of 3 is rejected here with a ParseException whose text includes
			// the number 3.
			default:
		        throw new ParseException(
	                    "Unrecognized message detected in unmarshal.\n" +
	                    "    1 (identifier): " + type + "\n");
		}
	}
	
	private Visitable unmarshalTypeTwo(TokenSource scanner, ChannelObserver client)
	throws ParseException
	{
	    ScoreNode node=new ScoreNode(client);
	    // The score comes from the scanner's column, and the detail comes from the players the
	    // decoder reads.
	    node.setScore(scanner.getColumn());
	    node.setScoreDetail(decoder.readPlayers(scanner));
	    return node;
	}
	
	private Visitable unmarshalTypeFour( TokenSource scanner, ChannelObserver client )
	throws ParseException
	{
		ChatNode ln = new ChatNode( client );
		ln.setChat(decoder.readGroups(scanner));
		return ln;
	}

    private Visitable unmarshalTypeFive(TokenSource scanner, ChannelObserver client)
	throws ParseException
    {
        PayloadNode ln = new PayloadNode(client);
        ln.setPayload(decoder.readEntries(scanner));
        return ln;
	}
}
