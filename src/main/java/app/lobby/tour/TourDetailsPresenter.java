package app.lobby.tour;

import app.base.BaseComponent;
import app.base.VisibilityListener;

import app.i18n.Wallet;

import game.rules.AddonInfo;
import game.rules.LevelUpRuleType;
import game.rules.RebuyInfo;

import app.tabs.TabContent;

import java.awt.Component;

import lingo.MessageProvider;

import time.Timestamp;

/**
 * Copies tournament details from the source into the sink and shows or hides the panel.
 */
public class TourDetailsPresenter extends BaseComponent implements TabContent,
VisibilityListener {

	private TourDetailsPanel panel;
	private TourDetailsSource source;
	private TournamentInfoPanel sink;

	public TourDetailsPresenter(TourDetailsSource source,
			TourDetailsPanel panel, MessageProvider provider,
			TournamentInfoPanel sink) {
		super(provider);
		this.panel = panel;
		this.source = source;
		this.sink = sink;
		setWindow(panel);
		// Runs one update for the current state before subscribing, so the panel starts in sync.
		setState(this.source);
		this.source.addListener(this);
	}

	@Override
	public void show() {
		this.source.setActive(true);
	}

	public void hide() {
		this.source.setActive(false);
	}

	@Override
	public Component getComponent() {
		return panel.getContainer();
	}

	@Override
	public void onActivate() {
		boolean isActive = source.isActive();
		// The tournament must be present before any getter is called, because the adapter getters
		// dereference it.
		if (isActive && !isTourMissing()) {
			AddonInfo playerInfo = fetchPlayerInfo();
			RebuyInfo timeInfo = fetchTimeInfo();
			applyDetails(playerInfo, timeInfo);
			// With TourDetailsAdapter, isEnabled is always true, so applyTourInfo is the path
			// taken.
			if (source.isEnabled()) {
				applyTourInfo();
			} else {
				applyPlayerLimit();
			}
			if (source.isHidden()) {
				panel.scrollToTop();
			}
			panel.setVisible(true);
			panel.repaint();
		} else {
			// Inactive hides the panel. Active without a tournament stays visible with its
			// previous contents.
			panel.setVisible(isActive);
		}
	}

	private void applyPlayerLimit() {
		int count = source.getStartingStack();
		sink.setStartDate(count);
		sink.clearMessage();
	}

	private void applyTourInfo() {
		Timestamp tourData = source.getTourData();
		sink.updateInfo(tourData, source.getRebuyAmount(),
				source.getAddonAmount(), fetchPlayerInfo(), fetchTimeInfo());
		applyStatus();
	}

	private void applyStatus() {
		// isStarted is checked first. When neither check holds, the sink is left unchanged.
		if (source.isStarted()) {
			sink.showTournamentInfo();
		} else if (source.isRunning()) {
			sink.clearMessage();
		}
	}

	private boolean isTourMissing() {
		return !source.hasTour();
	}

	private AddonInfo fetchPlayerInfo() {
		return source.getPlayerInfo();
	}

	private RebuyInfo fetchTimeInfo() {
		return source.getTimeInfo();
	}

	private void applyDetails(AddonInfo playerInfo, RebuyInfo timeInfo) {
		sink.setDetails(source.getPrizePoolAmount().format(),
				source.getBuyInAmount().format(), source.getGameTypeName(),
				source.getDescriptionText(),
				source.getSchedule().getShortLabel(), source
				.getLevelSchedule().getShortLabel(),
				buildReferenceText(), sink.getTopPositionsText(source
						.getLevelDuration()), source.getReferenceName());
		// Rebuy and addon amounts are shown in the buy-in's currency.
		Wallet currency = source.getBuyInAmount().getType();
		sink.setRebuyInfo(timeInfo, currency);
		sink.setAddonInfo(playerInfo, currency);
	}

	/**
	 * Passed to the formatter as addon chips, then rebuy chips.
	 */
	private String buildReferenceText() {
		LevelUpRuleType ruleType = source.getCurrency();
		int addonChips = source.getAddonChips();
		int rebuyChips = source.getRebuyChips();
		return sink.formatLevelUpRule(ruleType, addonChips, rebuyChips);
	}
}
