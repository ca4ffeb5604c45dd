/*
 * Extends GameConnection with adding a ListenerRegistry, disconnecting, and joining by seat with a
 * name and callback; only join may throw ConnectionException.
 */
package connection2;

import app.channel.ChannelEventListener;
import app.channel.Identifiable;

public interface TableConnection extends GameConnection {

  void addListener(ListenerRegistry observer);

  void disconnect();

  void join(Identifiable seat, String name, ChannelEventListener callback) throws ConnectionException;
}
