/*
 * Contract for creating browser components; an implementation may ignore the hide-when-inactive
 * flag.
 */
package app.browser;

public interface ComponentFactory {
	BrowserComponent create(boolean hideWhenInactive);
}
