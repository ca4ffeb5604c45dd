/*
 * Builds a GfpClient by loading a delegate class by name and reflectively invoking its static
 * createClient(InetSocketAddress, LoggerFactory). Any Exception, such as a missing class or method
 * or a result of another type, becomes the cause of a ClientException.
 */
package app.client4;

import com.melvanix.gfp.client.GfpClient;

import logging.facade.LoggerFactory;

import java.net.InetSocketAddress;

public class ClientFactory {

	public static GfpClient createClient(InetSocketAddress addr, LoggerFactory lf) throws ClientException {
		try {
			return (GfpClient) Class.forName("com.melvanix.gfp.client.GFPClientFactoryDelegate")
					.getMethod("createClient", new Class[] { InetSocketAddress.class, LoggerFactory.class }).invoke(null,
							new Object[] { addr, lf });

		} catch (Exception e) {
			// An exception thrown inside createClient itself arrives here wrapped in
			// InvocationTargetException, so it is the cause's cause.
			throw new ClientException(e);
		}
	}

}
