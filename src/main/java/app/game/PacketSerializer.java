/*
 * Turns a StreamSerializable into bytes by letting it write itself to a DataOutputStream over an
 * in-memory buffer.
 */
package app.game;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import common.StreamSerializable;

public class PacketSerializer {

    private PacketSerializer() {
    }

    public static byte[] serialize(StreamSerializable object) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        DataOutputStream dos = new DataOutputStream(baos);
        // DataOutputStream writes straight through to the byte array, so no flush is needed before
        // toByteArray.
        object.write(dos);

        return baos.toByteArray();
    }
}
