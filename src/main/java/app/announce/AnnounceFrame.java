/*
 * Connects a presenter, which supplies the status text, to an AnnounceDialog, which shows it,
 * inside a modal-layer component. A Swing timer drives the updates: on each tick TimerTickListener
 * calls refreshDialog, which copies the presenter's current text into the dialog's status label.
 * The timer runs only while the component is enabled. A click on OK reaches onAction and calls
 * setActive3(false) on the presenter, and resetState calls setActive3(true).
 */
package app.announce;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import definitions.ConfigDefinitions;

import javax.swing.Timer;

/** This modal information window takes the user's attention for
 * a period of time, then dismisses itself.
 */
public class AnnounceFrame extends BaseComponent implements ActionHandler {

    /**
     * Refresh timer; only setEnabled starts and stops it.
     */
    private Timer timer;

    public AnnounceFrame(Tournament2 tournament, int period,
                         ConfigDefinitions skin, ComponentBuilder builder) {
        super(true, LAYER_MODAL, builder.getResources());

        // The presenter is installed first because refreshDialog reads its text on every tick.
        setState(new AnnouncePresenter(this, tournament, period, builder.getResources()));
        AnnounceDialog dialog = new AnnounceDialog(this, builder);
        dialog.show(skin, tournament.getDescription());
        setWindow(dialog);

        TimerTickListener e = new TimerTickListener(this);
        // Fires every 100 ms. The zero initial delay makes the first refresh happen as soon as the
        // timer starts.
        timer = new Timer(100, e);
        timer.setInitialDelay(0);
    }

    @Override
    public void setEnabled(boolean on) {
        super.setEnabled(on);
        // While the component is disabled the status label keeps its last text.
        if (on) timer.start();
        else    timer.stop();
    }

    @Override
    public void resetState() {
        getStateProvider().setActive3(true);
    }

    public void onAction(String s) {
        // Any other action string is ignored.
        if (s.equals("ACTION_BUTTON_CLICKED")) {
            getStateProvider().setActive3(false);
        }
    }

    final void refreshDialog() {
        // Reads the presenter's current text and passes it to the dialog's status label.
        getWindow().setStatus(getStateProvider().getStatusText());
    }

    @Override
    public AnnounceDialog getWindow() {
        return (AnnounceDialog) super.getWindow();
    }

    @Override
    public AnnouncePresenter getStateProvider() {
        return (AnnouncePresenter) super.getStateProvider();
    }
}
