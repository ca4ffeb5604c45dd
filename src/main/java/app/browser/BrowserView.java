package app.browser;

import java.awt.Rectangle;

/**
 * Implementations apply the given bounds to the Swing component of what they return. Native calls
 * may do nothing where embedding is absent.
 */
public interface BrowserView {
	/**
	 * Returns the options.
	 */
	BrowserOptions getOptions();

	/**
	 * Creates a new browser component of default type with the specified size.
	 * @see createPlainComponent() for a method that explicitly creates a simple HTML
	 *      component.
	 * 
	 * @param bounds the size of the component.
	 */
	BrowserComponent createComponent(Rectangle bounds);

	/**
	 * Creates a new simple browser component with the specified size.
	 * @see createComponent() for the preferred or default browser component.
	 * 
	 * @param bounds the size of the component.
	 */
	BrowserComponent createPlainComponent(Rectangle bounds);

	/**
	 * Initializes the native browser. If native browser embedding is not supported
	 * calling this method has no effect.
	 */
	void openNative();
	
	/**
	 * Processes events incoming from the native window. If native browser
	 * embedding is not supported calling this method has no effect.
	 */
	void pumpNativeEvents();
}
