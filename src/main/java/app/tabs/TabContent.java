/*
 * The body of one tab: show and hide are called when tabs switch, and getComponent supplies the
 * panel added to the tab container.
 */
package app.tabs;

import java.awt.Component;

public interface TabContent {
	void show();

	void hide();

	Component getComponent();
	
}
