/*
 * Base for check-box panels: the constructor builds a CheckBoxPanel as the window and a ToggleFlag
 * as the state, which later casts here and in subclasses rely on. resetState hides the box's
 * container and onActivate copies the flag into the mark.
 */
package R;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.context.ComponentBuilder;
import app.pic.layout.PicLabelLayout;

public abstract class PanelBase extends BaseComponent implements ActionHandler {

	public PanelBase(PicLabelLayout layout, ComponentBuilder builder) {
		super(builder.getResources());
		CheckBoxPanel panel = new CheckBoxPanel(this, builder);
		panel.layoutCheckBox(layout);
		setWindow(panel);
		setState(new ToggleFlag(this));
	}

	@Override
	public void resetState() {
		((CheckBoxPanel) getWindow()).getContainer().setVisible(false);
	}

	@Override
	public void onActivate() {
		boolean enabled = ((ToggleFlag) getStateProvider()).isEnabled();
		((CheckBoxPanel) getWindow()).setChecked(enabled);
	}
}
