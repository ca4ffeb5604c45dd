/*
 * Shows whether the client is marked away and sends away or back requests when the box is toggled.
 * It listens to the deck state and, when the game reports isActive, to that game as a tournament.
 * refreshState disables the box for a tournament that is cancelled, finished, frozen or
 * unavailable, and copies the away flag into the mark whether or not the box is enabled.
 */
package R;

import app.base.ActionHandler;
import app.client2.Table;
import app.client2.Tournament2;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.game2.TableContext;
import app.pic.layout.PicLabelLayout;
import game.rules.TableEventListener;
import tournament.model.TournamentStatus;

public class PlayerAwayPanel extends PanelBase implements ActionHandler, TournamentEventListener, GameEventListener {

	private TableEventListener handler;
	private TableContext table;

	public PlayerAwayPanel(TableEventListener handler, TableContext table, PicLabelLayout layout) {
		super(layout, table.getComponentBuilder());
		this.handler = handler;
		this.table = table;
		subscribeSeat();
	}

	@Override
	public void resetState() {
		super.resetState();
		refreshState();
	}

	@Override
	public void dispose() {
		unsubscribeSeat();
	}

	private void refreshState() {
		boolean enabled = true;
		Table n = table.getTable();
		// The cast on the next line needs an active game to be a Tournament2; any other type
		// throws ClassCastException.
		if (n.getGame().isActive()) {
			Tournament2 tournament = (Tournament2) n.getGame();
			enabled =
				(tournament.getState() != TournamentStatus.CANCELLED) && (tournament.getState() != TournamentStatus.FINISHED) && (tournament.getState() != TournamentStatus.FROZEN)
					&& (tournament.getState() != TournamentStatus.UNAVAILABLE);
		}
		setEnabled(enabled);
		boolean away = n.getDeckState().isAway();
		((CheckBoxPanel) getWindow()).setChecked(away);
	}

	private void subscribeSeat() {
		Table n = table.getTable();
		n.getDeckState().addListener(this);
		// unsubscribeSeat repeats this isActive check at dispose time.
		if (n.getGame().isActive()) {
			((Tournament2) n.getGame()).addListener(this);
		}
	}

	private void unsubscribeSeat() {
		Table n = table.getTable();
		n.getDeckState().removeListener(this);
		if (n.getGame().isActive()) {
			((Tournament2) n.getGame()).removeListener(this);
		}
	}

	@Override
	public void onEvent(PlayerEvent event) {
		if (event.getType() == PlayerEventType.PLAYER_AWAY) {
			refreshState();
		}
	}

	@Override
	public void onEvent(TournamentEvent event) {
		if (event.getType() == TournamentEventType.TOURNAMENT_FINISHED) {
			// Only disables; the mark is untouched, and a later resetState or PLAYER_AWAY event
			// recomputes enablement from the tournament state.
			setEnabled(false);
		}
	}

	@Override
	public void onAction(String str) {
		// A checked box calls requestIAmAway, an unchecked one requestIAmBack.
		if (((CheckBoxPanel) getWindow()).isChecked()) {
			this.handler.requestIAmAway(table.getTableId());
		} else {
			this.handler.requestIAmBack(table.getTableId());
		}
	}
}
