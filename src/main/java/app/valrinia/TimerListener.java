/*
 * Runs when the controller's cancellation timer fires and calls onTimeOut on every callback in the
 * controller's shared listeners list, in the order they were added.
 */
package app.valrinia;

import app.callbacks2.TimeoutCallback;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

class TimerListener implements ActionListener {
	final TorraTroController owner;

	TimerListener(TorraTroController owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		notifyListeners();
	}

	private void notifyListeners() {
		for (TimeoutCallback callback : (List<TimeoutCallback>) owner.listeners) {
			callback.onTimeOut();
		}
	}
}
