/*
 * Steps once on a left click; any other mouse button steps 21 times, since the loop runs for i
 * from 0 through 20.
 */
package app.checkpoint;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StepClickListener extends MouseAdapter {
	final CheckPointPanel panel;

	StepClickListener(CheckPointPanel panel) {
		this.panel = panel;
	}

	@Override public void mouseClicked(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			panel.controller.step();
		
		} else {
			for (int i = 0; i <= 20; i++) {
				panel.controller.step();
			}
		}
	}
}
