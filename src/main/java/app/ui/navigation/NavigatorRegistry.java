package app.ui.navigation;

import app.lobby5.GameCategory;
import app.sessions.SessionId;

/**
 * A registry used for managing {@link TournamentNavigator}s - components that can
 * be used to navigate the user to an existing tournament session.
 */
public interface NavigatorRegistry {
	/**
	 * One navigator per category; registering a second for the same category throws.
	 */
	void register(GameCategory category, TournamentNavigator navigator);
		
	void hide();
	void selectLobby(GameCategory category);	
	void navigate(SessionId session);
}
