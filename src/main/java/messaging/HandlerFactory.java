/*
 * Wraps the listener in a BytesMessageHandler and returns it as a PayloadHandler.
 */
package messaging;

import net.galvovan.BytesMessageHandler;

public class HandlerFactory {
	public static PayloadHandler create(MessageListener mBean2Listener) {
		return new BytesMessageHandler(mBean2Listener);
	}
}
