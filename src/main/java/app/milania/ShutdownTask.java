/*
 * Tears the bootstrap down in a fixed order: it detaches the tableState AWT listener if one is
 * set, disposes sessions and the game controller and nulls their references, drops the event
 * queue, sets initialized to true and disposes the application scope.
 */
package app.milania;

import java.awt.Toolkit;

class ShutdownTask
implements Runnable {
    final MilaNiaBootstrap bootstrap;

    ShutdownTask(MilaNiaBootstrap milaNiaBootstrap) {
        this.bootstrap = milaNiaBootstrap;
    }

    @Override
    public void run() {
        if (this.bootstrap.tableState != null) {
            Toolkit.getDefaultToolkit().removeAWTEventListener(this.bootstrap.tableState);
        }
        this.bootstrap.sessionHandler.disposeAll();
        this.bootstrap.sessionHandler = null;
        this.bootstrap.gameController.dispose();
        this.bootstrap.gameController = null;
        this.bootstrap.eventQueue = null;
        this.bootstrap.initialized = true;
        this.bootstrap.applicationScope.dispose();
        // The sampler is shut down only together with an existing diagnostics monitor.
        if (this.bootstrap.diagnosticsMonitor != null) {
            this.bootstrap.diagnosticsMonitor.stop();
            this.bootstrap.sampler.shutdown();
        }
    }
}
