package sslhttp;

import app.http2.HttpConnection;
import app.http2.HttpRequestMethod;
import app.http2.JavaHttpConnection;

import java.io.IOException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Opens HTTP(S) connections for the web services (token service, link server, heartbeat, player
 * notes). With trustAll set, an HTTPS connection accepts any certificate and host name; this is
 * what the settings disable.server.cert.validation and disable.token.cert.validation ask for.
 */
public class HttpRequestFactory {

	/**
	 * The connection is not yet sent; write a body if needed, then execute it.
	 *
	 * @param timeoutMs connect and read timeout, 0 for none
	 * @param trustAll true when certificates are not to be validated
	 */
	public HttpConnection open(URL url, HttpRequestMethod method, int timeoutMs, boolean trustAll)
			throws IOException, NoSuchAlgorithmException, KeyManagementException {
		if (!trustAll) {
			return new JavaHttpConnection(url, method, timeoutMs);
		}
		return new TrustingConnection(url, method, timeoutMs, createTrustingFactory());
	}

	private static SSLSocketFactory createTrustingFactory() throws NoSuchAlgorithmException, KeyManagementException {
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, new TrustManager[] { new X509TrustManager() {
			public void checkClientTrusted(X509Certificate[] chain, String authType) {
				// every client certificate is accepted
			}

			public void checkServerTrusted(X509Certificate[] chain, String authType) {
				// every server certificate is accepted
			}

			public X509Certificate[] getAcceptedIssuers() {
				return new X509Certificate[0];
			}
		} }, null);
		return context.getSocketFactory();
	}

	/**
	 * A connection whose HTTPS side trusts every certificate and host name.
	 */
	static class TrustingConnection extends JavaHttpConnection {
		TrustingConnection(URL url, HttpRequestMethod method, int timeoutMs, SSLSocketFactory factory)
				throws IOException {
			super(url, method, timeoutMs);
			if (getConnection() instanceof HttpsURLConnection) {
				HttpsURLConnection https = (HttpsURLConnection) getConnection();
				https.setSSLSocketFactory(factory);
				https.setHostnameVerifier(new HostnameVerifier() {
					public boolean verify(String hostname, SSLSession session) {
						return true;
					}
				});
			}
		}
	}
}
