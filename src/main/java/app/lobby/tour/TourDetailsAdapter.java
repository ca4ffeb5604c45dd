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

/**
 * Every call rereads holder.get(), so a replaced tournament is picked up without rebuilding the
 * adapter.
 */
public class TourDetailsAdapter extends BaseController implements
TourDetailsSource, TournamentEventListener {

	private boolean active;
	private TournamentSource holder;

	public TourDetailsAdapter(TournamentSource gameHolder,
			MessageProvider provider) {
		super(provider);
		this.holder = gameHolder;
	}

	@Override
	public Timestamp getTourData() {
		// Uses the chip stack once players are present, otherwise the starting chips.
		Timestamp tourData;
		if (tournament().hasPlayers()) {
			tourData = tournament().getChipsStack();
		} else {
			tourData = tournament().getStartingChips();
		}
		return tourData;
	}

	@Override
	public GameType getLevelSchedule() {
		return tournament().getGameState();
	}

	@Override
	public BettingType getSchedule() {
		return tournament().getBettingType();
	}

	@Override
	public int getStartingStack() {
		return tournament().getRebuyCount();
	}

	@Override
	public Credits getBuyInAmount() {
		return tournament().getBuyIn();
	}

	@Override
	public Credits getRebuyAmount() {
		return tournament().getRebuyAmount();
	}

	@Override
	public Credits getPrizePoolAmount() {
		return tournament().getInitialStack();
	}

	@Override
	public String getGameTypeName() {
		return tournament().getTableLabel();
	}

	@Override
	public int getLevelDuration() {
		return tournament().getRound();
	}

	@Override
	public LevelUpRuleType getCurrency() {
		// Maps the rule's index through fromIndex, so both enumerations must keep the same index
		// order.
		return LevelUpRuleType.fromIndex(tournament().getLevelStructure()
				.getLevelUp().getType());
	}

	@Override
	public int getRebuyChips() {
		// The cast drops whatever part of the rule value does not fit an int.
		return (int) tournament().getLevelStructure().getLevelUp().getLength();
	}

	@Override
	public int getAddonChips() {
		return tournament().getLevelStructure().getLevelUp().getHands();
	}

	@Override
	public Credits getAddonAmount() {
		return tournament().getAddonCost();
	}

	@Override
	public String getReferenceName() {
		return tournament().getName();
	}

	@Override
	public boolean isHidden() {
		return false;
	}

	@Override
	public String getDescriptionText() {
		return new TicketFormatter(getLayoutDelegate()).formatCaption(
				tournament().isTicketPrize(), tournament().getEntryFee());
	}

	/**
	 * onActivate runs after the flag is stored, so isActive already reports the new value inside
	 * it.
	 */
	public void setActive(boolean activeGame) {
		this.active = activeGame;
		onActivate();
	}

	/**
	 * May return null; hasTour is the only null check.
	 */
	private Tournament2 tournament() {
		return holder.get();
	}

	@Override
	public boolean isEnabled() {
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
		onActivate();
	}

	@Override
	public boolean isStarted() {
		return tournament().noPlayers();
	}

	@Override
	public AddonInfo getPlayerInfo() {
		return holder.get().getAddonPolicy();
	}

	@Override
	public RebuyInfo getTimeInfo() {
		return holder.get().getRebuyPolicy();
	}

	/**
	 * Active only while the tab is shown and a tournament is held.
	 */
	@Override
	public boolean isActive() {
		return active && hasTour();
	}
}
