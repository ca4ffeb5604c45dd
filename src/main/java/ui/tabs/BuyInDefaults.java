package ui.tabs;

/**
 * The action of a lobby tab: run each time its tab becomes the selected one (for example, show the
 * tab's game type in the lobby, or move the chat to the tab's table). A config that also
 * implements {@link CloseableTab} gives the tab a close button.
 */
public interface BuyInDefaults {

	void run();
}
