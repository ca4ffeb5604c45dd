/*
 * Connection contract: set a timeout, send a string request, receive raw bytes.
 */
package transport;

public interface TransportConnection {
   void setTimeout(int i);

   void send(String request) throws TransportException;

   byte[] receive();

}
