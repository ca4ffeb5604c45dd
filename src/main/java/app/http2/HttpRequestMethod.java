/*
 * Fixed set of HTTP verbs: the private constructor allows only GET and POST, so identity
 * comparison works, and getName is the string handed to HttpURLConnection.setRequestMethod.
 */
package app.http2;

public class HttpRequestMethod {

  public final static HttpRequestMethod GET = new HttpRequestMethod("GET");
  public final static HttpRequestMethod POST = new HttpRequestMethod("POST");

  private String name;

  private HttpRequestMethod(String methodName) {
    this.name = methodName;

  }

  public String getName() {
    return name;
  }

  public String toString(){
    return "HTTPRequestMethod[" + name + ']';
  }
}
