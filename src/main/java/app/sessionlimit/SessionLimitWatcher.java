/*
 * Registers itself with the user session at construction and, through the inherited onActivate,
 * activates when the session time limit event arrives; other account events are ignored.
 */
package app.sessionlimit;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.ClientUserInfo;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;

public class SessionLimitWatcher extends BaseController implements AccountEventListener {
	
	private final ClientUserInfo session;
	
	public SessionLimitWatcher(VisibilityListener listener, ClientUserInfo session) {
		super(listener);
		
		this.session = session;
		
		session.addListener(this);
	}
	
	public void onEvent(AccountEvent event) {
		if (event.getType() == AccountEventType.SESSION_BASED_TIME_LIMIT_REACHED) {
			onActivate();
		}
	}
	
	/**
	 * Returns the session's time-used value as is.
	 */
	public long getRemainingTime() {
		return session.getSessionTimeUsed();
	}

}
