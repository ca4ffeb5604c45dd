/*
 * Assembles a URL from a base string and ordered query parameters: names and values are
 * URL-encoded as UTF-8, joined with &, and prefixed with ? only when at least one parameter
 * exists. For example, base B with a="x y" and b="1" yields B?a=x+y&b=1.
 */
package app.http2;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Provides a wrapper arround the SUN URL
 * to simplify the generation of HTTP URL's.
 */
public class UrlBuilder {

  private String baseUrl;
  /**
   * Insertion-ordered map; adding an existing name replaces its value but keeps its original
   * place.
   */
  private Map params;

  public UrlBuilder() {
    this("");
  }

  public UrlBuilder(String baseUrl) {
    this.baseUrl = baseUrl;
    params = new LinkedHashMap();
  }

  public void addParam(String name, String value) {
    params.put(name, value);
  }

  public URL toUrl() {
    try {
      String url = buildUrlString();
      // java.net.URL needs a protocol, so an empty base, such as the no-argument constructor's,
      // fails here and is rethrown unchecked.
      return new URL(url);
    }
    catch(MalformedURLException ex) {
      throw new RuntimeException(ex);
    }
  }

  public String buildUrlString() {
    String query = buildQuery();
    return baseUrl + query;
  }

  public String buildQuery() {
    StringBuffer urlBuffer = new StringBuffer();
    appendQuestionMark(!params.isEmpty(), urlBuffer);
    urlBuffer.append(buildParams());
    return urlBuffer.toString();
  }

  public String buildParams() {
    StringBuffer paramBuffer = new StringBuffer();
    Iterator paramIterator = params.keySet().iterator();

    while(paramIterator.hasNext()) {
      String key = (String) paramIterator.next();
      String value = (String) params.get(key);
      // A null value is sent as the literal text null rather than being left out.
      if(value == null) {
        value = "null";
      }

      appendParam(key, value, paramBuffer);
      // Ampersands go only between pairs, never after the last one.
      appendAmpersand(paramIterator.hasNext(), paramBuffer);
    }

    return paramBuffer.toString();
  }

  private void appendQuestionMark(boolean canAppend, StringBuffer urlBuffer) {
    if(canAppend) {
      urlBuffer.append("?");
    }
  }

  private void appendParam(String key, String value, StringBuffer paramBuffer) {
    String encodedKey = encode(key);
    String encodedValue = encode(value);
    paramBuffer.append(encodedKey + "=" + encodedValue);
  }

  private void appendAmpersand(boolean canAppend, StringBuffer paramBuffer) {
    if(canAppend) {
      paramBuffer.append("&");
    }
  }

  private String encode(String value) {
    try {
      // Spaces become + and reserved characters are percent-escaped; every Java runtime supports
      // UTF-8, so the catch is not expected to run.
      return URLEncoder.encode(value, "UTF-8");
    }
    catch(UnsupportedEncodingException uee) {
      throw new RuntimeException(uee);
    }
  }
}
