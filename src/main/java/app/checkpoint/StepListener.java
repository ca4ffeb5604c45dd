/*
 * Adds an end-of-input callback, onEnd, to the StartupType listener type.
 */
package app.checkpoint;

interface StepListener extends StartupType {

	public void onEnd();
}
