package app.client2;

import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.events5.TournamentEventType;
import app.i18n.Credits;
import app.listener.ChangeListener2;

/**
 * Passes the events of the tournament a table belongs to on to the table's pot listeners, so the
 * dealer log and hand history see breaks, rebuys, add-ons, moves and the end of the tournament
 * (the level's new blinds come with the table's own 1106, ShowdownResultHandler). Registered
 * through Table.addTournamentListener.
 */
class PotListenerAdapter implements TournamentEventListener {

	private final ChangeListener2 pot;

	PotListenerAdapter(ChangeListener2 pot) {
		this.pot = pot;
	}

	public void onEvent(TournamentEvent event) {
		TournamentEventType type = event.getType();
		Object[] args = event.getArguments();
		if (type == TournamentEventType.BREAK_STARTED) {
			pot.onTimeChanged(((Number) args[0]).longValue());
		} else if (type == TournamentEventType.BREAK_ENDED) {
			pot.onFinish();
		} else if (type == TournamentEventType.BREAK_IS_UPCOMING) {
			pot.onInit();
		} else if (type == TournamentEventType.TOURNAMENT_FINISHED) {
			pot.onPause();
		} else if (type == TournamentEventType.REBUY_PERFORMED) {
			pot.onNamedRemoved((String) args[0], (Credits) args[1]);
		} else if (type == TournamentEventType.REBUY_PERIOD_ENDED) {
			pot.onResume();
		} else if (type == TournamentEventType.ADDON_PERFORMED) {
			pot.onKeyChanged((String) args[0]);
		} else if (type == TournamentEventType.ADDON_STARTED) {
			pot.onStop();
		} else if (type == TournamentEventType.ADDON_ENDED) {
			pot.onReset();
		} else if (type == TournamentEventType.ADDON_IS_UPCOMING) {
			pot.onRefresh();
		} else if (type == TournamentEventType.PLAYER_MOVED) {
			pot.onRangeChanged(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
		} else if (type == TournamentEventType.PLAYER_FINISHED) {
			pot.onIndexChanged(((Number) args[0]).intValue(), (BuyInOptions) args[1]);
		}
	}
}
