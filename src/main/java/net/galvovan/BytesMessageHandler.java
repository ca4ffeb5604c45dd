/*
 * Turns raw payload bytes into a message with a DefaultMessageUnmarshaller and hands the result to
 * the listener given at construction.
 */
package net.galvovan;

import bytes.ByteReader;
import codec.values.ReadException;
import messaging.MessageListener;
import messaging.PayloadHandler;
import net.callalix.DefaultMessageUnmarshaller;
import net.callalix.MessageUnmarshaller;

public class BytesMessageHandler implements PayloadHandler {

    private MessageUnmarshaller encoder;
    private final MessageListener sink;

    public BytesMessageHandler(MessageListener sink) {
        this.sink = sink;
        encoder = new DefaultMessageUnmarshaller();
    }

    public void handle(byte[] payload) throws ReadException {
        ByteReader reader = new ByteReader(payload);

        // Null goes in as the second unmarshal argument. If decoding throws a ReadException,
        // handle exits before accept runs, so the sink never sees a partial message.
        encoder.unmarshal(reader, null).accept(sink);
    }

}
