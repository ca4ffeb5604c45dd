/*
 * Base class for actions that apply one incoming message to the shared GameModel. run() calls the
 * subclass's execute() only when shouldRun() returns true. An AppException thrown there is logged
 * as a message and then as a full stack trace, not rethrown, while any other exception passes
 * through. The class also holds a message provider and resolves which CreditsFactory a table's
 * game uses.
 */
package app.action;

import app.client2.AbstractTableContext;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;
import app.error2.AppException;
import app.i18n.CreditsFactory;
import app.log.Logger2;
import java.io.PrintWriter;
import java.io.StringWriter;
import lingo.EmptyMessageProvider;
import lingo.MessageProvider;

public abstract class GameAction {

	private GameModel context;
	private MessageProvider messageProvider;

	public GameAction(GameModel context) {
		this(context, new EmptyMessageProvider());
	}
	
	public GameAction(GameModel context, MessageProvider messageProvider) {
		this.context = context;
		this.messageProvider = messageProvider;
	}

	public void run() {
		if (shouldRun()) {
		    try {
		        execute();
		    }
		    catch (AppException ex) {
		        Logger2.getInstance().error("An exception occurred in " + getClass() + ". The message is: " + ex.getMessage()); 
		        StringWriter sw = new StringWriter();
		        ex.printStackTrace(new PrintWriter(sw));
		        Logger2.getInstance().error(sw.toString());
		    }
		}
	}
	
	public boolean shouldRun() {
		return true;
	}

	GameModel getGameContext() {
		return context;
	}
	
	abstract void execute();

	
	/**
	 * An active game is cast to Tournament2 and its tournament builder is returned, so every
	 * active game must be a Tournament2 or the cast throws ClassCastException. Any other game
	 * returns its settings policy.
	 */
	public CreditsFactory getCreditsFactory(AbstractTableContext game) {
	    if (game.isActive()) {
	        return ((Tournament2) game).getTournamentBuilder();
	    }
	    return game.getSettingsPolicy();
	}
	
	public CreditsFactory getTableCreditsFactory(Table gameTable) {
	    return getCreditsFactory(gameTable.getGame());
	}


	protected MessageProvider getMessageProvider() {
		return messageProvider;
	}
}
