/*
 * Adapts HttpURLConnection to the HttpConnection interface. The constructor opens the connection
 * and sets the timeouts and the verb, writeBody optionally sends a body, and execute connects,
 * records the status, reads the whole reply into responseBody and disconnects. Calls must follow
 * that order, and because execute always disconnects, each instance serves one request.
 */
package app.http2;

import app.log.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * Implements a HTTP connection using java.net.HttpURLConnection.
 */
public class JavaHttpConnection implements HttpConnection {

    private HttpURLConnection connection;
    private String responseBody;

    public JavaHttpConnection(URL url, HttpRequestMethod httpMethod, int timeoutMS)
            throws IOException {
        connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(timeoutMS);
        connection.setReadTimeout(timeoutMS);
        // Starts empty so getResponseBody never returns null, even when execute fails before
        // reading.
        responseBody = "";
        setMethod(httpMethod);
    }

    public void writeBody(String body) throws IOException {
        // Must run before execute, since output has to be enabled before the connection is made;
        // Content-Length is taken from the string's char count.
        connection.setRequestProperty("Content-Length", String.valueOf(body.length()));
        connection.setDoOutput(true);
        OutputStreamWriter outWriter = new OutputStreamWriter(connection.getOutputStream());
        outWriter.write(body);
        outWriter.flush();
    }

    public HttpResponseCode execute() {
        HttpResponseCode httpResponse;

        try {
            connection.connect();
            int code = connection.getResponseCode();
            httpResponse = new HttpResponseCode(code);
            // HttpURLConnection throws IOException here for error statuses, so such replies reach
            // the catch below instead of keeping the code read just above.
            InputStream in = connection.getInputStream();
            try {
                responseBody = readStream(in);
            }
            finally {
                in.close();
            }
        }
        catch (IOException ex) {
            Logger2 log = Logger2.getInstance();
            log.error("----- IOException when executing http request -----");
            log.exception(ex);
            // Every I/O failure, from connecting to reading, is reported as 503.
            httpResponse = HttpResponseCode.SERVICE_UNAVAILABLE;
        }
        finally {
            // Runs after success and failure alike, so the connection cannot be reused afterwards.
            connection.disconnect();
        }
        return httpResponse;
    }

    public String getResponseBody() {
        return responseBody;
    }

    protected HttpURLConnection getConnection() {
        return connection;
    }

    private void setMethod(HttpRequestMethod method){
        try {
            connection.setRequestMethod(method.getName());
        }
        catch(ProtocolException pe){
            // The checked ProtocolException is rethrown unchecked; only GET and POST can reach
            // this call.
            throw new RuntimeException(pe);
        }
    }

    private String readStream(InputStream stream) throws IOException {
        InputStreamReader isr = new InputStreamReader(stream);
        BufferedReader reader = new BufferedReader(isr);

        StringBuffer response = new StringBuffer();

        // readLine strips line terminators; a newline is put back after a line only if ready()
        // reports more input available at that moment, and never after the last line.
        for (String line = reader.readLine(); line != null;) {
            response.append(line);
            if (reader.ready()) {
                response.append('\n');
            }
            line = reader.readLine();
        }

        return response.toString();
    }
}
