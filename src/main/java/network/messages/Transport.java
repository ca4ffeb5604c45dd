/*
 * Interface for sending raw byte arrays and for closing.
 */
package network.messages;

public interface Transport {
    void send(byte[] data);
    void close();
}
