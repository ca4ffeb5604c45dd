/*
 * Contract for objects that report a string action command on request.
 */
package app.tabs.buttons;

public interface ActionCommandSource {
	public String getActionCommand();
}
