/*
 * Builds the lobby's category tab panel. Each addSeat call makes a button for a section that is
 * not removed, attaches its handler, and marks the button selected if its category is the initial
 * lobby from the settings. build then passes the collected buttons and the selected one to a new
 * SeatList.
 */
package lobby.table;

import app.client2.LobbySelection;
import app.context.ComponentBuilder;
import app.lobby5.GameCategory;
import app.settings2.ClientSettings;
import app.tabs.bar.TabBar;
import app.tabs.bar.TabPanel;
import app.tabs.buttons.ImageRadioButton;
import cashier.MilaNiaSection;
import handlers.ChangeHandler;

import java.util.HashMap;
import java.util.Map;

public class SeatListBuilder
{
	private LobbyViewWatcher lobbyView;
	private ComponentBuilder widgetFactory;
	/**
	 * Taken once, from the first entry of the settings' initial lobby.
	 */
	private GameCategory activeId;
	/**
	 * Maps each category to its button, and adding the same category again replaces the earlier
	 * button.
	 */
	private Map seats;
	private ImageRadioButton selected;
	private TabBar parent;

	public SeatListBuilder(TabBar parent, LobbyViewWatcher lobbyView, ComponentBuilder widgetFactory, ClientSettings settings, LobbySelection selection)
	{
		this.lobbyView = lobbyView;
		this.parent = parent;
		this.widgetFactory = widgetFactory;
		activeId = settings.getInitialLobby().getFirst();
		seats = new HashMap();
	}

	public SeatListBuilder addSeat(GameCategory category, MilaNiaSection section, ChangeHandler handler)
	{
		// hidden sections get no tab
		if (!section.removed)
		{
			ImageRadioButton button = createSeat(section, handler);
			// If several added categories match, the last one becomes selected, although each
			// keeps setSelected(true).
			if (isCurrent(category))
			{
				button.setSelected(true);
				selected = button;
			}
			seats.put(category, button);
		}
		return this;
	}

	private boolean isCurrent(GameCategory category)
	{
		// Categories are compared by reference, not with equals.
		return activeId == category;
	}

	public TabPanel build()
	{
		// This stays null when no added category matched the initial lobby.
		ImageRadioButton currentSkin = selected;
		return new SeatList(seats, currentSkin, parent, lobbyView, widgetFactory);
	}

	private ImageRadioButton createSeat(MilaNiaSection options, ChangeHandler listener)
	{
		ImageRadioButton button = widgetFactory.createMilaNiaSection(options);
		button.setHandler(listener);
		return button;
	}
}
