/*
 * Manages one client socket, plain or TLS, to a host. connect opens it and starts a SocketReader
 * thread, send writes bytes, and events go to a ConnectionListener. disconnect, send and
 * closeSocket change state and close the socket under lock, so at most one of explicit close or
 * detected loss is reported per connection. Certificates bundled as class-path resources are
 * loaded at construction for CertificateTrustManager to compare against.
 */
package net.melroro;

import com.melvanix.gfp.client.ErrorCode;

import logging.facade.LogManager;
import logging.facade.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

class SocketConnection {

	private boolean plainSocket = false;

	private Socket socket;

	private final ConnectionListener owner;

	private ConnectionState state;
	final Logger2 logger = LogManager.getLogger(SocketConnection.class);
	final ArrayList certs;
	boolean certCheckDisabled = false;
	
	private final Object lock = new Object();

	public SocketConnection(ConnectionListener owner) {
		this.owner = owner;
		this.state = ConnectionState.NOT_CONNECTED;
		this.socket = null;

		// If reading the system properties is denied, both flags stay false.
		try {
			plainSocket = (new Boolean(System.getProperty("gc.use.plain.socket",
					"false"))).booleanValue();
			certCheckDisabled = (new Boolean(System.getProperty("gc.disable.cv",
					"false"))).booleanValue();
		} catch (SecurityException exc) {
		}

		certs = new ArrayList();
		// Probes certs/cert0 through certs/cert9 and skips absent ones, so gaps are allowed and at
		// most ten are loaded.
		for (int i = 0; i < 10; ++i) {
			String cert = "certs/cert" + i;
			InputStream inStream = this.getClass().getClassLoader()
					.getResourceAsStream(cert);
			if (inStream != null) {
				try {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					// Copies the resource into memory byte by byte. These bytes are later compared
					// with each server certificate's encoding.
					for (int c; (c = inStream.read()) != -1;) {
						baos.write(c);
					}
					certs.add(baos.toByteArray());
					logger.debug("Loaded certificate: "+cert);
				} catch (IOException exc) {
					// A read failure drops only this certificate; the rest still load.
					logger.error("Failed to load certificate: ", exc);
				} finally {
					try {
						inStream.close();
					} catch (IOException exc) {
					}
				}
			}

		}
		
	}

	public void connect(String host, int port) {
		// Only a new or closed connection may connect. A second call reports failure through the
		// listener instead of throwing.
		if (this.state != ConnectionState.NOT_CONNECTED) {
			logger.debug("Attemt to connect a connection in state");
			this.owner.onConnectFailed(new IOException("Not possible to connect in state: "
				+ this.state));
			return;
		}

		try {
			if (this.plainSocket) {
				this.socket = new Socket(host, port);
			} else {
				final SSLSocketFactory factory = createSslSocketFactory();
				final SSLSocket sslSocket = (SSLSocket) factory.createSocket(host,
						port);
				try {
					// The handshake is started here so that certificate rejection surfaces as an
					// IOException. The unfinished socket is closed before the exception is
					// rethrown.
					sslSocket.startHandshake();
				} catch (IOException exc) {
					try {
						sslSocket.close();
					} catch (IOException closeExc) {
					}
					throw exc;
				}
				this.socket = sslSocket;
			}

			// Set before the reader starts, so any loss it detects passes closeSocket's CONNECTED
			// check.
			this.state = ConnectionState.CONNECTED;
			SocketReader reader = new SocketReader(this, this.socket
					.getInputStream());
			Thread th = new Thread(reader, "read-thread-" + host + ":" + port);
			th.start();

			this.owner.onConnected(this);
		} catch (IOException exc) {
			this.state = ConnectionState.NOT_CONNECTED;
			this.owner.onConnectFailed(exc);
		} catch (Exception exc) {
			this.state = ConnectionState.NOT_CONNECTED;
			this.owner.onConnectFailed(new IOException(exc.getMessage()));
		}

	}

	public void disconnect(ErrorCode reason) {
		synchronized (lock) {
			if (this.state == ConnectionState.NOT_CONNECTED) {
				return;
			}
			// The owner is told before the socket closes, while lock is held. The reader thread's
			// later closeSocket then sees NOT_CONNECTED and reports no loss.
			this.owner.onConnectionClosed(reason);
			try {
				this.socket.close();
			} catch (IOException exc) {
			}

			this.state = ConnectionState.NOT_CONNECTED;
		}
	}

	public void send(byte[] data) {
		synchronized (lock) {
	
			// Data sent while not connected is dropped without notice.
			if (this.state != ConnectionState.CONNECTED) {
				return;
			}
			try {
				OutputStream out = this.socket.getOutputStream();
				out.write(data);
				out.flush();
			} catch (IOException exc) {
				// A write failure is treated as connection loss. The lock is reentrant, so
				// closeSocket can take it again.
				this.closeSocket();
			}
		}

	}

	final void deliver(byte[] data) {
			// Runs on the reader thread without taking lock.
			this.owner.onMessage(data);

	}

	final void closeSocket() {
		
		synchronized (lock) {
	
			if (this.state != ConnectionState.CONNECTED) {
				return;
			}
			try {
				this.socket.close();
			} catch (IOException exc) {
			} finally {
				// In finally so the owner hears of the loss even if close throws.
				this.owner.onConnectionLost();
			}
			this.state = ConnectionState.NOT_CONNECTED;
		}
	}

	private SSLSocketFactory createSslSocketFactory()
			throws KeyManagementException, NoSuchAlgorithmException {
		TrustManager tm = new CertificateTrustManager(this);
		TrustManager[] tma = new TrustManager[] { tm };

		SSLContext context = SSLContext.getInstance("SSL");
		// No key managers, so no client certificate is sent, and default randomness is used.
		// Server trust is decided only by CertificateTrustManager.
		context.init(null, tma, null);
		return context
				.getSocketFactory();
	}

}
