/*
 * Tracks the lobby row of the currently selected scheduled or sit-and-go tournament and serves its
 * fields through the TourDetailsSource getters. The constructor subscribes this object to the
 * lobby model. Each list event for the sub-view on screen re-reads the selected row, records
 * whether it is a different row from the previous one, and calls onActivate while that flag is
 * set. Most getters read the tournament field directly, so they need a row to have arrived through
 * onEvent; hasTour is the check that tolerates a missing row. Add-on and re-buy details come from
 * the two injected sources rather than from the row itself.
 */
package app.lobby.tour;

import app.base.BaseController;
import app.client2.GameModel;
import app.client2.LobbyModel;
import app.display.TicketFormatter;
import app.events5.ListEvent;
import app.events5.ListEventListener;
import app.i18n.Credits;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.membership.AddonSettingsSource;
import app.membership.LevelInfoSource;
import common.Assert;
import game.rules.AddonInfo;
import game.rules.BettingType;
import game.rules.GameType;
import game.rules.LevelUpRuleType;
import game.rules.RebuyInfo;
import lingo.MessageProvider;
import time.Timestamp;

public class ScheduledTournament extends BaseController implements TourDetailsSource, ListEventListener {

	/**
	 * Null until the first matching list event. Each later event replaces it, and it can become
	 * null again if the lobby has no row for the selected id.
	 */
	private LobbyRow tournament;
	private GameModel context;
	/**
	 * Reads true only during the onActivate call made from onEvent when the new row differs from
	 * the old one; it is reset right after.
	 */
	private boolean tournamentReplaced;
	private boolean active = false;
	private LevelInfoSource addonInfoSource;
	private AddonSettingsSource rebuyInfoSource;

	
	public ScheduledTournament(GameModel context, MessageProvider textBundle, LevelInfoSource addonInfoSource, AddonSettingsSource rebuyInfoSource) {
		super(textBundle);
		this.addonInfoSource = addonInfoSource;
		this.rebuyInfoSource = rebuyInfoSource;
		// Subscribing here means list events can arrive as soon as construction finishes.
		attach(context);
	}
	
	
	void attach(GameModel context) {
		this.context = context;
		this.context.getLobbyModels().getLobbyModel().addListener(this);
	}
	
	
	/**
	 * A row with a waiting-list id counts as having no fixed start time; any other row counts as
	 * having one. Needs a non-null row.
	 */
	public boolean hasStartTime() {
		return !tournament.hasWaitingListId();
	}
	
	
	public Timestamp getStartTime() {
		// Both checks state preconditions: callers test hasStartTime first, and the row must carry
		// the start-time attribute.
		Assert.assertTrue(hasStartTime(), "Should only be called for scheduled tournaments");
		Assert.assertTrue(tournament.getAttributes().hasAttribute(LobbyKey.TOURNAMENT_START_TIME), "Scheduled tournaments should have a start time");
		return tournament.getStartTime();
	}
	
	
	public GameType getGameType() {
		return tournament.getGameType();
	}
	
	
	public BettingType getBettingType() {
		return tournament.getBettingType();
	}
	
	
	public int getMaxSeats() {
		return tournament.getMaxSeats();
	}



	public Credits getPrizePool() {
		return tournament.getPrizePool();
	}
	
	
	public Credits getPrizePoolAdded() {
		return tournament.getPrizePoolAdded();
	}
	
	
	public Credits getStartingStack() {
		return tournament.getStartingStack();
	}
	
	
	public String getAboutText() {
		return tournament.getAbout();
	}
	
	
	public int getTopPositionsPaid() {
		return tournament.getTopPositionsPaid();
	}
	
	
	public LevelUpRuleType getLevelUpRuleType() {
		return tournament.getLevelUpRuleType();
	}
	
	
	public int getLevelUpLength() {
		return tournament.getLevelUpLength();
	}
	
	
	public int getLevelUpHands() {
		return tournament.getLevelUpHands();
	}

	
	public LobbyRow getTournamentRow() {
		return tournament;
	}
	
	
	public Credits getPrizePoolGuaranteed() {
		return tournament.getPrizePoolGuaranteed();
	}

	
	public String getReferenceName() {
		// Waiting-list rows are named by their numeric id as text, so id 4711 gives "4711"; other
		// rows use the tournament reference string.
		if (hasWaitingListId()) {
			return Long.toString(tournament.getWaitingListId());
		} else {
			return tournament.getTournamentReference();
		}
	}


	public boolean hasWaitingListId() {
		return tournament.hasWaitingListId();
	}


	public boolean isRunning() {
		return tournament.isSitAndGo();
	}


	public boolean isStarted() {
		return tournament.isScheduled();
	}


	public boolean isTournamentReplaced() {
		return tournamentReplaced;
	}


	public String getBuyInText() {
		// A new formatter is built on each call from the controller's layout delegate and formats
		// the whole row.
		return new TicketFormatter(getLayoutDelegate()).format(getTournamentRow());
	}
	
	
	public boolean hasTour() {
		// The only getter safe with no row: it returns false for null or for a row whose isValid
		// is false.
		return tournament != null && tournament.isValid();
	}
	
	
	public AddonInfo getAddonInfo() {
		// Passes the current row, which may be null, to the injected source.
		return addonInfoSource.getAddonInfo(tournament);
	}
	
	
	public RebuyInfo getRebuyInfo() {
		return rebuyInfoSource.getRebuyInfo(tournament);
	}


	public void setActive(boolean active) {
		this.active = active;
		// onActivate runs on every call, whether or not the flag actually changed.
		onActivate();
	}
	
	
	@Override
	public boolean isActive() {
		return active;
	}


	public void onEvent(ListEvent listevent) {
		// Events are ignored until a lobby selection with a sub-view exists.
		if (context.getLobbyModels().getLobbySelection() == null) {
			return;
		}
		
		if (context.getLobbyModels().getLobbySelection().getSubView() == null) {
			return;
		}
		
		// Handles only events for the list currently shown, compared by identity, not equals.
		if (context.getLobbyModels().getLobbySelection().getSubView() == listevent.getList()) {		
			app.lobby5.GameType typeFilter = listevent.getList();
			// Lists of any other type leave the current row as it is.
			if (typeFilter.isScheduled() ||  typeFilter.isSng()) {
				LobbyModel lobby = context.getLobbyModels().getLobbyModel();
				// Looks up the selected row id for that list and fetches the row; updatedRow may
				// be null.
				app.lobby3.LobbyRowId index = lobby.getSelectedRowId(typeFilter);
				LobbyRow updatedRow = lobby.getRow(typeFilter, index);

				if (tournament != null) {
					// tournamentReplaced is true when the row changed or either row id is missing.
					// It is false when the same row was refreshed.
					if (tournament.getRowId() == null || updatedRow == null ||  updatedRow.getRowId() == null) {
						tournamentReplaced = true;
					} else {
						tournamentReplaced = !updatedRow.getRowId().equals(tournament.getRowId());
					}
				} else {
					// With no previous row, any incoming row counts as a replacement.
					tournamentReplaced = true;
				}
				// The row is swapped before onActivate, so code reacting to it sees the new data
				// together with the replaced flag.
				tournament = updatedRow;
				onActivate();
				// After this reset, isTournamentReplaced reads false until the next replacing
				// event.
				tournamentReplaced = false;
			}
		}
	}
}
