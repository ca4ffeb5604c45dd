package protocol.codec;

import app.io.read.DataReader;
import app.io.read.StreamException;

import transport.messages.DefaultAddonTransportableList;
import transport.messages.JoinChannelFailedReason;
import transport.messages.TransportableServiceIdentifier;
import transport.messages.TransportableServiceIdentifiers;

/**
 * Protocol decoder implementation.
 */
public class ProtocolDecoder
{

    /**
     * Decodes a Message
     * 
     * @param stream binary stream to read
     * @return Message
     * @throws StreamException if the stream cannot be decoded
     */
    public TransportableServiceIdentifiers decodeMessage(DataReader stream)
            throws StreamException
    {
        // The whole message is one list; nothing is read before or after it.
        return new TransportableServiceIdentifiers(decodeList(stream));
    }

    /**
     * Decodes a Entry
     * 
     * @param stream binary stream to read
     * @return Entry
     * @throws StreamException if the stream cannot be decoded
     */
    public TransportableServiceIdentifier decodeEntry(DataReader stream)
            throws StreamException
    {
        // Java evaluates arguments left to right, so the int is read before the string, which
        // fixes the wire order as int then string.
        return new TransportableServiceIdentifier(stream.readInt32(), stream
                .readString());
    }

    /**
     * Decodes a Kind
     * 
     * @param stream binary stream to read
     * @return Kind
     * @throws StreamException if the value is not a known kind
     */
    public JoinChannelFailedReason decodeKind(DataReader stream)
            throws StreamException
    {
        // Only 0 and 1 are accepted; any other value fails decoding instead of mapping to a
        // default.
        switch (stream.readInt32())
        {
        case 0:
            return JoinChannelFailedReason.CHANNEL_REFUSED;
        case 1:
            return JoinChannelFailedReason.INTERNAL_ERROR;
        default:
            throw new StreamException("Enumeration format error detected");
        }
    }

    /**
     * Decodes a List
     * 
     * @param stream binary stream to read
     * @return List
     * @throws StreamException if the stream cannot be decoded
     */
    public DefaultAddonTransportableList decodeList(DataReader stream)
            throws StreamException
    {
        // A count of zero or below gives an empty list without reading any entries.
        int size = stream.readUShort();
        DefaultAddonTransportableList list = new DefaultAddonTransportableList();
        for (int n = 0; n < size; n++)
        {
            // Entries are decoded back to back in stream order with no separators.
            list.addTransportable(decodeEntry(stream));
        }
        return list;
    }
}
