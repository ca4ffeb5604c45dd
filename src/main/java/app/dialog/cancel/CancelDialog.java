/*
 * A modal component that pairs a ToggleableView state controller with a CancelDialogPanel window.
 * A cancel action notifies the presenter and hides the dialog. Enabling or disabling the component
 * starts or stops the panel's spinner.
 */
package app.dialog.cancel;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.context.ComponentBuilder;
import definitions.ConfigDefinitions;
import app.ixviren.TorraTroPresenter;

public class CancelDialog extends BaseComponent implements ActionHandler, VisibilityListener {

	private TorraTroPresenter listener;
	private CancelDialogPanel panel;

	public CancelDialog(ConfigDefinitions definitions, TorraTroPresenter listener, ComponentBuilder components) {
		super(true, BaseComponent.LAYER_MODAL, null);
		
		// The controller registers itself with the presenter in its own constructor, so it must
		// exist before setState.
		ToggleableView controller = new ToggleableView(this, listener);
		setState(controller);
		panel = new CancelDialogPanel(this, components);
		panel.layoutFrom(definitions);
		setWindow(panel);
		
		this.listener = listener;
	}

	@Override
	public void onAction(String name) {
		// Only ACTION_CANCEL is handled and any other name is ignored. The cast depends on the
		// state provider still being the ToggleableView set in the constructor.
		if (name.equals("ACTION_CANCEL")) {
			listener.cancelPressed();
			
			((ToggleableView)getStateProvider()).onHide();
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			panel.startAnimation();
		} else {
			panel.stopAnimation();
		}
	}
}
