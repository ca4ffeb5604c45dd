/*
 * Callback interface with one method taking an Acknowledgement event and a no-argument onClosed
 * method.
 */
package connection2;

import com.melvanix.gfp.client.Acknowledgement;

public interface StatusListener {

  void onEvent(Acknowledgement event);

  void onClosed();
}
