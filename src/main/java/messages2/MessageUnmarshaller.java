package messages2;

import app.client5.ChannelObserver;
import app.parser.ParseException;
import app.parser.TokenSource;
import visitor.Visitable;

/** Interface for unmarshalling messages from the gaming platform. */
public interface MessageUnmarshaller
{
	/**
	 * Builds one visitable node from the scanner's current message, or throws ParseException.
	 */
	public Visitable unmarshal(TokenSource scanner, ChannelObserver client)
	throws ParseException;

}
