/*
 * Decodes one outgoing chat message from a value stream: a leading byte picks the message kind,
 * and the matching private reader pulls that kind's strings and wraps them in a message object
 * bound to the given chat listener. Only tags 2 and 3 are accepted; any other tag ends in a
 * ReadException that reports the tag.
 */
package net.callalix;

import app.chat3.ChatClientListener;
import chat2.OutgoingChatMessageImpl;
import chat2.OutgoingMessage;
import chat2.OutgoingSystemMessageImpl;
import codec.values.ReadException;
import codec.values.ValueReader;
import helpers.UnmarshalHelper;

public class DefaultMessageUnmarshaller implements MessageUnmarshaller {
	private UnmarshalHelper helper;

	public DefaultMessageUnmarshaller() {
		this.helper = new UnmarshalHelper();
	}

	public OutgoingMessage unmarshal(ValueReader valueReader, ChatClientListener chatClientListener) throws ReadException {
		// The tag byte is consumed before dispatch, so each reader starts at the first string of
		// its payload.
		int messageModel = valueReader.readByteValue();
		switch (messageModel) {
			case 2:
				return unmarshalDoubleValue(valueReader, chatClientListener);
			case 3:
				return unmarshalSingleValue(valueReader, chatClientListener);
			default:
				String unrecognisedMessageFormat =
					"Unrecognized message detected in unmarshal.\n    1 (identifier): " + messageModel + "\n";
				throw new ReadException(unrecognisedMessageFormat);
		}
	}

	private OutgoingMessage unmarshalDoubleValue(ValueReader valueReader, ChatClientListener chatClientListener) throws ReadException {
		OutgoingChatMessageImpl outgoingChatMessageImpl = new OutgoingChatMessageImpl(chatClientListener);
		// Recipient is read before text, so the stream must carry them in that order.
		outgoingChatMessageImpl.setRecipient(valueReader.readString());
		outgoingChatMessageImpl.setText(valueReader.readString());
		return outgoingChatMessageImpl;
	}

	private OutgoingMessage unmarshalSingleValue(ValueReader valueReader, ChatClientListener chatClientListener) throws ReadException {
		OutgoingSystemMessageImpl outgoingSystemMessageImpl = new OutgoingSystemMessageImpl(chatClientListener);
		outgoingSystemMessageImpl.setText(valueReader.readString());
		return outgoingSystemMessageImpl;
	}
}
