package app.client2;

import app.log.Logger2;
import javax.swing.SwingUtilities;

/**
 * Set it to true if table has to run on EDT
 */
public class EdtGuard {

    /**
     * Static and false by default, so checkEdt does nothing until setEnforceEdt(true) is called.
     */
    private static boolean enforceEdt;

    /**
     * Set the flag to true if the module runs on EDT
     *
     * @param enforceEdt true to require the event dispatch thread
     */
    public static void setEnforceEdt(boolean enforceEdt) {
        EdtGuard.enforceEdt = enforceEdt;
    }

    /**
     * Checks if current thread matches enforceEdt; throws if the EDT is enforced and not in use
     */
    public static void checkEdt() {
        // Logs first, then throws, so with enforcement on any call off the EDT always ends in
        // IllegalThreadStateException.
        if (enforceEdt && !SwingUtilities.isEventDispatchThread()) {
            String msg = "Must be on EDT when accessing game model";
            Logger2.getInstance().error(msg);
            throw new IllegalThreadStateException(msg);
        }
    }
}
