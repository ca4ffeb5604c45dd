/*
 * Panel sizes with a window width fixed at construction and height 564; the divider width is still
 * parsed from the applet panel width entry.
 */
package applet.config;

import java.awt.Dimension;

import app.tabs.keys.PropertyMap;
import definitions.ClientProperty;

public class FixedWidthPanelSize implements PanelSizeProvider {

	private int width;

	public FixedWidthPanelSize(int width) {
		this.width = width;
	}

	public int getWidth(PropertyMap features) {
		return Integer.parseInt(features.get(ClientProperty.ADDITIONALCONTENT_APPLET_PANEL_WIDTH));
	}

	public Dimension getSize(PropertyMap features) {
		return new Dimension(width, 564);
	}
}
