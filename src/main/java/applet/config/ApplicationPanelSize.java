/*
 * Supplies panel sizes from the feature map. The divider width and the window width are parsed
 * from separate entries, and the window height is fixed at 564.
 */
package applet.config;

import java.awt.Dimension;

import app.tabs.keys.PropertyMap;
import definitions.ClientProperty;

public class ApplicationPanelSize implements PanelSizeProvider {

	public int getWidth(PropertyMap features) {
		return Integer.parseInt(features.get(ClientProperty.ADDITIONALCONTENT_APPLICATION_PANEL_WIDTH));
	}

	public Dimension getSize(PropertyMap features) {
		int width = Integer.parseInt(features.get(ClientProperty.LOBBY_APPLICATION_WINDOW_WIDTH));
		return new Dimension(width, 564);
	}
}
