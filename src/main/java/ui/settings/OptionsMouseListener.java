/*
 * Mouse adapter that overrides no handler and only keeps its owning panel.
 */
package ui.settings;

import java.awt.event.MouseAdapter;

class OptionsMouseListener extends MouseAdapter {
	final OptionsPanel owner;

	OptionsMouseListener(OptionsPanel owner) {
		this.owner = owner;
	}

}
