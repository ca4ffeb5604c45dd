package app.lobby;

/**
 * A lobby part that is switched on and off from outside, for example the quick-seat pane while the
 * settings dialog is shown.
 */
public interface Activatable {

	void setActive(boolean active);
}
