/*
 * Window contract for a lobby that holds tables as tabs: adding them, selecting one and reading
 * the selected tab.
 */
package lobby3;

import app.base.WindowHandle;
import ui.tabs.ClosableTab;

public interface LobbyPanel extends WindowHandle {
	void addTable(TableDescriptor td);
	void addTableWindow(TableDescriptor tableWindow);
	void showTable(TableDescriptor td);
	ClosableTab getSelectedTab();
}
