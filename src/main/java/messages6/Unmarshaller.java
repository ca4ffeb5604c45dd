/*
 * Turns the next message read from a DataReader into a Visitable bound to an acknowledgement.
 */
package messages6;

import app.channel.message.Visitable;
import app.io.read.DataReader;
import app.io.read.StreamException;

import com.melvanix.gfp.client.Acknowledgement;

public interface Unmarshaller {

  Visitable unmarshal(DataReader reader, Acknowledgement ack) throws StreamException;

}
