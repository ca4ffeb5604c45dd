package app.connection;

/**
 * The id of a chat channel. Channels are kept by id, so implementations compare by value.
 */
public interface TokenSupplier {

	String getValue();
}
