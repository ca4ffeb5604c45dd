/*
 * Tab panel over buttons keyed by category that, when activated, selects the tab for the lobby
 * currently chosen through the watcher.
 */
package lobby.table;

import app.base.BaseController;
import app.context.ComponentBuilder;
import app.lobby5.GameCategory;
import app.tabs.bar.TabBar;
import app.tabs.bar.TabPanel;
import app.tabs.buttons.ImageRadioButton;

import java.util.Map;

public class SeatList extends TabPanel
{
	private LobbyViewWatcher lobbyView;
	private Map seats;

	public SeatList(Map seats, ImageRadioButton currentId, TabBar tabs, BaseController lobby, ComponentBuilder componentBuilder)
	{
		super(seats.values(), currentId, tabs, lobby, componentBuilder);
		this.seats = seats;
		// The controller passed in must be a LobbyViewWatcher, or this cast throws
		// ClassCastException.
		lobbyView = (LobbyViewWatcher)lobby;
	}

	@Override
	public void onActivate()
	{
		GameCategory id = lobbyView.getSelectedLobby();
		ImageRadioButton widget = (ImageRadioButton)seats.get(id);
		// A category with no button, such as one whose section was removed, leaves the tab bar's
		// selection unchanged.
		if (widget != null)
		{
			getTabBar().selectTab(widget);
		}
	}
}
