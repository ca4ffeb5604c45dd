/*
 * Runs when a tab button is chosen. It shows this tab's content, hides the previously selected
 * content, notifies the panel's listener with both, and then records the new selection on the
 * owning panel.
 */
package app.tabs;

import handlers.ChangeHandler;

class TabSelectionAction implements ChangeHandler {
	
	private TabContent content;
	private TableTabsPanel owner;

	public TabSelectionAction(TabContent content, TableTabsPanel owner) {
		this.content  = content;
		this.owner  = owner;			
	}
	
	public void handle() {
		TabContent selected1 = owner.getSelected();
		// Choosing the tab that is already selected does nothing, so listeners hear no change.
		if (selected1 == content) return;
		content.show();
		TabSelection selection;
		if (selected1 != null) {
			selected1.hide();
			selection = new TabSelection(selected1, content);
		} else {
			selection = new TabSelection(content);
		}
		owner.notifyTabSelection(selection);
		owner.setSelected(content);
	}
}
