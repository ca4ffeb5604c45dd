/*
 * Base for lobby screens tied to one game category. The constructor registers the screen with the
 * lobby selection. On each top-lobby view load, the screen shows its container only when its
 * category is the selected one.
 */
package lobby3;

import app.base.BaseComponent;
import app.client2.LobbySelection;
import app.lobby5.GameCategory;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;
import app.events5.ViewType;
import lingo.MessageProvider;

public abstract class AbstractLobbyScreen extends BaseComponent implements ViewEventListener {
    protected LobbySelection screenManager;
    private GameCategory targetState;

    public AbstractLobbyScreen(MessageProvider messageProvider, LobbySelection screenManager, GameCategory targetState) {
        super(messageProvider);
        this.screenManager = screenManager;
        this.targetState = targetState;
        screenManager.addListener(this);
    }

    @Override
	public void onLoaded(ViewEvent viewEvent) {
        if(ViewType.LOBBY_TOP_VIEW.equals(viewEvent.getView())) {
            // Categories are compared by identity. The window must be a LobbyPanel, or the casts
            // below throw.
            boolean isSelected = screenManager.getSelectedLobby() == targetState;

            ((LobbyPanel) getWindow()).getContainer().setVisible(isSelected);

            if (isSelected) {
                ((LobbyPanel) getWindow()).getSelectedTab().notifyRemoved();
            }
        }
    }
}
