/*
 * Wraps a JEditorPane and its scroll container as a browser component. Navigation sets the page
 * and adds a one-shot page property listener, which marks the component loaded and runs the
 * callback.
 */
package app.browser;

import app.log.Logger2;

import javax.swing.JComponent;
import javax.swing.JEditorPane;

/**
 * A low tech browser component backed by the built in editor pane.
 */
public class EditorPaneComponent implements BrowserComponent {
	JEditorPane pane;
	JComponent container;
	boolean loaded;
	
	public EditorPaneComponent(JEditorPane pane, JComponent container) {
		this.pane = pane;
		this.container = container;
		this.loaded = false;
	}
	
	public void navigate(String url) {
		// The default callback makes the scroll container visible once the page loads.
		navigate(url, new ShowOnLoadCallback(this));
	}
	
	public void loadHtml(String contents) {
		// No listener is involved here, so loaded is set directly and no callback runs.
		pane.setText(contents);
		loaded = true;
	}
	
	public void navigate(String url, LoadCallback callback) {
		try {
			final BrowserComponent component = this;
			// The listener is added only after setPage returns; if setPage throws, the failure is
			// only logged and loaded stays unchanged.
			pane.setPage(url);
			pane.addPropertyChangeListener("page", new PageLoadListener(this, callback, component));
		} catch (Exception e) {
			Logger2.getInstance().error(this, "Failed navigating to " + url + " " + e);
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public JComponent getComponent() {
		return container;
	}

	public void setActive(boolean active) {
		// ignored
	}

	public void show() {
		this.getComponent().setVisible(true);
	}
}
