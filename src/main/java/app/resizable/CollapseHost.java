package app.resizable;

import javax.swing.JComponent;

/** Maintains its header component and updates the user to the collapsed/expanded state. */
public interface CollapseHost {

	/** Attach the collapsible object that this host controls. */
	void attach(Collapsible collapsable);

	/** Notify the user of the collapsed/expanded state. */
	void updateDisplay(DisplayState state);

	/** User clicks and drags the header to vertically move the associated resizable component. */
	public JComponent getHeader();

}
