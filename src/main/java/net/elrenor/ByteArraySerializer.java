/*
 * Encodes a visitable message into bytes: the message walks a session event handler that writes
 * into a fresh protocol writer, and that writer's buffer is returned.
 */
package net.elrenor;

import app.codec3.Encoder;
import app.io.MessageWriter;
import app.session2.SessionEventHandler;
import app.visitor.Visitable;
import io.protocol.ProtocolWriter;

public class ByteArraySerializer implements Encoder {

    @Override
    public byte[] encode(Visitable message) {
        MessageWriter out = new ProtocolWriter();

        message.accept(new SessionEventHandler(out));
        return out.toByteArray2();
    }
}
