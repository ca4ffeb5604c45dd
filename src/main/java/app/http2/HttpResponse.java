/*
 * Pairs a response code with its body; isAcceptable and isOk delegate to the code.
 */
package app.http2;

/**
 * Models the HTTP responses the system creates.
 */
public class HttpResponse {

  private HttpResponseCode code;
  private String body;

  public HttpResponse(HttpResponseCode code) {
    // A response built from a code alone gets an empty body, not null.
    this(code, "");
  }

  public HttpResponse(HttpResponseCode code, String body) {
    this.code = code;
    this.body = body;
  }

  public boolean isAcceptable() {
    return code.isAcceptable();
  }

  public boolean isOk() {
    return code.isOk();
  }

  public HttpResponseCode getCode() {
    return code;
  }

  public String getBody() {
    return body;
  }

  public String toString() {
    return "HTTPServiceResponse[" + code.getCode() + "]";
  }
}
