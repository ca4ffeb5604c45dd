package app.frame;

import app.lobby.LobbyController;
import game.rules.TableEventListener;
import handlers.ChangeHandler;

/**
 * Runs on change. While any table is open it shows the lobby popup for this frame. Otherwise
 * it calls start() on the container.
 */
public class ActionSelector implements ChangeHandler {
    private FrameContainer frame;
    private LobbyController action;
    private TableEventListener condition;

    public ActionSelector(TableEventListener condition, FrameContainer frame, LobbyController action) {
        this.condition = condition;
        this.frame = frame;
        this.action = action;
    }

    public void handle() {
        if (condition.hasOpenTables()) {
            action.showPopup(frame);
        } else {
            frame.start();
        }
    }
}
