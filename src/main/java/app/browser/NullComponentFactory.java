/*
 * Factory that ignores the flag and returns a new NullBrowserComponent on each call.
 */
package app.browser;

public class NullComponentFactory implements ComponentFactory {
	@Override
	public BrowserComponent create(boolean hideWhenInactive) {
		return new NullBrowserComponent();
	}
}
