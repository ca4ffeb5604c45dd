package app.http2;

import java.io.IOException;

/**
 * Defines the minimal interface we require to
 * manage making an connection.
 */
public interface HttpConnection {

    public void writeBody(String body) throws IOException;

    /**
     * In JavaHttpConnection, I/O failures come back as SERVICE_UNAVAILABLE rather than as an
     * exception.
     */
    public HttpResponseCode execute();

    public String getResponseBody();
}
