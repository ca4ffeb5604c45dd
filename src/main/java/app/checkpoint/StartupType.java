package app.checkpoint;

/**
 * Told when the user adds a check point (the "Add Check Point" button, run through the
 * ListenerRegistry), so a replay running to the next check point stops there.
 */
interface StartupType {

	public void onCheckPoint();
}
