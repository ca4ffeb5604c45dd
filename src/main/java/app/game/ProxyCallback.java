package app.game;

/**
 * The connection a proxy sends its serialized requests through: the live game container, or a
 * placeholder while there is none. close ends the connection; dispose only marks it unusable.
 */
public interface ProxyCallback {

    void send(byte[] message);

    void close();

    void dispose();
}
