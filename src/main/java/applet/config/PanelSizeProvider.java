/*
 * Supplies the lobby divider width and the window size, either of which an implementation may read
 * from the feature map.
 */
package applet.config;

import java.awt.Dimension;

import app.tabs.keys.PropertyMap;

public interface PanelSizeProvider {

	int getWidth(PropertyMap features);

	Dimension getSize(PropertyMap features);
}
