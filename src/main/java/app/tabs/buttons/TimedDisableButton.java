package app.tabs.buttons;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * A button that can be disabled for a given period.
 *
 */
public abstract class TimedDisableButton extends JButton {

    public TimedDisableButton() {
    }

    /**
     * Disables the button and starts a one-shot timer of the given delay in
     * milliseconds that notifies an EnableActionListener.
     */
    public void disableForDelay(int delay) {
        setEnabled(false);
        EnableActionListener listener = new EnableActionListener(this);
        Timer timer = new Timer(delay, listener);
        // One-shot. Each call starts its own timer, and a Swing Timer notifies its listener on the
        // event dispatch thread.
        timer.setRepeats(false);
        timer.start();
    }
}
