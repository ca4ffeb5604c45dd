package app.ui.mouse;

import java.awt.event.MouseAdapter;

/**
 * A mouse listener that ignores every event. Added to a panel, it makes the panel take the mouse
 * events itself, so clicks on it do not reach the components or windows beneath.
 */
public class NoOpMouseListener extends MouseAdapter {
}
