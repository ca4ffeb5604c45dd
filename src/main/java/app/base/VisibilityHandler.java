package app.base;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Listens to the non-modal windows a WindowManager registers: when one is shown or hidden, the
 * dialog layer that holds it is refreshed.
 */
class VisibilityHandler extends ComponentAdapter {

    private final WindowManager manager;

    VisibilityHandler(WindowManager manager) {
        this.manager = manager;
    }

    public void componentShown(ComponentEvent event) {
        refresh();
    }

    public void componentHidden(ComponentEvent event) {
        refresh();
    }

    /**
     * After clear the manager has no dialog layer until the next non-modal window registers.
     */
    private void refresh() {
        if (manager.dialogSink != null) {
            manager.dialogSink.flush();
        }
    }
}
