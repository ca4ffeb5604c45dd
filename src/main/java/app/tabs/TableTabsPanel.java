/*
 * Builds a tab strip from a map of button skins to tab contents and tracks which content is
 * selected. Each entry gets a TabSelectionAction, which shows and hides contents, calls
 * notifyTabSelection and then setSelected on this panel. One constructor ties visibility to a
 * VisibilityController driven by lobby selection and login state; the other has none and selects
 * the bar's current tab at once. Enabling the panel runs the bar's current tab action again, which
 * does nothing if that tab is already selected.
 */
package app.tabs;

import java.awt.Container;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.base.BaseComponent;
import app.base.BaseController;
import app.client2.LobbySelection;
import app.context.ComponentBuilder;
import app.login.LoginController;
import app.tabs.keys.SplitImageButtonSkin;

public class TableTabsPanel extends BaseComponent  {

	private TabsContainer view;
	private TabSelectionListener tabListener;
	private List tabs = new ArrayList();
	private TabContent selected;
	private BaseController visibilityController;
	
	/**
	 * allowedTypes holds the lobby categories and allowedTypes2 the sub-view game types that
	 * VisibilityController checks.
	 */
	public TableTabsPanel(Map tables, LobbySelection selection, Set allowedTypes, Set allowedTypes2, Point position, LoginController controller, ComponentBuilder context) {
		super(context.getResources());
		view = new TabsContainer(context);
        visibilityController = new VisibilityController(selection, allowedTypes, allowedTypes2, controller);
       	setState(visibilityController);
		visibilityController.addListener(this);
		setWindow(view);
		Collection entries = buildEntries(tables);
		view.showTabs(entries, position);
	}

	private Collection buildEntries(Map tables) {
		// A HashSet of new TabEntry objects keeps no order, so the view may receive the tabs in
		// any order, while tabs keeps the map's iteration order.
		Collection entries = new HashSet();
		for (Iterator i = tables.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			entries.add(new TabEntry(new TabSelectionAction((TabContent) e.getValue(), this), (SplitImageButtonSkin) e.getKey(), (TabContent) e.getValue()));
			tabs.add(e.getValue());
		}
		return entries;
	}
	
	/**
	 * Without a visibility controller; the bar's current tab is selected right away.
	 */
	public TableTabsPanel(Map tables, Point position, ComponentBuilder context) {
		super(context.getResources());
		view = new TabsContainer(context);
		setWindow(view);
		Collection entries = buildEntries(tables);
		view.showTabs(entries, position);
		view.getBarListener().handle();
	}

	public void setTabListener(TabSelectionListener listener) {
		// With assertions turned off, a second call just replaces the listener.
		assert (tabListener == null) : " cannot set tab selection listener twice"; 
		this.tabListener = listener;
	}

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		if (b) {
			view.getBarListener().handle();
		}
	}

	public TabContent getSelected() { 
		return selected;
	}

	/**
	 * Called by TabSelectionAction after the listener is notified, so during onSelectionChanged
	 * getSelected still returns the old tab.
	 */
	void setSelected(TabContent tab) {
		selected = tab;
	}

	void notifyTabSelection(TabSelection selection) {
		if (tabListener != null) tabListener.onSelectionChanged(selection);
	}

	public Container getContainer() {
		return view.getContainer();
	}
}
