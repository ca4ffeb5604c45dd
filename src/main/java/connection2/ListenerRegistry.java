/*
 * Interface for adding and removing status listeners, adding message handlers, and dispatching a
 * message together with an Acknowledgement value.
 */
package connection2;

import app.message2.Message;

import com.melvanix.gfp.client.Acknowledgement;

public interface ListenerRegistry {

  void addStatusListener(StatusListener status);

  void removeStatusListener(StatusListener status);

  void addHandler(Message message);

  void dispatch(Acknowledgement channel, Message message);
}
