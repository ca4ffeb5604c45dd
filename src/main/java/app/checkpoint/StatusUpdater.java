/*
 * Mirrors replay progress in the view's status label: 'Normal' at a check point, 'Reached End' at
 * the end.
 */
package app.checkpoint;

class StatusUpdater implements StepListener {
	final CheckPointController controller;

	StatusUpdater(CheckPointController controller) {
		this.controller = controller;
	}
	
	public void onCheckPoint() {
		controller.view.setStatus("Status: Normal");
	}

	public void onEnd() {
		controller.view.setStatus("Status: Reached End");
	}
}
