package app.tournament.lobby;

import app.base.BaseComponent;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.model.snapshot.ModelListener;
import app.model.snapshot.ModelItem;
import app.tabs.TabContent;
import definitions.ConfigDefinitions;
import ui.tabs2.GameInfoTabs;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class implements the panel with the players in the tournament.
 */
public class PlayerListPanel extends BaseComponent implements TabContent, ModelListener {

	/** The table with the player names. */
	private PlayerTablePanel tablePanel;

	/** The state of the table component. */
	private GameModel context;

	/** The visibility controller. */
	private VisibilityToggle visibilityToggle;


	/**
	 * Creates a new instance.
	 * 
	 * @param definitions       The common definitions.
	 * @param tabs              The tabs model.
	 * @param context           The game model.
	 * @param builder           The component builder.
	 */
	public PlayerListPanel(ConfigDefinitions definitions, GameInfoTabs tabs, GameModel context, ComponentBuilder builder) {
		super(builder.getResources());
		this.context = context;
		// The table must exist before the first model update or toggle change, because
		// onModelChanged and onActivate use it without a null check.
		tablePanel = new PlayerTablePanel(builder);
		tablePanel.buildTable(definitions, tabs, context);
		setWindow(tablePanel);
		visibilityToggle = new VisibilityToggle();
		setState(visibilityToggle);
		// Registered so that the toggle changes made by show() and hide() reach this panel and are
		// copied onto the table.
		visibilityToggle.addListener(this);
	}


	/**
	 * @see app.model.snapshot.ModelListener#onModelChanged(long)
	 */
	@Override
	public void onModelChanged(long timestamp) {
		// Rows follow the collection's iteration order, and each entry's label fills the single
		// column of its row.
		Collection participants = context.getDisplayModel().getItems(timestamp);
		// An empty collection gives a zero-length array, which setRows turns into one blank
		// placeholder row.
		String[][] players = new String[participants.size()][1];
		Iterator iterator = participants.iterator();
		int row = 0;
		while (iterator.hasNext()) {
			players[row][0] = ((ModelItem) iterator.next()).getLabel();
			row++;
		}
		tablePanel.setRows(players);
	}


	/**
	 * @see app.base.BaseController#onActivate()
	 */
	@Override
	public void onActivate() {
		// The table's visibility always mirrors the toggle state and is never tracked separately.
		tablePanel.setVisible(visibilityToggle.isActive());
	}
	
	
	/**
	 * @see app.tabs.TabContent#show()
	 */
	@Override
	public void show() {
		visibilityToggle.setVisible(true);
	}


	/**
	 * @see app.tabs.TabContent#hide()
	 */
	@Override
	public void hide() {
		visibilityToggle.setVisible(false);
	}


	/**
	 * @see app.tabs.TabContent#getComponent()
	 */
	@Override
	public Component getComponent() {
		return tablePanel.getContainer();
	}

}
