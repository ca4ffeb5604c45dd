/*
 * Maps each game category to at most one TournamentNavigator and sends a navigation request to a
 * registered navigator that accepts the session. A successful navigate selects that navigator's
 * category as the current lobby, moves to the session, then hides the frame container.
 */
package app.ui.navigation;

import app.client2.LobbySelection;
import app.frame.FrameContainer;
import app.lobby5.GameCategory;
import app.log.Logger2;
import app.sessions.SessionId;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NavigatorRegistryImpl implements NavigatorRegistry {
	
	private LobbySelection session;
	private FrameContainer view;
	private Map navigators;

	public NavigatorRegistryImpl(LobbySelection session, FrameContainer frameContainer) {
		this.session = session;
		this.view = frameContainer;
		this.navigators = new HashMap();
	}

	public void register(GameCategory category, TournamentNavigator navigator) {
		// Registering a second navigator for the same category throws instead of replacing the
		// first.
		if (navigators.containsKey(category))
			throw new IllegalStateException(
				"There is already a TournamentNavigator registered for the LobbyTopView: "
				+ category);
		
		navigators.put(category, navigator);
	}
	
	public void hide() {
		view.hide();
	}
	
	public void selectLobby(GameCategory game) {
		session.setSelectedLobby(game);
		view.hide();
	}
	
	public void navigate(SessionId session) {
		Map.Entry entry = findNavigator(session);
		if (entry == null) {
			Logger2.getInstance().warn(this,
					"Couldn't find any TournamentNavigator that can handle "
					+ "a request to navigate to the session: " + session);
			return;
		} else {
			GameCategory game = (GameCategory) entry.getKey();
			TournamentNavigator navigator = (TournamentNavigator) entry.getValue();
			
			// The parameter shadows the field, so this.session is the lobby selection and session
			// is the target.
			this.session.setSelectedLobby(game);
			navigator.navigateTo(session);
			view.hide();
		}
		
	}
	
	private Map.Entry findNavigator(SessionId session) {		
		// HashMap order is unspecified, so if two navigators accept the same session, which one is
		// used is not fixed.
		for (Iterator it = navigators.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry entry = (Map.Entry)it.next();
			
			TournamentNavigator navigator =
				(TournamentNavigator) entry.getValue();
			
			if (navigator.canNavigateTo(session)) {
				return entry;
			}
		}
		
		return null;
	}

}
