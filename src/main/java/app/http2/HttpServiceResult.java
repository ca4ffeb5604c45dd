/*
 * Task that runs an HttpConnection and keeps the response it produced next to the request tag.
 */
package app.http2;

import app.task.Task;

/**
 * Used when submitting a HTTP request.
 */
public class HttpServiceResult implements Task {

    private HttpConnection connection;
    private HttpResponse response;
    private HttpRequestTag requestTag;

    public HttpServiceResult(HttpConnection connection, HttpRequestTag requestTag) {
        this.connection = connection;
        this.requestTag = requestTag;
    }

    /**
     * Blocks the calling thread until execute returns; the body is read afterwards because execute
     * is what fills it. Until start runs, getError returns null.
     */
    public void start() {
        HttpResponseCode responseCode = connection.execute();
        String responseBody = connection.getResponseBody();
        response = new HttpResponse(responseCode, responseBody);
    }

    public Object getResult() {
        return requestTag;
    }

    public Object getError() {
        return response;
    }
}
