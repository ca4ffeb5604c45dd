/*
 * Turns a text code into bytes: the code becomes the text of a new chat message, the message is
 * passed to a SessionHandler around a new Utf8MessageWriter, and that writer's receive result is
 * returned.
 */
package app.codec2;

import app.chat.IncomingChatMessage;
import app.chat.IncomingChatMessageImpl;
import app.io.impl.Utf8MessageWriter;
import app.session3.SessionHandler;
import net.eldatra.ContentFetcher;
import transport.TransportConnection;

public class ByteSerializer implements ContentFetcher {

  public byte[] fetch (String code) {
    TransportConnection c = new Utf8MessageWriter ();
    SessionHandler response = new SessionHandler (c);
    IncomingChatMessage m = new IncomingChatMessageImpl();
    m.setText (code);
    m.accept (response);
    return c.receive ();
  }
}
