/*
 * Decides whether the tabs are active from the lobby selection and the login state, and registers
 * itself with both sources when it is built. A login change to logged in or reconnecting, or the
 * loading of a lobby top or sub view, sets activity to whether both the category and the type are
 * allowed. Any other login state turns the tabs off.
 */
package app.tabs;

import java.util.Set;

import app.base.BaseController;
import app.client2.LobbySelection;
import app.lobby5.GameCategory;
import app.lobby5.GameType;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import app.events5.ViewEvent;
import app.events5.ViewEventListener;
import app.events5.ViewType;

public class VisibilityController extends BaseController implements LoginStateListener, ViewEventListener {
	
	private Set allowedTypes;
	private LobbySelection selectionSource;
	private Set allowedStates;

	public VisibilityController(LobbySelection selection, Set allowedTypes, Set allowedStates, LoginController controller) {
		this.selectionSource = selection;
		this.allowedTypes = allowedTypes;
		this.allowedStates = allowedStates;
		selectionSource.addListener(this);
		controller.addListener(this);
	}
	
	/**
	 * Views other than the two lobby views leave activity unchanged.
	 */
	public void onLoaded(ViewEvent event) {
        if (event.getView().equals(ViewType.LOBBY_TOP_VIEW) || event.getView().equals(ViewType.LOBBY_SUB_VIEW)) {
        	setActive3(shouldShow());
        }
	}
	
	public void onLoginStateChanged(LoginState state) {
		if (state == LoginState.LOGGED_IN || state == LoginState.RECONNECTING) {
			setActive3(shouldShow());
		} else {
			setActive3(false);
		}
	}

	/**
	 * Both sets must match; for example, an allowed category with a sub-view type missing from
	 * allowedStates turns the tabs off.
	 */
	private boolean shouldShow() {
		GameCategory category = selectionSource.getSelectedLobby();
		GameType type = selectionSource.getSubView();
		return allowedTypes.contains(category) && allowedStates.contains(type);
	}

}
