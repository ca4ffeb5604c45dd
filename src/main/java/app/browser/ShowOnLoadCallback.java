/*
 * Load callback that makes the editor pane's container visible; it ignores the component argument
 * it receives.
 */
package app.browser;

class ShowOnLoadCallback implements LoadCallback {
	final EditorPaneComponent component;
	
	ShowOnLoadCallback(EditorPaneComponent component) {
		this.component = component;
	}

	@Override
	public void onLoaded(BrowserComponent component) {
		this.component.container.setVisible(true);
	}
}
