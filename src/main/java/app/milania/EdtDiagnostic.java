/*
 * Measures event-dispatch latency: the start time is taken on construction, and run logs how many
 * milliseconds passed before the task finally executed.
 */
package app.milania;

import app.log.Logger2;

class EdtDiagnostic
implements Runnable {
    long startTime = System.currentTimeMillis();

    @Override
    public void run() {
        long l = System.currentTimeMillis() - this.startTime;
        Logger2.getInstance().debug(this, "Running Swing EDT diagnostic test, it took " + l + " ms");
    }
}
