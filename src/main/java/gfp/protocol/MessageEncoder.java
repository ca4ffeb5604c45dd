/*
 * Builds each client-to-server message as a complete frame, using a fresh MessageWriter per
 * message and a fixed type byte per kind: 1 connect, 2 logout, 3 protocol list, 5 channel data, 6
 * stream data, 7 ping, 8 and 9 request. Bodies are sequences of single bytes, 2-byte shorts,
 * 8-byte longs, writeUTF strings and raw byte arrays; key/value maps share one layout written by
 * writeMap.
 */
package gfp.protocol;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import com.melvanix.gfp.client.ProtocolVersion;

final class MessageEncoder {

    public byte[] encodeConnect(Map userData, Collection<ProtocolVersion> services) {
        MessageWriter writer = MessageWriter.create();
        // The connect body starts with two fixed bytes, then a one-byte count and each protocol as
        // name, major and minor, then the credentials map.
        writer.writeByte(0x03);
        writer.writeByte(0x05);
        // The count takes one byte, as do major and minor; ByteArrayOutputStream.write keeps only
        // the low 8 bits of each value.
        writer.writeByte(services.size());
        for (ProtocolVersion service : services) {
            writer.writeUTF2(service.getName());
            writer.writeByte(service.getMajor());
            writer.writeByte(service.getMinor());
        }
        writeMap(writer, userData);
        return writer.toFrame(1);
    }

    public byte[] encodeLogout() {
        MessageWriter writer = MessageWriter.create();
        return writer.toFrame(2);
    }

    public byte[] encodeList(Collection<ProtocolVersion> services) {
        MessageWriter writer = MessageWriter.create();
        writer.writeByte(services.size());
        for (ProtocolVersion service : services) {
            writer.writeUTF2(service.getName());
            writer.writeByte(service.getMajor());
            writer.writeByte(service.getMinor());
        }
        return writer.toFrame(3);
    }

    public byte[] encodeDataPacket(String channelName, byte[] data) {
        MessageWriter writer = MessageWriter.create();
        writer.writeUTF2(channelName);
        // An empty header map is still written, so the body carries a zero count byte before the
        // raw data.
        writeMap(writer, Collections.emptyMap());
        writer.writeBytes(data);
        return writer.toFrame(5);
    }

    public byte[] encodeStreamPacket(String channel, int streamId, byte[] data) {
        MessageWriter writer = MessageWriter.create();
        writer.writeUTF2(channel);
        writer.writeShort(streamId);
        writeMap(writer, Collections.emptyMap());
        writer.writeBytes(data);
        return writer.toFrame(6);
    }

    @SuppressWarnings("rawtypes")
    public byte[] encodeHttpRequest(int requestId, String serviceName, String url, Map data) {
        MessageWriter writer = MessageWriter.create();
        writer.writeShort(requestId);
        writer.writeUTF2(serviceName);
        writer.writeUTF2(url);
        writeMap(writer, data);
        return writer.toFrame(8);
    }

    @SuppressWarnings("rawtypes")
    public byte[] encodeHttpRequestWithData(int requestId, String serviceName, String url, Map data, byte[] file) {
        MessageWriter writer = MessageWriter.create();
        writer.writeShort(requestId);
        writer.writeUTF2(serviceName);
        writer.writeUTF2(url);
        writeMap(writer, data);
        // Without a file the frame ends after the map, so a null file yields the same body as
        // encodeHttpRequest but with type 9.
        if (file != null) writer.writeBytes(file);
        return writer.toFrame(9);
    }

    public byte[] encodePing(long timestamp) {
        MessageWriter writer = MessageWriter.create();
        writer.writeLong(timestamp);
        return writer.toFrame(7);
    }

    @SuppressWarnings("rawtypes")
    private static void writeMap(final MessageWriter writer, final Map map) {
        // A null map is written as a zero count, the same bytes as an empty map; keys and values
        // are cast to String, so other types throw ClassCastException.
        if (map != null) {
            writer.writeByte(map.size());
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                writer.writeUTF2((String) key);
                writer.writeUTF2((String) map.get(key));
            }
        } else writer.writeByte(0);
    }
}
