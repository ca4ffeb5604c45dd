/*
 * Row source for LobbyPanel: its controller, an enable switch, and table rows.
 */
package app.view2;

import app.base.BaseController;

public interface TablePanelView {

	BaseController getPanel();

	void setEnabled(boolean b);

	String[][] getRows();

}
