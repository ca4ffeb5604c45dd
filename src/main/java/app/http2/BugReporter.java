/*
 * Turns a map of report fields into a GET URL whose function parameter is reportBug and wraps a
 * connection to it in a task; the request is sent only when that task is started.
 */
package app.http2;

import app.log.Logger2;

import app.task.Task;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Handles the generation of HTTP requests used
 * for reporting bugs.
 */
public class BugReporter {

  public Task submitBugReport(String url, Map params, HttpRequestTag tag) {
    try {
      URL urlToOpen = buildUrl("reportBug", url, params);
      Logger2.getInstance().debug(this, "Bug Report URL: " + urlToOpen);

      // A timeout of 0 makes HttpURLConnection wait without limit; an IOException from opening the
      // connection is rethrown unchecked below.
      JavaHttpConnection connection = new JavaHttpConnection(urlToOpen, HttpRequestMethod.GET, 0);
      return new HttpServiceResult(connection, tag);
    }
    catch(IOException e) {
      throw new RuntimeException(e);
    }
  }

  private URL buildUrl(String name, String url, Map params) {
    UrlBuilder urlBuilder = new UrlBuilder(url);
    urlBuilder.addParam("function", name);
    Set keys = params.keySet();
    // Keys and values are cast to String, so other types raise ClassCastException; a params entry
    // named function replaces reportBug but keeps its first position, because UrlBuilder keeps
    // insertion order.
    for(Iterator iterator = keys.iterator(); iterator.hasNext();) {
      String key = (String) iterator.next();
      String value = (String) params.get(key);
      urlBuilder.addParam(key, value);
    }

    return urlBuilder.toUrl();
  }
}
