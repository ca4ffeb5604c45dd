/*
 * Wraps a numeric HTTP status, with shared instances for 0, 200 and 503; equals and hashCode use
 * only the number, so new HttpResponseCode(200) equals OK.
 */
package app.http2;

/**
 * List of commonly used HTTP responses.
 */
public class HttpResponseCode {

  public static final HttpResponseCode UNKNOWN = new HttpResponseCode(0);
  public static final HttpResponseCode OK = new HttpResponseCode(200);
  public static final HttpResponseCode SERVICE_UNAVAILABLE = new HttpResponseCode(503);

  private int code;

  public HttpResponseCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public String toString() {
    return "HTTPResponseCode[" + code + "]";
  }

  //---------------
  // equals & hash
  //---------------

  public boolean equals(Object obj) {
    if(this == obj) return true;
    if(obj == null || getClass() != obj.getClass()) return false;
    HttpResponseCode other = (HttpResponseCode) obj;
    return code == other.code;
  }

  /**
   * The status number itself is the hash, which keeps it consistent with equals.
   */
  public int hashCode() {
    return code;
  }

  /**
   * True only for 0 (UNKNOWN) or 200 (OK); for example, 503 or 404 gives false.
   */
  public boolean isAcceptable() {
    return code == UNKNOWN.code || code == OK.code;
  }

  public boolean isOk(){
    return code == OK.code;
  }
}
