/*
 * Last-resort handler that prints the failure and the thread name to standard error, shows a
 * blocking dialog and then ends the process with status 1.
 */
package testdriver.application;

import javax.swing.JOptionPane;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public void uncaughtException(final Thread thread, final Throwable e) {
        System.err.println("Pre setup exception" + ": " + e.getMessage()
                + "\non thread: " + thread.getName());
        e.printStackTrace();
        javax.swing.JOptionPane.showMessageDialog(null,
                "Fatal error. The application will shut down.");
        System.exit(1);
    }
}
