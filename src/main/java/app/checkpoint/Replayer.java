/*
 * Contract for opening a named file, reading it step by step with readNext, and accepting
 * StepListeners.
 */
package app.checkpoint;

import java.io.IOException;

public interface Replayer {

	public abstract void open(String filename) throws IOException;

	public abstract void readNext() throws IOException, ClassNotFoundException;

	public abstract void addListener(StepListener listener);
}
