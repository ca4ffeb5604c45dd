/*
 * Decodes one message from a DataReader. It reads an identifier with readByte2, picks the reader
 * for that kind, and that reader builds a response or outgoing-message object bound to the given
 * Acknowledgement, filling its fields from the stream in a fixed order. The reads in each reader
 * follow the wire order, so swapping two of them would misassign every later field. An unknown
 * identifier raises StreamException.
 */
package messages6;

import app.channel.message.ChannelLookupResponseImpl;
import app.channel.message.GetServicesResponseImpl;
import app.channel.message.JoinChannelFailedResponseImpl;
import app.channel.message.JoinChannelSuccessfulResponseImpl;
import app.channel.message.OutgoingChannelMessageImpl;
import app.channel.message.OutgoingServiceMessageImpl;
import app.channel.message.Visitable;
import app.io.read.DataReader;
import app.io.read.StreamException;
import protocol.codec.ProtocolDecoder;

import com.melvanix.gfp.client.Acknowledgement;

public class MessageUnmarshaller implements Unmarshaller {
  /**
   * These are hexadecimal, but the StreamException prints the identifier in decimal, so 0x0012
   * shows as 18 and 0x0013 as 19.
   */
  private static final int MSG_REQUEST = 0x0002;
  private static final int MSG_REPLY = 0x0004;
  private static final int MSG_UPDATE = 0x0008;
  private static final int MSG_UPDATE_WITH_CODEC = 0x0009;
  private static final int MSG_NOTICE = 0x0012;
  private static final int MSG_STATUS = 0x0013;

  /**
   * One decoder per unmarshaller, shared by all calls; the request kind uses it for the services
   * and the update-with-codec kind for the cause.
   */
  private ProtocolDecoder codec = new ProtocolDecoder();

  public Visitable unmarshal(DataReader in, Acknowledgement ack) throws StreamException {
    // The identifier is consumed before dispatch, so each reader below starts at the first body
    // field.
    int identifier = in.readByte2();

    switch (identifier) {
      case MSG_REQUEST:
        return unmarshalRequest(in, ack);
      case MSG_REPLY:
        return unmarshalReply(in, ack);
      case MSG_UPDATE:
        return unmarshalUpdate(in, ack);
      case MSG_UPDATE_WITH_CODEC:
        return unmarshalUpdateWithCodec(in, ack);
      case MSG_NOTICE:
        return unmarshalNotice(in, ack);
      case MSG_STATUS:
        return unmarshalStatus(in, ack);
      default:
        // For an unknown kind nothing past the identifier is read, so the rest of that message
        // stays in the stream.
        throw new StreamException("Unrecognized message detected in unmarshal.\n"
            + "    1 (identifier): " + identifier + "\n");
    }
  }

  private Visitable unmarshalRequest(DataReader buffer, Acknowledgement ack) throws StreamException {
    GetServicesResponseImpl message = new GetServicesResponseImpl(ack);
    message.setName(buffer.readString());
    message.setServices(codec.decodeMessage(buffer));

    return message;
  }

  private Visitable unmarshalReply(DataReader buffer, Acknowledgement ack) throws StreamException {
    ChannelLookupResponseImpl message = new ChannelLookupResponseImpl(ack);
    // Wire order is status, channel name, user count, channel id; the id is a string here, while
    // unmarshalUpdate reads it with readByte2.
    message.setStatus(buffer.readByte2());
    message.setChannelName(buffer.readString());
    message.setUserCount(buffer.readByte2());
    message.setChannelId(buffer.readString());

    return message;
  }

  private Visitable unmarshalUpdate(DataReader buffer, Acknowledgement ack) throws StreamException {
    JoinChannelSuccessfulResponseImpl message = new JoinChannelSuccessfulResponseImpl(ack);
    message.setChannelName(buffer.readString());
    // Channel id comes from readByte2 here, unlike the string id in unmarshalReply.
    message.setChannelId(buffer.readByte2());
    message.setOwnerName(buffer.readString());

    return message;
  }

  private Visitable unmarshalUpdateWithCodec(DataReader buffer, Acknowledgement ack) throws StreamException {
    JoinChannelFailedResponseImpl message = new JoinChannelFailedResponseImpl(ack);
    message.setChannelName(buffer.readString());
    message.setErrorCode(buffer.readByte2());
    message.setReason(buffer.readString());
    // The codec reads the cause last, after the three plain fields.
    message.setCause(codec.decodeKind(buffer));

    return message;
  }

  private Visitable unmarshalNotice(DataReader buffer, Acknowledgement ack) throws StreamException {
    OutgoingChannelMessageImpl message = new OutgoingChannelMessageImpl(ack);
    message.setName(buffer.readString());
    message.setPriority(buffer.readByte2());
    message.setRecipient(buffer.readString());
    // The payload is read last with readBytes; this kind has a recipient string between priority
    // and payload, which unmarshalStatus lacks.
    message.setPayload(buffer.readBytes());

    return message;
  }

  private Visitable unmarshalStatus(DataReader buffer, Acknowledgement ack) throws StreamException {
    OutgoingServiceMessageImpl message = new OutgoingServiceMessageImpl(ack);
    message.setName(buffer.readString());
    message.setPriority(buffer.readByte2());
    message.setPayload(buffer.readBytes());

    return message;
  }
}
