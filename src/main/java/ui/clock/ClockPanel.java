/*
 * Shows a ClockDialog while the user is logged in or reconnecting, and keeps its time text current
 * with a Swing timer. The constructor creates the dialog with this panel as its action handler,
 * sets a FormattedClockText as the state provider, lays out the dialog, registers for login
 * changes, then builds the timer. Commands from the dialog's buttons are passed on to the
 * LinkSender.
 */
package ui.clock;

import app.base.ActionHandler;
import app.base.BaseComponent;

import app.context.ComponentBuilder;

import app.link.LinkSender;

import app.links.LinkConfigLoader;

import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;

import app.settings2.ClientSettings;

import definitions.ConfigDefinitions;

import lingo.Language;

import time.Clock;

import javax.swing.Timer;

public class ClockPanel extends BaseComponent implements LoginStateListener, ActionHandler {
    private final LinkSender sink;
    private Timer refreshTimer;

    public ClockPanel(ConfigDefinitions definitions, LoginController loginController, ComponentBuilder builder, Clock clock, LinkSender sink, LinkConfigLoader linkLoader, ClientSettings settings) {
        super(false, BaseComponent.LAYER_HIGH, builder.getResources());
        this.sink = sink;
        ClockDialog dialog = new ClockDialog(this, builder, linkLoader);
        this.setWindow(dialog);
        FormattedClockText clockText = new FormattedClockText(Language.getCurrentLocale(), clock);
        // refreshClock later casts the state provider back to FormattedClockText, so the state set
        // here must stay of that type.
        this.setState(clockText);
        ((ClockDialog)this.getWindow()).refresh(definitions);
        this.registerListener(loginController);
        this.createTimer();
    }

    public void refreshClock() {
        ((ClockDialog)this.getWindow()).setClockText(((FormattedClockText)this.getStateProvider()).getFormattedText());
    }

    public void onLoginStateChanged(LoginState state) {
        // Both states show the dialog and start the timer. Its zero initial delay updates the
        // clock at once. Every other state only hides the dialog.
        if (state == LoginState.LOGGED_IN || state == LoginState.RECONNECTING) {
            ((ClockDialog)this.getWindow()).setVisible(true);
            this.refreshTimer.start();
        } else {
            ((ClockDialog)this.getWindow()).setVisible(false);
        }

    }

    @Override
    public boolean isStateActive() {
        // Being active here means only that the dialog is visible.
        return ((ClockDialog)this.getWindow()).isVisible();
    }

    public void onAction(String command) {
        // The command is the link key of the button pressed in the dialog.
        this.sink.send(command);
    }

    private void registerListener(LoginController loginController) {
        loginController.addListener(this);
    }

    // Refreshes the clock every five seconds, the first time right after start.
    private void createTimer() {
        TimerTickListener tickListener = new TimerTickListener(this);
        this.refreshTimer = new Timer(5000, tickListener);
        this.refreshTimer.setInitialDelay(0);
    }
}
