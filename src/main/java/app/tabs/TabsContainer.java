/*
 * Lays out the tab contents and the tab bar in one panel. showTabs creates one button per entry,
 * adds every content component hidden, passes the buttons to the TabBar, and places the panel at
 * the given position.
 */
package app.tabs;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import handlers.ChangeHandler;
import app.tabs.bar.TabBar;
import app.tabs.keys.SplitImageButtonSkin;

public class TabsContainer extends BasePanel {

	private TabBar tabBar;
	private TableTabFactory builder;

	public TabsContainer(ComponentBuilder context) {
		super(context, new DefaultButtonFactory());		
		tabBar = new TabBar(context);
		builder = new TableTabFactory(context);
	}
	
	public void showTabs(Collection entries, Point position) {
		List tabs = new ArrayList();
		Collection components = new ArrayList();
		for (Iterator i = entries.iterator(); i.hasNext();) {
			TabEntry entry = (TabEntry) i.next();
			tabs.add(builder.createTab(entry.getTable(),
					(ChangeHandler) entry.getTab()));
			components.add(entry.getContent().getComponent());
			// Every content component starts hidden until its tab's content is shown.
			entry.getContent().getComponent().setVisible(false);
		}
		setOpaque(false);
		addComponents(components );
        tabBar.setTabs(tabs);
        add(tabBar);
        // The width and height come from getStateProvider; position supplies only the origin.
        Rectangle bounds = getStateProvider();
        setBounds(new Rectangle(position.x, position.y, bounds.width, bounds.height));
	}

	private void addComponents(Collection contents) {
		for (Iterator i1 = contents.iterator(); i1.hasNext();) {
			Component x = (Component) i1.next();
			add(x);
		}
	}

	/**
	 * Returns the bar's currently selected tab handler, which TableTabsPanel runs to select that
	 * tab.
	 */
	ChangeHandler getBarListener() {
		return tabBar.getSelectedContent();
	}
}
