/*
 * Callback that receives an HTTP response together with the tag of its request.
 */
package app.game;

import app.http2.HttpRequestTag;
import app.http2.HttpResponse;

public interface ResultListener {

    void onResult(HttpRequestTag tag, HttpResponse response);
}
