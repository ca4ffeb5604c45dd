/*
 * Creates one tab button from its image skin through the ComponentBuilder and attaches the handler
 * the button calls when it is chosen.
 */
package app.tabs;

import app.context.ComponentBuilder;
import handlers.ChangeHandler;
import app.tabs.buttons.ImageRadioButton;
import app.tabs.keys.SplitImageButtonSkin;

public class TableTabFactory  {

	private ComponentBuilder context;

	public TableTabFactory(ComponentBuilder context) {
		this.context = context;
	}

	public ImageRadioButton createTab(SplitImageButtonSkin img, ChangeHandler selectAction) {
		ImageRadioButton button = context.createStatefulPanel(img);
		button.setLocation(button.getLocation());
		button.setHandler(selectAction);
		return button;
	}

}
