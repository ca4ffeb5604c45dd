/*
 * Declares what a game connection offers: looking up a player by seat, sending messages or byte
 * data to one player, to a set of players or to everyone, and registering a handler under a text
 * description. getPlayer, sendToAll, sendMessage and sendData may throw ConnectionException, while
 * notifyPlayer, broadcastData and registerHandler declare no checked exception.
 */
package connection2;

import app.channel.ChannelCreateError;
import app.channel.Identifiable;

import com.melvanix.gfp.client.Acknowledgement;

import java.util.Set;

public interface GameConnection {

  Identifiable getPlayer(int seat) throws ConnectionException;

  void sendToAll(Acknowledgement message, Set players) throws ConnectionException;

  void notifyPlayer(Acknowledgement message, Identifiable recipient, String lots);

  void sendMessage(Acknowledgement message, Identifiable player, String text) throws ConnectionException;

  void sendData(Acknowledgement message, Identifiable player, String text, byte[] data) throws ConnectionException;

  void broadcastData(Acknowledgement message, Identifiable status, byte[] data);

  void registerHandler(String textDescription, ChannelCreateError listeners);
}
