package app.ui.navigation;

import app.sessions.SessionId;

/**
 * Navigates the user to an existing tournament session. Each navigator is
 * registered with a {@link NavigatorRegistry} for one game category.
 * 
 * @see NavigatorRegistryImpl
 */
public interface TournamentNavigator {
	/**
	 * NavigatorRegistryImpl calls navigateTo only after this returns true.
	 */
	boolean canNavigateTo(SessionId session);	
	void navigateTo(SessionId session);
}
