/*
 * Maps a ButtonStyle to the matching shortcut ImageWidget field of a layout or a panel; a style
 * without a matching field gives null.
 */
package app.tabs.buttons;

import app.frame.ButtonStyle;
import app.shortcut.layout.ShortcutButtonLayout;
import app.tabs.keys.ImageWidget;
import ui.shortcuts.ShortcutButtonsPanel;

public class ImageResolver {

	public static ImageWidget resolve(ShortcutButtonLayout layout, ButtonStyle style) {
    	switch (style) {
    	case F1:
    		return layout.shortcutF1;
    	case F2:
    		return layout.shortcutF2;
    	case F3:
    		return layout.shortcutF3;
    	}
    	// The layout only has F1 to F3, so F9 and any other style return null here.
    	return null;
	}

	public static ImageWidget resolve(ShortcutButtonsPanel panel, ButtonStyle style) {
    	switch (style) {
    	case F1:
    		return panel.shortcutF1;
    	case F2:
    		return panel.shortcutF2;
    	case F3:
    		return panel.shortcutF3;
    	case F9:
    		return panel.shortcutF9;
    	}
    	return null;
	}

}
