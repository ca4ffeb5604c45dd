package connection;

/**
 * The connection to one endpoint's data (a lobby, partition or table session), driven by the
 * events the client sees for it. ConnectionController runs it as a state machine; a factory
 * hands out one per endpoint.
 */
public interface Connection {

	void onConnectionEstablished();

	void onConnectionDisposed();

	void onConnectionLost();

	void onRetryLimitReached();

	void onTourInfoReceived();

	void onConnectRequest();
}
