/*
 * Throttles EDT diagnostics: a check call queues a new EdtDiagnostic on the Swing event thread
 * only when 10000 ms have passed since the last one.
 */
package app.milania;

import javax.swing.SwingUtilities;

public class EdtWatchdog {
    private long lastCheck;

    public void check() {
        // lastCheck starts at 0, so the very first check always queues a diagnostic.
        if (this.elapsedSinceCheck() >= 10000) {
            SwingUtilities.invokeLater(this.createDiagnostic());
            this.lastCheck = System.currentTimeMillis();
        }
    }

    private long elapsedSinceCheck() {
        return System.currentTimeMillis() - this.lastCheck;
    }

    private Runnable createDiagnostic() {
        return new EdtDiagnostic();
    }
}
