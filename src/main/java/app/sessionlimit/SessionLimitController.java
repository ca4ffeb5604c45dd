/*
 * Runs the modal session-limit prompt, with a dialog as window and a SessionLimitWatcher as state
 * provider. Activation fills the dialog with hours and minutes from the watcher, marks the watcher
 * active and hides the session ender frame. Dialog clicks return through onAction: extending
 * deactivates the watcher and reschedules the session, and quitting does the same and then runs a
 * quit action.
 */
package app.sessionlimit;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.ClientUserInfo;
import app.context.ComponentBuilder;
import app.frame.ActionSelector;
import app.frame.FrameContainer;
import app.limit.SelfLimitScheduler;
import app.lobby.LobbyController;
import definitions.ConfigDefinitions;
import lingo.Message;
import lingo.TranslationKey;
import game.rules.TableEventListener;
import time.Interval;
import time.Timestamp;

public class SessionLimitController extends BaseComponent implements ActionHandler {

	private SelfLimitScheduler timer;
	private TableEventListener clock;
	
	private FrameContainer sessionEnder;
	private LobbyController quitHandler;

	public SessionLimitController(ConfigDefinitions lobbyConfiguration,
			ClientUserInfo playerInfo, TableEventListener clock, 
			ComponentBuilder uiFactory,
			FrameContainer sessionEnder, LobbyController quitHandler) {
		
		super(true, BaseComponent.LAYER_MODAL, uiFactory.getResources());
		
		this.clock = clock;
		this.sessionEnder = sessionEnder;
		this.quitHandler = quitHandler;
		
		this.timer = new SelfLimitScheduler(playerInfo);
		
		SessionLimitDialog dialog = new SessionLimitDialog(this, uiFactory);
		dialog.show(lobbyConfiguration);
		
		// onActivate and buildInfoText cast getWindow() and getStateProvider() to these exact
		// types, so both must stay set here.
		setWindow(dialog);
		
		setState(new SessionLimitWatcher(this, playerInfo));
	}
	
	@Override
	public void onActivate() {
		String infoText = buildInfoText();
		((SessionLimitDialog)getWindow()).setInfoText(infoText);
		
		((SessionLimitWatcher)getStateProvider()).setActive3(true);
		sessionEnder.hide();
	}
	
	private String buildInfoText() {
		long remainingSessionTime = ((SessionLimitWatcher)getStateProvider()).getRemainingTime();
		
		Interval remaining = new Interval(
				new Timestamp(0L),
				new Timestamp(remainingSessionTime));
		
		int hours = remaining.getHoursPart();
		int minutes = remaining.getMinutesPart();
		
		// Parameters are added to a copy of the translated message: hours first, then minutes,
		// both as decimal strings.
		Message infoMessage = translate(
		  TranslationKey.PLAYER_SELF_LIMIT_SESSION_INFO_TEXT).copy();
		infoMessage.addParam(Integer.toString(hours));
		infoMessage.addParam(Integer.toString(minutes));
		
		return infoMessage.format();
	}

	/**
	 * Names match those sent by SessionLimitDialog; any other name is ignored.
	 */
	public void onAction(String name) {
		if (name.equals("EXTEND")) {
			extend();
		} else if (name.equals("QUIT")) {
			quit();
		}
	}
	
	private void quit() {
		// Extending first deactivates the watcher and reschedules the session before the quit
		// action runs.
		extend();
		createQuitAction().handle();
	}
	
	private void extend() {
		((SessionLimitWatcher)getStateProvider()).setActive3(false);
		timer.rescheduleSession();
	}
	
	private ActionSelector createQuitAction() {
		FrameContainer sessionEnder = this.sessionEnder;
		
		return new ActionSelector(this.clock, sessionEnder, quitHandler);
	}
}
