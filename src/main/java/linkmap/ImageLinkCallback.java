/*
 * Stores the URL from one link response in a map shared by all requests, keyed by resource, and
 * notifies the listener when the map reaches the expected size.
 */
package linkmap;

import app.link.LinkCallback;
import app.links.LinkResponse;
import app.selection.StatusCode;
import app.startpane.PaneResource;

import java.util.Map;

class ImageLinkCallback implements LinkCallback {

    final Map results;
    final PaneResource resource;
    final int expectedCount;
    final MapListener listener;
    final ImageLinkLoader loader;

    ImageLinkCallback(ImageLinkLoader loader, Map results, PaneResource resource, int expectedCount, MapListener listener) {
        this.loader = loader;
        this.results = results;
        this.resource = resource;
        this.expectedCount = expectedCount;
        this.listener = listener;
    }

    public void onResponse(LinkResponse response) {
        // An errored response adds no entry, so the expected count can no longer be reached and
        // the listener is not called.
        if (response.getStatusCode() == StatusCode.GENERAL_ERROR) {
            return;
        }

        this.results.put(resource, response.getUrl());
        // Equal resources share one key, so duplicates in a request also keep the size short.
        if (this.results.size() == this.expectedCount) {
            this.listener.onMapReady(results);
        }
    }
}
