/*
 * Source that yields a PropertyMap each time open is called.
 */
package app.pipeline;

import app.tabs.keys.PropertyMap;

public interface Provider {

	PropertyMap open();
}
