/*
 * Decodes one message from an input stream and acts on it. The stream is wrapped in a
 * ByteStreamReader, a MessageUnmarshaller decodes it together with the acknowledgement, and the
 * resulting message accepts the visitor supplied at construction.
 */
package datastream;

import app.channel.message.MessageVisitor;
import app.io.read.ResourceLoader;
import app.io.read.StreamException;

import com.melvanix.gfp.client.Acknowledgement;

import messages6.MessageUnmarshaller;
import messages6.Unmarshaller;

import java.io.InputStream;

public class StreamParser implements ResourceLoader {

    private final MessageVisitor context;
    private Unmarshaller processor;

    public StreamParser(MessageVisitor context) {
        this.context = context;
        this.processor = new MessageUnmarshaller();
    }

    public void load(Acknowledgement ack, InputStream inStream) throws StreamException {
        ByteStreamReader stream = new ByteStreamReader(inStream);
        processor.unmarshal(stream, ack).accept(context);
    }

}
