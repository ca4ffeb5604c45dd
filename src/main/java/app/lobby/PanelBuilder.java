/*
 * Assembles a ConnectionStatePanel with a tab bar on top. The constructor builds the panel over a
 * new BasePanel, and a SeatListBuilder over a fresh TabBar and a LobbyViewWatcher of the
 * selection. Each addAction or addPlayAction registers a change handler for a category and section
 * with the SeatListBuilder and adds the component's container to the base panel. build() then
 * takes the tab bar from the SeatListBuilder and adds it to the base panel after those containers,
 * so the add calls belong before build().
 */
package app.lobby;

import java.awt.Component;
import java.awt.Container;

import app.base.BaseComponent;
import app.base.BaseController;
import app.base.BasePanel;
import app.client2.LobbySelection;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.lobby5.GameCategory;
import app.lobby5.GameType;
import app.login.LoginController;
import app.settings2.ClientSettings;
import app.tabs.bar.TabBar;
import cashier.MilaNiaSection;
import handlers.ChangeHandler;
import lobby.table.ItemAction;
import lobby.table.ListenerRegistration;
import lobby.table.LobbyViewWatcher;
import lobby.table.SeatListBuilder;

public class PanelBuilder {

	private ConnectionStatePanel view;
	private SeatListBuilder controller;
	private LobbySelection profile;

	public PanelBuilder(LoginController loginController, LobbySelection profile,
		ComponentBuilder componentBuilder, ClientSettings settings) {

		this.profile = profile;

		BasePanel basePanel = new BasePanel(false,
			componentBuilder, new DefaultButtonFactory());
		BaseController baseController = new BaseController();
		view = new ConnectionStatePanel(componentBuilder.getResources(),
			basePanel, baseController, loginController);

		LobbyViewWatcher watcher = new LobbyViewWatcher(profile);
		TabBar tabBar = new TabBar(componentBuilder);

		controller = new SeatListBuilder(tabBar, watcher, componentBuilder,
			settings, profile);
	}

	public PanelBuilder addAction(GameCategory category,
		MilaNiaSection section, BaseComponent component) {

		// Regular sections get an ItemAction tied to the selection and category.
		attachAction(category, section, component,
			new ItemAction(profile, category));
		return this;
	}

	public PanelBuilder addPlayAction(GameCategory category,
		MilaNiaSection section, BaseComponent component) {

		// Play sections instead get a ListenerRegistration, with GameType.NULL as its type.
		attachAction(category, section, component,
			new ListenerRegistration(profile, category, GameType.NULL));
		return this;
	}

	public ConnectionStatePanel build() {
		// The built SeatListBuilder's window is the TabBar passed to it in the constructor, hence
		// the cast.
		TabBar tabBar = (TabBar) controller.build().getWindow();
		ConnectionStatePanel panel = view;
		BasePanel basePanel = (BasePanel) panel.getWindow();
		basePanel.addOnTop((Component) tabBar);
		return panel;
	}

	private void attachAction(GameCategory category,
		MilaNiaSection section, BaseComponent component,
		ChangeHandler handler) {

		// The handler is registered with the SeatListBuilder before the component's container is
		// placed on the base panel.
		controller.addSeat(category, section, handler);

		ConnectionStatePanel panel = view;
		BasePanel basePanel = (BasePanel) panel.getWindow();

		Container container = component.getWindow().getContainer();
		basePanel.addOnTop((Component) container);
	}

}
