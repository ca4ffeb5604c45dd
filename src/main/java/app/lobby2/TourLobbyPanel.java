/*
 * Acts as a facade over the tournament details view. It builds a header panel and, outside compact
 * mode, status, info, title and button panels, then routes each text, button and visibility setter
 * to one of them. The switchable panels sit in a set so that showOnly and hideAllPanels can toggle
 * them together. The ready panel is kept out of that set and is shown on its own by hideSummary.
 * Setters that reach the info, status, title or button panels need a non-compact build, because
 * those fields stay null otherwise.
 */
package app.lobby2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.base.Broadcaster;
import app.base.CopyOnWriteBroadcaster;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.graphics.LayoutConstants;
import app.graphics.OffsetUtils;
import app.tournament3.TournamentLayout;
import definitions.ConfigDefinitions;
import lingo.Message;
import lingo.TranslationKey;

public class TourLobbyPanel extends BasePanel {

	private TourRegistrationPanel headerPanel;
	private TourInfoPanel infoPanel;
	private TourDetailsPanel statusPanel;
	private TourLabelPanel titlePanel;
	/**
	 * Holds every panel that showOnly and hideAllPanels toggle; each one must implement
	 * VisibilityControl, because both loops cast to it.
	 */
	private Set panels = new HashSet();
	/**
	 * Listeners registered by addListener; handed to the header panel at build time.
	 */
	private Broadcaster listeners = new CopyOnWriteBroadcaster();
	private TourDetailsLabelPanel buttonPanel;
	private TourHeaderPanel readyPanel;

	public TourLobbyPanel(ComponentBuilder builder) {
		super(false, builder, new DefaultButtonFactory());
	}

	public void build(ConfigDefinitions defs, boolean compact) {
		final TournamentLayout tourLayoutDef = defs.commonDefs.tourEssentialsPane;

		if (compact) {
			// Compact mode translates the large-panel bounds and the other mode translates the
			// filter bounds, both by the essentials-pane layout.
			setBounds(OffsetUtils.translateRectangle(LayoutConstants.PANEL_BOUNDS_LARGE, tourLayoutDef));
		} else {
			setBounds(OffsetUtils.translateRectangle(LayoutConstants.FILTER_BOUNDS, tourLayoutDef));
		}
		// Built in both modes, and the only panel given the listeners, so its actions are what
		// reach registered handlers.
		headerPanel = new TourRegistrationPanel(defs, getComponentBuilder(), listeners, isModal(), compact);
		panels.add(headerPanel);
		add(headerPanel);
		if (!compact) {
			statusPanel = new TourDetailsPanel(isModal());
			statusPanel.build(defs, getComponentBuilder());
			statusPanel.setVisible(false);
			panels.add(statusPanel);
			add(statusPanel);

			infoPanel = new TourInfoPanel(isModal());
			infoPanel.build(defs, getComponentBuilder());
			infoPanel.setVisible(false);
			panels.add(infoPanel);
			add(infoPanel);
			// In Swing a lower z-order index is painted on top, so the title panel, moved to index
			// 1, is drawn above the info panel.
			setComponentZOrder(infoPanel, 2);

			titlePanel = new TourLabelPanel();
			titlePanel.layoutLabels(defs, getComponentBuilder());
			titlePanel.setVisible(false);
			panels.add(titlePanel);
			add(titlePanel);
			setComponentZOrder(titlePanel, 1);

			buttonPanel = new TourDetailsLabelPanel();
			buttonPanel.build(defs, getComponentBuilder());
			buttonPanel.setVisible(false);
			panels.add(buttonPanel);
			add(buttonPanel);
		}

		readyPanel = new TourHeaderPanel();
		// Runs before the ready panel is built and added. Because the ready panel is not in the
		// set, it is unaffected and is then made visible, so a fresh build starts with the ready
		// panel alone.
		hideAllPanels();
		readyPanel.build(defs, getComponentBuilder());
		readyPanel.setVisible(true);
		add(readyPanel);
	}

	public void setAnteValue(String anteValue) {
		headerPanel.setAnteValue(anteValue);
	}

	public void setStartingChips(String startingChips) {
		headerPanel.setStartingChips(startingChips);
	}

	public void setDetailsVisible(boolean visible) {
		headerPanel.setDetailsVisible(visible);
	}

	public void setFeeVisible(boolean visible) {
		headerPanel.setFeeVisible(visible);
	}

	public void setAnteVisible(boolean visible) {
		headerPanel.setAnteVisible(visible);
	}

	/**
	 * This method and setPrizeCaption both write the header's fee text, so whichever runs last is
	 * the one shown.
	 */
	public void setPrizePool(String text) {
		headerPanel.setFeeText(text);
	}

	public void setPrizeValue(String value) {
		headerPanel.setFeeValue(value);
	}

	public void setTimeText(String text) {
		headerPanel.setAnte(text);
	}

	public void setStatusText(String statusText) {
		headerPanel.setStatus(statusText);
	}

	/**
	 * The header is always updated; the info and status panels exist only after a non-compact
	 * build, hence the null checks.
	 */
	public void setFeeValue(String value) {
		headerPanel.setPrizePool(value);
		if (infoPanel != null) {
			infoPanel.setPrizePoolText(value);
		}
		if (statusPanel != null) {
			statusPanel.setPrizePool(value);
		}
	}

	public void setInfoText(String infoText) {
		headerPanel.setInfo(infoText);
	}

	public void setPrizeCaption(String prizeCaption) {
		headerPanel.setFeeText(prizeCaption);
	}

	public void setBlindsText(String title) {
		infoPanel.setNextLevelTimer(title);
	}

	public void setLevelStaked(String chipsText) {
		infoPanel.setBlindsText(chipsText);
	}

	/**
	 * Every other switchable panel is hidden before the text is set.
	 */
	public void setStatusCaption(String text) {
		showOnly(buttonPanel);
		buttonPanel.setText(text);
	}

	/**
	 * Writes the same text into both the info and status panels, so it needs a non-compact build.
	 */
	public void setTimerText(String timeLeftText) {
		infoPanel.setTourDuration(timeLeftText);
		statusPanel.setTitle(timeLeftText);
	}

	public void setAverageStackText(String text) {
		infoPanel.setAverageStack(text);
	}

	public void setLevelAnte(String text) {
		infoPanel.setAnte(text);
	}

	public void setNextLevelStaked(String text) {
		infoPanel.setNextLevelBlindsText(text);
	}

	public void setNextLevelAnte(String text) {
		infoPanel.setNextLevelInfo(text);
	}

	public void setPlayerCountText(String text) {
		infoPanel.setRemainingPlayers(text);
	}

	public void setRebuyText(String runningText) {
		infoPanel.setRebuyTimerText(runningText);
	}

	public void setAddonText(String value) {
		infoPanel.setAddonTimerText(value);
	}

	public void setNextStatus(String nextBreakText) {
		infoPanel.setNextBreakTimer(nextBreakText);
	}

	public void setCaption(String caption) {
		titlePanel.setCaption(caption);
	}

	public void setPrizeSummary(String finishedText) {
		statusPanel.setFinishedText(finishedText);
	}

	public void setPlayerWinnings(String chips) {
		statusPanel.setChips(chips);
	}

	public void setPlayerStatus(String position) {
		statusPanel.setPosition(position);
	}

	public void setLevelText(String startInfo) {
		infoPanel.setLevelInfo(startInfo);
	}

	public void setNextLevelText(String endInfo) {
		infoPanel.setCurrentLevel(endInfo);
	}

	public void setRegisterText(String text) {
		headerPanel.setRegisterText(text);
	}

	public void setPlayerName(String text) {
		statusPanel.setClientPosition(text);
		infoPanel.setNickName(text);
	}

	public void setRegisterTexts(String textText, String timeText) {
		headerPanel.setPrize(textText, timeText);
	}

	/**
	 * Example: jackpot true with a null or empty prize shows the starting-chips caption over an
	 * empty value. Jackpot true with prize "100" shows the finished prize caption over "100".
	 * Without jackpot, the starting-chips caption is shown over the position text.
	 */
	public void setPlayerInfo(String position, boolean jackpot, String prize) {
		if (jackpot) {
			if (prize == null || prize.length() == 0) {
				infoPanel.setChipsHeader(translate(TranslationKey.LOBBY_TOUR_DETAILS_STARTING_CHIPS_CAPTION).format());
				infoPanel.setChipValue("");
			} else {
				infoPanel.setChipsHeader(translate(TranslationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PRIZE_CAPTION).format());
				infoPanel.setChipValue(prize);
			}
		} else {
			infoPanel.setChipsHeader(translate(TranslationKey.LOBBY_TOUR_DETAILS_STARTING_CHIPS_CAPTION).format());
			infoPanel.setChipValue(position);
		}
	}

	/**
	 * The status panel always receives the raw text. The info panel receives it wrapped in the
	 * player-out-no-win caption when jackpot is true.
	 */
	public void setPlayerSeat(String playerOut, boolean jackpot) {
		statusPanel.setRunningValue(playerOut);
		String lineText = playerOut;
		if (jackpot) {
			final Message copy = translate(TranslationKey.LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_OUT_NO_WIN_CAPTION).copy();
			copy.addParam(playerOut);
			lineText = copy.format();
		}
		infoPanel.setPositionValue(lineText);
	}

	public void showPlayerInfo() {
		infoPanel.showCountdown();
		statusPanel.createTiledImage();
	}

	public void hidePlayerInfo() {
		infoPanel.hideCountdown();
		statusPanel.showFinished();
	}

	public void setWinner(String text, boolean visible, boolean celebration) {
		statusPanel.setPrize(text, visible, celebration);
	}

	public void disableFor(int index) {
		headerPanel.setGoToTourIndex(index);
	}

	public void setRegisterEnabled(boolean enabled) {
		headerPanel.setRegisterEnabled(enabled);
	}

	public void setUnregisterEnabled(boolean enabled) {
		headerPanel.setUnregisterEnabled(enabled);
	}

	public void setTourButtonEnabled(boolean enabled) {
		headerPanel.setGoToTourEnabled(enabled);
	}

	public void setRegisterVisible(boolean visible) {
		headerPanel.setRegisterVisible(visible);
	}

	public void setTourButtonVisible(boolean visible) {
		headerPanel.setGoToTourVisible(visible);
	}

	public void setUnregisterVisible(boolean visible) {
		headerPanel.setUnregisterVisible(visible);
	}

	public void setFillRatio(double fontSize) {
		infoPanel.setProgress(fontSize);
	}

	public void hideBreakInfo() {
		infoPanel.createTiledImage();
	}

	public void showAddonInfo() {
		infoPanel.showAddonInfo();
	}

	public void hideAddonInfo() {
		infoPanel.hideAddonInfo();
	}

	public void showBreakInfo() {
		infoPanel.showPrizeDetails();
	}

	public void hideProgressBar() {
		infoPanel.hidePrizeTable();
	}

	public void showProgressBar() {
		infoPanel.showPrizeTable();
	}

	public void showOpenPanel() {
		showOnly(headerPanel);
	}

	/**
	 * Hides every switchable panel and leaves only the ready panel visible.
	 */
	public void hideSummary() {
		hideAllPanels();
		readyPanel.setVisible(true);
	}

	public void showInfoPanel() {
		showOnly(infoPanel);
	}

	public void showFinishedPanel() {
		showOnly(statusPanel);
	}

	/**
	 * Unlike showOnly, this leaves two of the switchable panels visible together.
	 */
	public void showInfoAndTitle() {
		buttonPanel.setVisible(false);
		headerPanel.setVisible(false);
		statusPanel.setVisible(false);
		infoPanel.setVisible(true);
		titlePanel.setVisible(true);
	}

	public void showLargeLevel() {
		infoPanel.shrinkFont();
	}

	public void showLargeNextLevel() {
		infoPanel.shrinkFont2();
	}

	public void showSmallLevel() {
		infoPanel.growFont();
	}

	public void showSmallNextLevel() {
		infoPanel.growFont2();
	}

	/**
	 * Hides only the panels in the set; the ready panel keeps its current visibility.
	 */
	public void hideAllPanels() {
		for (Iterator iter = this.panels.iterator(); iter.hasNext();) {
			((VisibilityControl) iter.next()).setVisible(false);
		}
	}

	public void addListener(ActionHandler listener) {
		this.listeners.addListener(listener);
	}

	/**
	 * Compares by identity, so only the very instance passed stays visible and every other panel
	 * in the set is hidden.
	 */
	private void showOnly(VisibilityControl panel) {
		for (Iterator iter = this.panels.iterator(); iter.hasNext();) {
			VisibilityControl control = (VisibilityControl) iter.next();
			control.setVisible(panel == control);
		}
	}

}
