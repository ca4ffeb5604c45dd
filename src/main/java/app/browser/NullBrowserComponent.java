/*
 * Inert browser component: it ignores every call and never reports being loaded.
 */
package app.browser;

import javax.swing.JComponent;

import talbelor.NullComponentFactory;

public class NullBrowserComponent implements BrowserComponent {
	@Override
	public JComponent getComponent() {
		// Creates a new talbelor factory on every call and returns whatever its createBuilder
		// gives.
		return new NullComponentFactory().createBuilder();
	}

	@Override
	public void setActive(boolean active) {
		
	}

	@Override
	public void loadHtml(String contents) {
		// no-op
	}

	@Override
	public void show() {
		// no-op
	}

	@Override
	public void navigate(String url) {
		// no-op
	}

	@Override
	public void navigate(String url, LoadCallback callback) {
		// no-op
	}

	@Override
	public boolean isLoaded() {
		return false;
	}
}
