/*
 * Decodes one message from a ValueSource: a leading type value picks a reader method, which
 * creates the matching message object around the given acknowledgement and fills its fields in
 * stream order. Plain fields are read straight from the source with readIndex, readName, readBytes
 * or readFlags, while composite fields go through a shared ProtocolReader working on the same
 * source. Since every field is consumed in sequence, the order of setter calls in each method is
 * the field layout, and changing it misaligns everything after it. An unknown type value raises
 * ReaderException.
 */
package protocol.unmarshal;

import app.protocol.ProtocolReader;
import com.melvanix.gfp.client.Acknowledgement;
import io.reader.ReaderException;
import io.reader.ValueSource;
import poker.message.BinaryDataMessage;
import poker.message.ByteBlobMessage;
import poker.message.CounterMessage;
import poker.message.IndexedTextMessage;
import poker.message.LabelMessage;
import poker.message.Message;
import poker.message.NameCodeMessage;
import poker.message.NamedEntryMessage;
import poker.message.ObjectEventMessage;
import poker.message.ObjectRefMessage;
import poker.message.PairMessage;
import poker.message.PayloadMessage;
import poker.message.ReferenceMessage;
import poker.message.ResultMessage;
import poker.message.RoundInfoMessage;
import poker.message.SeatMessage;
import poker.message.SimpleRefMessage;
import poker.message.TableStateMessage;
import poker.message.TitledMessage;
import poker.message.ValueMessage;

public class MessageUnmarshaller {

	/**
	 * Shared by every reader method and always given the same source, so its reads interleave with
	 * the direct reads in field order.
	 */
	private ProtocolReader decoder = new ProtocolReader();

	/**
	 * The source must be positioned at the start of a message; on return it has consumed the type
	 * value plus exactly the fields the chosen method reads, ready for the next message.
	 */
	public Message unmarshal(ValueSource source, Acknowledgement ack) throws ReaderException {
		// the first value read identifies the message type
		int type = source.readFlags();
		// Type values are sparse and mapped by number alone, for example 202 goes to readPairList,
		// which builds a SeatMessage, and 206 to readPositionedRange, which builds a PairMessage.
		switch (type) {
			case 19: return readNumberedItem(source,ack);
			case 202: return readPairList(source,ack);
			case 205: return readRange(source,ack);
			case 33: return readFlag(source,ack);
			case 2: return readPlainTuple(source,ack);
			case 148: return readPrefixedPair(source,ack);
			case 194: return readTimestampedValue(source,ack);
			case 35: return readTriple(source,ack);
			case 56: return readCollection(source,ack);
			case 37: return readLabelledValue(source,ack);
			case 203: return readSingleItem(source,ack);
			case 22: return readKeyedValue(source,ack);
			case 61: return readOptionalItem(source,ack);
			case 17: return readTaggedTuple(source,ack);
			case 206: return readPositionedRange(source,ack);
			case 195: return readNamedValue(source,ack);
			case 182: return readCompactRecord(source,ack);
			case 55: return readCountedItems(source,ack);
			case 183: return readTextRecord(source,ack);
		}
		// Only reached when no case matched; the text names field 1, the identifier, so type 99
		// yields the line '    1 (identifier): 99'.
		throw new ReaderException("Unrecognized message detected in unmarshal.\n"
			    + "    " + 1 + " (identifier): " + type + "\n");
	}

	private Message readPairList(ValueSource source, Acknowledgement ack) throws ReaderException {
		SeatMessage msg = new SeatMessage(ack);
		msg.setSeat(decoder.readBooleanFlag(source));
		msg.setPlayer(decoder.readBetList(source));
		msg.setIndex(source.readIndex());
		return msg;
	}

	private Message readSingleItem(ValueSource source, Acknowledgement ack) throws ReaderException {
		ObjectRefMessage msg = new ObjectRefMessage(ack);
		msg.setRef(decoder.readBetInfo(source));
		return msg;
	}

	private Message readTimestampedValue(ValueSource source, Acknowledgement ack) throws ReaderException {
		ByteBlobMessage msg = new ByteBlobMessage(ack);
		msg.setOwner(decoder.readRoundInfo(source));
		// Raw bytes sit between the round info and the trailing index, so the length field comes
		// after the data rather than before it.
		msg.setData(source.readBytes());
		msg.setLength(source.readIndex());
		return msg;
	}

	private Message readNamedValue(ValueSource source, Acknowledgement ack) throws ReaderException {
		ObjectEventMessage msg = new ObjectEventMessage(ack);
		msg.setOwner(decoder.readRoundInfo(source));
		msg.setEvent(decoder.readSeatType(source));
		msg.setTimestamp(source.readIndex());
		return msg;
	}

	private Message readRange(ValueSource source, Acknowledgement ack) throws ReaderException {
		PayloadMessage msg = new PayloadMessage(ack);
		// Two names in a row: the first read becomes the title and the second the author.
		msg.setTitle(source.readName());
		msg.setAuthor(source.readName());
		msg.setBody(source.readBytes());
		msg.setLength(source.readIndex());
		return msg;
	}

	private Message readPositionedRange(ValueSource source, Acknowledgement ack) throws ReaderException {
		PairMessage msg = new PairMessage(ack);
		msg.setFirst(source.readName());
		msg.setSecond(source.readName());
		msg.setEntry(decoder.readWinnerType(source));
		msg.setCount(source.readIndex());
		return msg;
	}

	private Message readFlag(ValueSource source, Acknowledgement ack) throws ReaderException {
		CounterMessage msg = new CounterMessage(ack);
		msg.setOwner(decoder.readRoundInfo(source));
		msg.setCount(source.readIndex());
		return msg;
	}

	private Message readCountedItems(ValueSource source, Acknowledgement ack) throws ReaderException {
		ResultMessage msg = new ResultMessage(ack);
		msg.setOwner(decoder.readRoundInfo(source));
		msg.setResult(decoder.readSuitType(source));
		msg.setStatus(source.readIndex());
		return msg;
	}

	private Message readCollection(ValueSource source, Acknowledgement ack) throws ReaderException {
		// This type carries nothing but one round info value.
		SimpleRefMessage msg = new SimpleRefMessage(ack);
		msg.setRef(decoder.readRoundInfo(source));
		return msg;
	}

	private Message readOptionalItem(ValueSource source, Acknowledgement ack) throws ReaderException {
		NamedEntryMessage msg = new NamedEntryMessage(ack);
		msg.setKey(source.readIndex());
		msg.setName(source.readName());
		// the item follows only when the flag is non-zero
		if (source.readFlags() != 0) {
			// When the flag is zero setItem is never called, and the next message begins right
			// after the flag.
			msg.setItem(decoder.readRoundInfo(source));
		}
		return msg;
	}

	private Message readPrefixedPair(ValueSource source, Acknowledgement ack) throws ReaderException {
		ReferenceMessage msg = new ReferenceMessage(ack);
		msg.setOwner(decoder.readRoundInfo(source));
		msg.setTarget(decoder.readPlayerStatus(source));
		return msg;
	}

	private Message readPlainTuple(ValueSource source, Acknowledgement ack) throws ReaderException {
		BinaryDataMessage msg = new BinaryDataMessage(ack);
		msg.setOwner(decoder.readRoundInfo(source));
		msg.setData(source.readBytes());
		return msg;
	}

	private Message readTaggedTuple(ValueSource source, Acknowledgement ack) throws ReaderException {
		TableStateMessage msg = new TableStateMessage(ack);
		// Here the player role comes first and the round info second, the reverse of the messages
		// that open with round info.
		msg.setTable(decoder.readPlayerRole(source));
		msg.setSeat(decoder.readRoundInfo(source));
		msg.setCount(source.readIndex());
		// Two indexes follow: the first becomes the count, the second the position.
		msg.setPosition(source.readIndex());
		return msg;
	}

	private Message readNumberedItem(ValueSource source, Acknowledgement ack) throws ReaderException {
		ValueMessage msg = new ValueMessage(ack);
		// Low and high are consecutive indexes read before the card rank.
		msg.setLow(source.readIndex());
		msg.setHigh(source.readIndex());
		msg.setValue(decoder.readCardRank(source));
		return msg;
	}

	private Message readKeyedValue(ValueSource source, Acknowledgement ack) throws ReaderException {
		RoundInfoMessage msg = new RoundInfoMessage(ack);
		// Round and pot are two indexes; the side pot info comes last.
		msg.setRound(source.readIndex());
		msg.setPot(source.readIndex());
		msg.setStake(decoder.readSidePotInfo(source));
		return msg;
	}

	private Message readTriple(ValueSource source, Acknowledgement ack) throws ReaderException {
		IndexedTextMessage msg = new IndexedTextMessage(ack);
		msg.setIndex(source.readIndex());
		msg.setText(source.readName());
		msg.setWeight(source.readIndex());
		return msg;
	}

	private Message readLabelledValue(ValueSource source, Acknowledgement ack) throws ReaderException {
		LabelMessage msg = new LabelMessage(ack);
		msg.setLabel(source.readName());
		msg.setValue(decoder.readCardSuit(source));
		msg.setKind(source.readIndex());
		return msg;
	}

	private Message readCompactRecord(ValueSource source, Acknowledgement ack) throws ReaderException {
		NameCodeMessage msg = new NameCodeMessage(ack);
		// A name then two indexes, taken as code and size in that order.
		msg.setName(source.readName());
		msg.setCode(source.readIndex());
		msg.setSize(source.readIndex());
		return msg;
	}

	private Message readTextRecord(ValueSource source, Acknowledgement ack) throws ReaderException {
		TitledMessage msg = new TitledMessage(ack);
		msg.setTitle(source.readName());
		// The table type sits between the title and the trailing flags index.
		msg.setContent(decoder.readTableType(source));
		msg.setFlags(source.readIndex());
		return msg;
	}

}
