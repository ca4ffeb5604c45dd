/*
 * Base for button panels: the public constructors wrap a ButtonPanel as the window and a CheckItem
 * labelled by the skin caption key as the state. onActivate copies the item's label and enabled
 * flag onto the button, and onAction hands the change handler to onLoginStateChanged.
 */
package R;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.context.ComponentBuilder;
import lingo.MessageProvider;
import app.tabs.keys.ButtonSkin;
import handlers.ChangeHandler;

public class SeatPanelBase extends BaseComponent implements ActionHandler {

	ButtonPanel button;
	private ChangeHandler handler;
	private CheckItem checkItem;

	/**
	 * The protected constructors leave button and checkItem null, and resetState and onActivate
	 * dereference them.
	 */
	protected SeatPanelBase() {
		super(null);
	}

	protected SeatPanelBase(MessageProvider provider) {
		super(provider);
	}

	public SeatPanelBase(ButtonSkin skin, ComponentBuilder builder) {
		super(builder.getResources());
		button = new ButtonPanel(this, builder);
		setWindow(button);
		button.bindButton(skin);
		checkItem = new CheckItem(this, skin.caption.stringKey);
		setState(checkItem);
	}

	public SeatPanelBase(ButtonSkin skin, ChangeHandler handler, ComponentBuilder builder) {
		this(skin, builder);
		// With the other constructors handler stays null, and onAction passes that null on.
		this.handler = handler;
	}

	@Override
	public void resetState() {
		button.getContainer().setVisible(true);
	}

	@Override
	public void onActivate() {
		button.setLabel(checkItem.getLabel());
		button.setButtonEnabled(checkItem.isEnabled());
	}

	@Override
	public void onAction(String str) {
		onLoginStateChanged(handler);
	}
}
