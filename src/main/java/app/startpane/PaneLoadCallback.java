/*
 * Finishes a pane load once the requested resources arrive. It builds the pane HTML from the image
 * and link URLs, loads that HTML into the browser component, and then reports completion.
 */
package app.startpane;

import app.browser.BrowserComponent;
import app.browser.LoadCallback;
import linkmap.MapListener;
import net.zalvilix.ServerEndpoint;

import java.util.Map;

class PaneLoadCallback implements MapListener
{
    final PaneConfig config;
    final BrowserComponent request;
    final LoadCallback callback;
    final StartPaneController owner;

    PaneLoadCallback(StartPaneController owner, PaneConfig config, BrowserComponent request, LoadCallback callback)
    {
        this.owner = owner;
        this.config = config;
        this.request = request;
        this.callback = callback;
    }

    public void onMapReady(Map map)
    {
        // Expects the map to hold a ServerEndpoint under both config keys; a missing entry makes
        // the getUrl() call throw a NullPointerException.
        final String html = owner.htmlGenerator.buildHtml(((ServerEndpoint) map.get(config.imageKey)).getUrl(), ((ServerEndpoint) map.get(config.linkKey)).getUrl());
        request.loadHtml(html);
        // The callback fires only after the HTML has been handed to the component.
        callback.onLoaded(request);
    }
}
