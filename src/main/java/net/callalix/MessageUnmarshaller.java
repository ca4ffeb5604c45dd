/*
 * Contract for turning a value stream into an OutgoingMessage tied to a chat listener, failing
 * with ReadException.
 */
package net.callalix;

import app.chat3.ChatClientListener;
import chat2.OutgoingMessage;
import codec.values.ReadException;
import codec.values.ValueReader;

public interface MessageUnmarshaller {

	OutgoingMessage unmarshal(ValueReader valueReader, ChatClientListener chatClientListener) throws ReadException;

}
