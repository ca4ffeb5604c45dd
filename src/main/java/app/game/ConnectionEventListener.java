package app.game;

/**
 * A table session handed out by ProxyFactory.createTableSession; start makes its first attempt to
 * join the game container.
 */
public interface ConnectionEventListener {

    void start();
}
