/*
 * Controller that listens to the table's deck state player events. It calls setActive3(true) when
 * a reconnect decision is awaited and setActive3(false) once the player is connected again.
 */
package ui.reconnect2;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.GameModel;
import app.game2.TableContext;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;

public class ReconnectWatcher extends BaseController implements GameEventListener {

	private TableContext gameContext;
	private GameModel owner;
	
	public ReconnectWatcher(VisibilityListener listener,
			TableContext gameContext) {
		super(listener, gameContext.getResources());
		this.gameContext= gameContext;
		setOwner(gameContext.getGameModel());
		// Subscribes during construction, so the owner must call unsubscribe to stop receiving
		// events; ReconnectDialog does this in dispose.
		subscribe();
	}

	public void setOwner(GameModel owner) {
		this.owner= owner;
	}

	void subscribe() {
		gameContext.getTable().getDeckState().addListener(this);
	}

	void unsubscribe() {
		gameContext.getTable().getDeckState().removeListener(this);
	}

	public void onEvent(PlayerEvent e) {
		if (e.getType() == PlayerEventType.WAITING_FOR_RECONNECT_DECISION) {
			setActive3(true);
		} else if (e.getType() == PlayerEventType.CONNECTED && isActive()) {
			setActive3(false);
		}
	}
}
