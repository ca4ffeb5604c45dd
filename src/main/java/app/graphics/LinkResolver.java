/*
 * Replaces a LinkTextWidget's stringKey with the URL the LinkConfigLoader returns for its linkKey;
 * accept is the ObjectConsumer entry point and casts its argument, so a non-widget object throws
 * ClassCastException.
 */
package app.graphics;

import app.http2.HttpLink;
import app.links.LinkConfigLoader;
import app.tabs.keys.LinkTextWidget;
import collections.ObjectConsumer;

public class LinkResolver implements ObjectConsumer {
    private final LinkConfigLoader linkRepository;

    public LinkResolver(LinkConfigLoader linkRepository) {
        if (linkRepository == null)
            throw new IllegalArgumentException ("LinkRepository must exist.");
        this.linkRepository = linkRepository;
    }

    public void resolveLink(LinkTextWidget w) {
        HttpLink link = linkRepository.getLink(w.linkKey);
        // An empty URL leaves the existing stringKey untouched.
        if (link.getUrl().length() > 0) {
            w.stringKey = link.getUrl();
        }
    }

    public void accept(Object w) {
        resolveLink((LinkTextWidget)w);
    }
}
