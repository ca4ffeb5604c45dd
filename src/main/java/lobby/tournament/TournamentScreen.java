/*
 * Puts a TournamentView inside the loading overlay panel, with the reconnect dialog on top; both
 * start hidden. The callbacks drive them: onOpen shows loading, onSelect shows the error text,
 * onDismiss shows the dialog, and onRefresh reloads the room by session id and hides the overlay.
 * onAction handles retry by activating and leave by running the action. close unhooks from the
 * dialog, deactivates and closes the view.
 */
package lobby.tournament;

import app.client2.GameModel;
import app.client2.Tournament2;
import app.sessions.SessionId;
import app.callback.Activatable;
import app.callback.NoOpActivatable;
import app.callback.ViewListener;
import app.base.ActionHandler;
import ui.reconnect.ReconnectDialog;

import java.awt.Component;

import javax.swing.JComponent;

public class TournamentScreen implements ViewListener,TournamentView,ActionHandler {

    private TournamentView view;
    private  LoadingPanel header;
    private ReconnectDialog frame;
    private SessionId layout;
    private Action2 action;
    private Activatable listener;
    private GameModel session;


    public TournamentScreen(TournamentView view, LoadingPanel header, ReconnectDialog frame,
                            SessionId layout, Action2 action, GameModel session) {
        this.view = view;
        this.header = header;
        this.frame = frame;
        this.layout = layout;
        this.action = action;
        this.session = session;
        // Placeholder until setListener installs the real activatable, so retry and close before
        // then do nothing.
        listener = new NoOpActivatable();
        this.header.add(view.getComponent());
        this.frame.addListener(this);
        this.header.addOnTop((Component) frame);
        frame.setVisible(false);
        this.header.setVisible(false);
    }


    public void close() {
        frame.removeListener(this);
        listener.deactivate();
        view.close();
    }

    public JComponent getComponent() {
        return header;
    }

    public void setRoom(Tournament2 room) {
        view.setRoom(room);
    }

    @Override
    public void onOpen() {
        header.showLoading();
        frame.setVisible(false);
    }

    @Override
    public void onClose() {
        // NoOp
    }

    @Override
    public void onSelect() {
          header.showError();
    }

    @Override
    public void onDismiss() {
        frame.setVisible(true);
    }

    @Override
    public void onRefresh() {
        // The game model's table for this session id must be a Tournament2, otherwise the cast
        // throws.
        Tournament2 room = (Tournament2) session.getTable(layout);
        view.setRoom(room);
        header.hideOverlay();
    }

    public void setListener(Activatable listener) {
        this.listener = listener;
    }

    public void onAction(String command) {
        // Any command other than these two is ignored; a null command throws here.
        if (command.equals("ACTION_RETRY")) {
            listener.activate();
            frame.setVisible(false);
        } else if (command.equals("ACTION_LEAVE")) {
            action.run();
            frame.setVisible(false);

        }
    }
}
