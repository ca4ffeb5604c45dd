package app.chat2;

import app.client2.BuyInOptions;
import app.client2.Tournament;
import app.listener.NoOpListener;

/**
 * Listens to the table of the owning game chat.
 */

class SessionWatcher extends NoOpListener {
	final GameChatDialogPresenter owner;

	SessionWatcher(GameChatDialogPresenter owner) {
		this.owner = owner;
	}

	@Override
    public void onError(String playerId) {
		// Refreshes only when the string equals this player's id.
		if (this.matchesSession(playerId)) {
            this.owner.refreshView();
        }
	}

	@Override
	public void onHeaderChanged(Tournament t, boolean isSimPlayGame, BuyInOptions buyIn) {
		// Keep chat available for a minute, then go back to the default state
		if (this.matchesSession(t.getNickname())) {
			this.owner.markEliminated();
			// 60 * 1000 ms is 60 s. The task handle is stored so that dispose can run it.
			this.owner.timeoutHandle = this.owner.scheduler.schedule(60 * 1000, new RefreshTask(this));
		}
	}
	/**
	 * Matches only on exact equality with the owner's playerId.
	 */
	private boolean matchesSession(String playerId) {
		return owner.playerId.equals(playerId);
	}

	@Override
	public void onOpen() {
		// The room tag is built from the table's server table id, and tournament tables get the "T5"
		// form.
		String game = ReportTag.toGaString(Long.toString(this.owner.game.getTable().getTableId()), this.owner.game.isTournament());
		// Opens the chat only once, since openChat asserts that no session exists yet.
		if (!((ChatDialogModel) this.owner.getStateProvider()).isOpen()) {
			((ChatDialogModel) this.owner.getStateProvider()).openChat(game);
		}
	}

}
