/*
 * Groups what one tab needs: the selection action for its button, the button's image skin, and the
 * content. TabsContainer.showTabs reads all three.
 */
package app.tabs;

import app.tabs.keys.SplitImageButtonSkin;

public class TabEntry  {

	private TabSelectionAction tab;
	private SplitImageButtonSkin table;
	private TabContent content;

	public TabEntry(TabSelectionAction tab, SplitImageButtonSkin table,
			TabContent table2) {
		this.tab  = tab;
		this.table  = table;
		this.content  = table2;
	}

	
	public TabSelectionAction getTab() {
		return tab;
	}

	public SplitImageButtonSkin getTable() {
		return table;
	}

	public TabContent getContent() {
		return content;
	}

}
