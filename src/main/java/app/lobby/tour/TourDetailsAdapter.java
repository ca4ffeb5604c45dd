/*
 * Exposes the tournament held by a TournamentSource through the TourDetailsSource getters. It
 * reads every value fresh from holder.get() on each call and caches nothing. Most getters pass one
 * Tournament2 value through unchanged: getLevelUpRuleType maps a stored index to an enum, and
 * getBuyInText formats the entry fee. setActive and every tournament event both end in onActivate,
 * so a visibility change and a data change trigger the same refresh. Getters that read tournament
 * data dereference the held tournament with no null check; hasTour is the null test, and isActive
 * folds it in.
 */
package app.lobby.tour;

import app.base.BaseController;

import app.client2.Tournament2;

import app.display.TicketFormatter;

import app.i18n.Credits;

import app.lobby2.TournamentSource;

import game.rules.AddonInfo;
import game.rules.BettingType;
import game.rules.GameType;
import game.rules.LevelUpRuleType;
import game.rules.RebuyInfo;

import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;

import lingo.MessageProvider;

import time.Timestamp;

public class TourDetailsAdapter extends BaseController implements
TourDetailsSource, TournamentEventListener {

	/**
	 * Visibility flag, written only by setActive; isActive combines it with hasTour.
	 */
	private boolean active;
	private TournamentSource holder;

	public TourDetailsAdapter(TournamentSource gameHolder,
			MessageProvider provider) {
		super(provider);
		this.holder = gameHolder;
	}

	@Override
	public Timestamp getStartTime() {
		Timestamp startTime;
		if (tournament().hasPlayers()) {
			startTime = tournament().getActualStart();
		} else {
			startTime = tournament().getStartingChips();
		}
		return startTime;
	}

	@Override
	public GameType getGameType() {
		return tournament().getGameState();
	}

	@Override
	public BettingType getBettingType() {
		return tournament().getBettingType();
	}

	@Override
	public int getMaxSeats() {
		return tournament().getRebuyCount();
	}

	@Override
	public Credits getPrizePool() {
		return tournament().getBuyIn();
	}

	@Override
	public Credits getPrizePoolAdded() {
		return tournament().getRebuyAmount();
	}

	@Override
	public Credits getStartingStack() {
		return tournament().getInitialStack();
	}

	@Override
	public String getAboutText() {
		return tournament().getTableLabel();
	}

	@Override
	public int getTopPositionsPaid() {
		return tournament().getRound();
	}

	@Override
	public LevelUpRuleType getLevelUpRuleType() {
		// The level-up type is stored as an index, and LevelUpRuleType.fromIndex turns it into the
		// enum value.
		return LevelUpRuleType.fromIndex(tournament().getLevelStructure()
				.getLevelUp().getType());
	}

	@Override
	public int getLevelUpLength() {
		// getLength is not an int, so it is cast down to the int the interface returns.
		return (int) tournament().getLevelStructure().getLevelUp().getLength();
	}

	@Override
	public int getLevelUpHands() {
		return tournament().getLevelStructure().getLevelUp().getHands();
	}

	@Override
	public Credits getPrizePoolGuaranteed() {
		return tournament().getAddonCost();
	}

	@Override
	public String getReferenceName() {
		return tournament().getName();
	}

	@Override
	public boolean isTournamentReplaced() {
		// Always false here, so the presenter never scrolls the panel back to the top when it
		// refreshes.
		return false;
	}

	@Override
	public String getBuyInText() {
		// A new TicketFormatter is built on each call from the layout delegate, and formatCaption
		// gets both the ticket-prize flag and the entry fee.
		return new TicketFormatter(getLayoutDelegate()).formatCaption(
				tournament().isTicketPrize(), tournament().getEntryFee());
	}

	public void setActive(boolean activeGame) {
		this.active = activeGame;
		// The flag is stored before the refresh so that isActive already returns the new value
		// when onActivate runs; onActivate is not defined in this class.
		onActivate();
	}

	private Tournament2 tournament() {
		return holder.get();
	}

	@Override
	public boolean hasStartTime() {
		return true;
	}

	public boolean isRunning() {
		return tournament().hasPlayers();
	}

	@Override
	public boolean hasTour() {
		return tournament() != null;
	}

	@Override
	public void onEvent(TournamentEvent e) {
		// Every tournament event, whatever its kind, triggers the same refresh as a visibility
		// change.
		onActivate();
	}

	@Override
	public boolean isStarted() {
		return tournament().noPlayers();
	}

	@Override
	public AddonInfo getAddonInfo() {
		return holder.get().getAddonPolicy();
	}

	@Override
	public RebuyInfo getRebuyInfo() {
		return holder.get().getRebuyPolicy();
	}

	@Override
	public boolean isActive() {
		// False whenever no tournament is held, even while the tab is shown.
		return active && hasTour();
	}
}
