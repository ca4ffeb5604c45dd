package app.browser;

import javax.swing.JComponent;

public interface BrowserComponent {
	/**
	 * Navigates to the url using the component's default callback.
	 */
	void navigate(String url);

	/**
	 * Loads the content as HTML without calling back when complete.
	 */
	void loadHtml(String contents);
	
	/**
	 * Navigates, calling back when loaded.
	 */
	void navigate(String url, LoadCallback callback);
	
	/**
	 * True once HTML or a page has loaded; always false for the null component.
	 */
	boolean isLoaded();
	JComponent getComponent();
	
	/**
	 *  Sets whether the component is active.
	 */
	void setActive(boolean active);
	
	/**
	 * Makes the component visible.
	 */
	void show();
}
