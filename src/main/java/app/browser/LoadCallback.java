/*
 * Notified with the component once its navigation has finished loading.
 */
package app.browser;

public interface LoadCallback {
	void onLoaded(BrowserComponent component);
}
