/*
 * Connects a TourDetailsSource to the details tab. Showing or hiding the tab sets the source's
 * active flag, and onActivate does the refresh: it reads every value from the source and pushes
 * formatted strings to the TournamentInfoPanel sink. The constructor registers the presenter as a
 * listener on the source. When the source is inactive or holds no tournament, nothing is read and
 * only the panel's visibility is updated.
 */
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
		// Values are read only when the source is active and holds a tournament, because the
		// adapter's getters dereference the tournament without a check.
		if (isActive && !isTourMissing()) {
			AddonInfo addonInfo = fetchAddonInfo();
			RebuyInfo rebuyInfo = fetchRebuyInfo();
			applyDetails(addonInfo, rebuyInfo);
			// With TourDetailsAdapter, hasStartTime is always true, so applyTourInfo is the path
			// taken.
			if (source.hasStartTime()) {
				applyTourInfo();
			} else {
				applyPlayerLimit();
			}
			if (source.isTournamentReplaced()) {
				panel.scrollToTop();
			}
			panel.setVisible(true);
			panel.repaint();
		} else {
			// With TourDetailsAdapter, isActive already includes hasTour, so reaching this branch
			// means false and the panel is hidden.
			panel.setVisible(isActive);
		}
	}

	private void applyPlayerLimit() {
		int count = source.getMaxSeats();
		sink.setStartDate(count);
		sink.clearMessage();
	}

	private void applyTourInfo() {
		Timestamp startTime = source.getStartTime();
		sink.updateInfo(startTime, source.getPrizePoolAdded(),
				source.getPrizePoolGuaranteed(), fetchAddonInfo(), fetchRebuyInfo());
		applyStatus();
	}

	private void applyStatus() {
		// If neither flag holds, the sink's message is left as it was.
		if (source.isStarted()) {
			sink.showTournamentInfo();
		} else if (source.isRunning()) {
			sink.clearMessage();
		}
	}

	private boolean isTourMissing() {
		return !source.hasTour();
	}

	private AddonInfo fetchAddonInfo() {
		return source.getAddonInfo();
	}

	private RebuyInfo fetchRebuyInfo() {
		return source.getRebuyInfo();
	}

	private void applyDetails(AddonInfo addonInfo, RebuyInfo rebuyInfo) {
		// Nine values go in one call, and their order must match setDetails; the sink itself turns
		// the paid-positions count into text.
		sink.setDetails(source.getStartingStack().format(),
				source.getPrizePool().format(), source.getAboutText(),
				source.getBuyInText(),
				source.getBettingType().getShortLabel(), source
				.getGameType().getShortLabel(),
				buildLevelUpRuleText(), sink.getTopPositionsText(source
						.getTopPositionsPaid()), source.getReferenceName());
		// Rebuy and addon amounts are shown in the prize pool's currency.
		Wallet currency = source.getPrizePool().getType();
		sink.setRebuyInfo(rebuyInfo, currency);
		sink.setAddonInfo(addonInfo, currency);
	}

	/**
	 * Passed to the formatter as level-up hands, then level-up length.
	 */
	private String buildLevelUpRuleText() {
		LevelUpRuleType ruleType = source.getLevelUpRuleType();
		int hands = source.getLevelUpHands();
		int length = source.getLevelUpLength();
		return sink.formatLevelUpRule(ruleType, hands, length);
	}
}
