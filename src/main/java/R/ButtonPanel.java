/*
 * Owns a single framed button built from a skin and reports every press with the fixed string
 * "CLICK". The button field stays null until bindButton runs, so bindButton must come before
 * setLabel or setButtonEnabled.
 */
package R;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.tabs.keys.ButtonSkin;

/**
 * Wraps one framed button and forwards each press to the ActionHandler as onAction("CLICK").
 */
public class ButtonPanel extends BasePanel implements ActionListener {

	private ActionHandler listener;
	private JButton button;

	public ButtonPanel(ActionHandler listener, ComponentBuilder builder) {
		super(builder, new DefaultButtonFactory());
		this.listener = listener;
	}

	public void bindButton(ButtonSkin skin) {
		button = getComponentBuilder().createFramedButton(skin);
		button.addActionListener(this);
		add(button);
		// Bounds come from the state provider that is set at the time of this call.
		setBounds(getStateProvider());
		show2();
		setOpaque(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The event is ignored; every press sends the same string.
		listener.onAction("CLICK");
	}

	public void setLabel(String label) {
		button.setText(label);
	}

	public void setButtonEnabled(boolean enabled) {
		button.setEnabled(enabled);
	}
}
