/*
 * Builds the localized captions, countdowns and prize lines of the tournament details view and
 * writes them straight into the lobby panel's setters. Captions come from the message bundle, and
 * parameterized ones are filled on a copy. Countdowns are the interval from the clock's current
 * time to a given timestamp, formatted compactly. Presenters call the public update methods, and
 * each method writes a fixed set of panel fields.
 */
package app.lobby2;

import app.i18n.Credits;
import common.Assert;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import game.rules.AddonInfo;
import game.rules.RebuyInfo;
import time.Clock;
import time.Interval;
import time.TimeFormatter;
import time.TimeFormatterImpl;
import time.Timestamp;
import tournament.model.TournamentStatus;

public class TourDetailsTexts {

	private MessageProvider textBundle;
	/**
	 * Only its current time is read, as the start point of every countdown interval.
	 */
	private Clock tourInfoProvider;
	private TimeFormatter formatter = new TimeFormatterImpl();
	private TourLobbyPanel lobbyPanel;

	public TourDetailsTexts(TourLobbyPanel lobbyPanel, MessageProvider textBundle,
			Clock tourInfoProvider) {
		this.lobbyPanel = lobbyPanel;
		this.textBundle = textBundle;
		this.tourInfoProvider = tourInfoProvider;
	}

	/**
	 * Resets the info, caption and register texts and hides the fee and ante rows; the prize value
	 * and the fields written by updateSummary keep their values.
	 */
	public void clearTexts() {
		lobbyPanel.setInfoText("");
		lobbyPanel.setPrizeCaption("");
		lobbyPanel.setRegisterTexts("", "");
		lobbyPanel.setFeeVisible(false);
		lobbyPanel.setAnteVisible(false);
	}

	public void updateDetails(TournamentStatus tournamentStatus, Interval startTime, Timestamp registrationStart, Timestamp lastLevelAt) {
		// Example: a startTime of zero or less on a running tournament gives the started caption
		// with an empty time. A positive startTime on a non-cancelled tournament gives the
		// starts-in caption plus the compact interval. A cancelled tournament shows its status
		// text whatever startTime is.
		if (startTime.isNonPositive() && !TournamentStatus.CANCELLED.equals(tournamentStatus)) {
			lobbyPanel.setRegisterTexts(captionFor(TranslationKey.LOBBY_TOUR_DETAILS_STARTED_CAPTION).format(), "");
		} else if (!TournamentStatus.CANCELLED.equals(tournamentStatus)) {
			lobbyPanel.setRegisterTexts(captionFor(TranslationKey.LOBBY_TOUR_DETAILS_STARTS_IN_CAPTION).format(), formatter.formatIntervalCompact(startTime));
		} else {
			lobbyPanel.setRegisterTexts(tournamentStatus.getText(), "");
		}
		// The prize value slot receives a countdown text rather than an amount, computed from
		// registrationStart or lastLevelAt depending on status.
		lobbyPanel.setPrizeValue(timeText(tournamentStatus, registrationStart,
				lastLevelAt));
	}

	private Message captionFor(TranslationKey key) {
		return textBundle.get(key);
	}

	public void updatePrizeAndTime(Timestamp registrationEnd,
			Credits firstPosPrize, Credits playerWin, AddonInfo addonInfo,
			RebuyInfo rebuyInfo) {
		lobbyPanel.setPrizeCaption(formatter.formatDayYearTime(registrationEnd));
		updatePlayerLine(playerWin, firstPosPrize, rebuyInfo, addonInfo);
	}

	public void updateRegistrationState(boolean unregistrationClosed, TournamentStatus tournamentStatus, Timestamp registrationStart) {
		lobbyPanel.setPrizePool(registrationText(tournamentStatus, hasStartTime(registrationStart)));
		// The fee and ante rows are visible only while unregistration is still open.
		lobbyPanel.setFeeVisible(!unregistrationClosed);
		lobbyPanel.setAnteVisible(!unregistrationClosed);
	}

	/**
	 * The info line is cleared first, so when rebuys or add-ons were performed it stays empty
	 * instead of keeping an older prize text.
	 */
	private void updatePlayerLine(Credits firstPosPrize, Credits playerWin,
			RebuyInfo rebuyInfo, AddonInfo addonInfo) {
		final int rebuys = rebuyInfo.getPerformedNumber();
		final int addons = addonInfo.getPerformedNumber();
		lobbyPanel.setInfoText("");
		// The prize line is only shown while no rebuys or add-ons were performed.
		if (rebuys > 0 || addons > 0) {
			return;
		}
		final Message text = choosePrizeText(firstPosPrize, playerWin);
		lobbyPanel.setInfoText(text.format());
	}

	/**
	 * A positive second argument always selects the added-prize caption, even when the first is
	 * also set. Example: first 500 and second null give the guaranteed caption with 500; both null
	 * or zero give Message.EMPTY.
	 */
	Message choosePrizeText(Credits firstPosPrize, Credits playerWin) {
		Message text;
		if (hasPrize(firstPosPrize) && !hasPrize(playerWin)) {
			text = guaranteedPrizeText(firstPosPrize);
		} else if (hasPrize(playerWin) && !hasPrize(firstPosPrize)) {
			text = prizeAddedText(playerWin);
		} else if (hasPrize(playerWin) && hasPrize(firstPosPrize)) {
			text = prizeAddedText(playerWin);
		} else {
			text = Message.EMPTY;
		}
		return text;
	}

	/**
	 * Null and zero amounts both count as no prize.
	 */
	private boolean hasPrize(Credits firstPosPrize) {
		return firstPosPrize != null && !firstPosPrize.isZero();
	}

	private Message prizeAddedText(Credits playerWin) {
		// The parameter is added to a copy, not to the message the bundle returned.
		final Message text = captionFor(TranslationKey.LOBBY_TOUR_ESSENTIALS_OPEN_PANEL_PRIZE_POOL_ADDED_CAPTION).copy();
		text.addParam(playerWin.format());
		return text;
	}

	private Message guaranteedPrizeText(Credits firstPosPrize) {
		final Message text = captionFor(TranslationKey.LOBBY_TOUR_ESSENTIALS_OPEN_PANEL_PRIZE_POOL_GUARANTEED_CAPTION).copy();
		text.addParam(firstPosPrize.format());
		return text;
	}
	/**
	 * ANNOUNCED returns early. For statuses open for entry, the result depends on
	 * registrationStart: if it has not been reached the caption is ends-in, and once reached it is
	 * closed. Every other status falls to statusText.
	 */
	private String registrationText(TournamentStatus tournamentStatus, boolean hasStartTime) {
		assert tournamentStatus != null : "status must not be null";
		String registrationText;
		if (TournamentStatus.ANNOUNCED.equals(tournamentStatus)) {
			registrationText = captionFor(TranslationKey.LOBBY_TOUR_DETAILS_REGISTRATION_STARTS_IN_CAPTION).format();
			return registrationText;
		}
		if (tournamentStatus.isOpenForEntry() && !hasStartTime)
			registrationText = captionFor(TranslationKey.LOBBY_TOUR_DETAILS_REGISTRATION_ENDS_IN_CAPTION).format();
		else if (tournamentStatus.isOpenForEntry() && hasStartTime)
			registrationText = captionFor(TranslationKey.LOBBY_TOUR_DETAILS_REGISTRATION_CLOSED_CAPTION).format();
		else
			registrationText = statusText(tournamentStatus);
		return registrationText;
	}

	/**
	 * Only CANCELLED, FINISHED, FROZEN and RUNNING have captions here; any other status reaching
	 * this method throws a RuntimeException.
	 */
	private String statusText(TournamentStatus tournamentStatus) {
		final Message rst;
		if (TournamentStatus.CANCELLED.equals(tournamentStatus))
			rst = captionFor(TranslationKey.LOBBY_TOUR_DETAILS_CANCELLED_CAPTION);
		else if (TournamentStatus.FINISHED.equals(tournamentStatus))
			rst = captionFor(TranslationKey.LOBBY_TOUR_DETAILS_FINISHED_CAPTION);
		else if (TournamentStatus.FROZEN.equals(tournamentStatus))
			rst = captionFor(TranslationKey.LOBBY_TOUR_DETAILS_FROZEN_CAPTION);
		else if (TournamentStatus.RUNNING.equals(tournamentStatus))
			rst = captionFor(TranslationKey.LOBBY_TOUR_DETAILS_RUNNING_CAPTION);
		else
			throw new RuntimeException("Unknown tour-status.");
		return rst.format();
	}

	/**
	 * ANNOUNCED counts down to registrationStart and open-for-entry statuses count down to
	 * lastLevelAt; whichever one is used must be non-null. Other statuses give an empty string.
	 */
	public String timeText(TournamentStatus tournamentStatus, Timestamp registrationStart, Timestamp lastLevelAt) {
		final String timeText;
		if (TournamentStatus.ANNOUNCED.equals(tournamentStatus)) {
			Assert.notNull(registrationStart);
			timeText = formatStartTime(registrationStart);
		} else if (tournamentStatus.isOpenForEntry()) {
			Assert.notNull(lastLevelAt);
			timeText = formatRegistrationEnd(lastLevelAt);
		} else {
			timeText = "";
		}
		return timeText;
	}

	/**
	 * True once registrationStart is now or in the past, because the interval from now is then
	 * zero or negative.
	 */
	private boolean hasStartTime(Timestamp registrationStart) {
		return getClockInfo(registrationStart).isNonPositive();
	}

	private String formatRegistrationEnd(Timestamp lastLevel) {
		return formatOrEmpty("", getClockInfo(lastLevel));
	}

	private String formatStartTime(Timestamp startTime) {
		// Once the start is reached this shows "00:00", whereas formatRegistrationEnd shows
		// nothing.
		return formatOrEmpty("00:00", getStartTimeInfo(startTime));
	}

	/**
	 * Both this and getClockInfo measure from the clock's now to the given timestamp, so the
	 * result is positive while that timestamp lies in the future.
	 */
	public Interval getStartTimeInfo(Timestamp startTime) {
		return tourInfoProvider.now().durationTo(startTime);
	}

	public Interval getClockInfo(Timestamp registrationStart) {
		return tourInfoProvider.now().durationTo(registrationStart);
	}

	/**
	 * Example: an interval of zero or less returns ifEmpty unchanged, and a positive one is
	 * formatted compactly.
	 */
	private String formatOrEmpty(String ifEmpty, Interval duration) {
		return duration.isNonPositive() ? ifEmpty : formatter.formatIntervalCompact(duration);
	}

	/**
	 * Without a registered ticket the fee is filled into the register caption. With a ticket, the
	 * ticket caption is shown and entryFee is ignored.
	 */
	public String getRegisterButtonText(boolean hasRegisteredTicket, String entryFee) {
		String text;
		if (!hasRegisteredTicket) {
			final Message message = captionFor(TranslationKey.REGISTER_BUTTON_CAPTION).copy();
			message.addParam(entryFee);
			text = message.format();
		} else {
			text = captionFor(TranslationKey.REGISTER_WITH_TICKET_BUTTON_CAPTION).format();
		}
		return text;
	}

	/**
	 * Each argument goes to the panel setter matching its position; only entryFeeTxt is wrapped,
	 * as the parameter of the max-players caption.
	 */
	public void updateSummary(String regDeadline, String anteText, boolean unregistrationClosed, String text,
			String entryFeeTxt, String prizePoolText) {
		lobbyPanel.setAnteValue(regDeadline);
		lobbyPanel.setStartingChips(anteText);
		lobbyPanel.setDetailsVisible(unregistrationClosed);
		lobbyPanel.setTimeText(text);
		Message statusText = captionFor(TranslationKey.LOBBY_TOUR_DETAILS_MAX_PLAYERS_CAPTION).copy();
		statusText.addParam(entryFeeTxt);
		lobbyPanel.setStatusText(statusText.format());
		lobbyPanel.setFeeValue(prizePoolText);
	}

}
