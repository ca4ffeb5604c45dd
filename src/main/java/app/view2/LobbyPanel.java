/*
 * Tab content that pairs a LevelsListView with a TablePanelView row source. show and hide switch
 * the source on or off. onActivate, the visibility callback, copies the source's current rows into
 * the view and sets the view's visibility from the source's isActive flag.
 */
package app.view2;

import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.tabs.TabContent;
import definitions.ConfigDefinitions;
import java.awt.Component;
import ui.tabs2.GameInfoTabs;

public class LobbyPanel extends BaseComponent implements TabContent,VisibilityListener {

	private LevelsListView view;
	private TablePanelView content;

	public LobbyPanel(GameInfoTabs tabs,ConfigDefinitions defs,TablePanelView content,GameModel model,ComponentBuilder m) {
		super(m.getResources());
		this.view = new LevelsListView(m);
		view.build(defs,tabs,model);
		this.content = content;
		this.setState(content.getPanel());
		// Registration comes after the view is built, so any onActivate callback finds the table
		// ready.
		this.content.getPanel().addListener(this);
	}
	
	@Override
	public void onActivate() {
		view.setRows(content.getRows());
		view.setVisible(content.getPanel().isActive());
	}
	
	public void show() {
		content.setEnabled(true);
	}

	public void hide() {
		content.setEnabled(false);
	}

	public Component getComponent() {
		return view.getContainer();
	}
}
