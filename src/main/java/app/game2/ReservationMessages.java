/*
 * Turns result codes from chip reservation, seating, sit-down, rebuy and add-on requests into
 * localized dialog titles and messages. Each text comes from the MessageProvider passed to the
 * constructor, is looked up by TranslationKey through getTableText and is rendered with format(),
 * and codes a switch does not name fall to its default branch instead of failing. Two kinds of
 * message take a parameter. The insufficient-funds texts insert the largest amount the current
 * player may still reserve, which computeMaxReserve derives from the table's buy-in options and
 * the player's stack. The chipstack-limit rebuy text inserts a credit amount built from RebuyInfo.
 * ERROR and unlisted rebuy and add-on codes are also logged as warnings.
 */
package app.game2;

import app.log.Logger2;

import app.client2.ReservationResult;
import app.client2.Table;

import app.i18n.Credits;
import app.i18n.CreditsFactory;

import app.result.BalanceResult;
import app.result.ReserveMoneyOptions;
import app.result.ReserveResult;
import app.result.SeatResult;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import game.rules.AddonResult;
import game.rules.RebuyInfo;
import game.rules.RebuyResult;

/**
 * Holds no state besides the provider, and every call looks its texts up again, so nothing is
 * cached between calls.
 */
public class ReservationMessages {

    private final MessageProvider bundle;

    public ReservationMessages(MessageProvider bundle) {
        this.bundle = bundle;
    }

    /**
     * Only NOT_ENOUGH_CREDITS gets its own deposit title, and every other BalanceResult shares the
     * title from reserveFailedTitle. As in each switch here, a null result throws
     * NullPointerException before any lookup.
     */
    public String balanceTitle(BalanceResult result) {
        switch (result) {
            case NOT_ENOUGH_CREDITS:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_DEPOSIT_TITLE).format();
            default:
                return reserveFailedTitle();
        }
    }

    public String reserveChipsMessage(BalanceResult result, Table table) {
        switch (result) {
            case NOT_ENOUGH_CREDITS:
                // The amount is added to the object returned by copy(), not to the message the
                // bundle returned.
                Message s1 = getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_NOT_ENOUGH_CREDITS).copy();
                // The parameter is computeMaxReserve(table) formatted, so a player whose stack
                // already equals a max buy-in of 1000 sees 1000 - 1000 = 0.
                s1.addParam(computeMaxReserve(table).format());
                return s1.format();
            case EXCEEDS_MAX:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_EXCEEDS_MAX).format();
            // The session variant maps to the supervisor session-cap text, not to the plain
            // not-enough-credits text.
            case NOT_ENOUGH_CREDITS_SESSION:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_SESSION_CAP_REACHED).format();
            case HAS_PENDING_ACCOUNT_REQUEST:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_HAS_PENDING_REQUEST).format();
            case RESPONSE_TIMEOUT:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_RESPONSE_TIMEOUT).format();
            // Any BalanceResult not named above gets the generic reservation-failed text.
            default:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED).format();
        }
    }

    /**
     * NOT_ENOUGH_CREDITS and NOT_ENOUGH_CREDITS_RATHOLER share the deposit title that balanceTitle
     * also uses, and TRANSACTION_SYSTEM_ERROR borrows the balance-error title.
     */
    public String seatReservationTitle(SeatResult result) {
        switch (result) {
            case NOT_RM_ENABLED:
                return getTableText(TranslationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_NOT_RM_ENABLED_TITLE).format();
            case IP_VALIDATION_FAILURE:
                return getTableText(TranslationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_IP_VALIDATION_FAILED_TITLE).format();
            case VALIDATION_FAILURE:
                return getTableText(TranslationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_VALIDATION_FAILED_TITLE).format();
            case TRANSACTION_SYSTEM_ERROR:
                return getTableText(TranslationKey.TABLE_ERRORS_BALANCE_ERROR_TITLE).format();
            case NOT_ENOUGH_CREDITS:
            case NOT_ENOUGH_CREDITS_RATHOLER:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_DEPOSIT_TITLE).format();
            default:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_FAILED_TITLE).format();
        }
    }

    /**
     * Splits out the same cases as seatReservationTitle, plus SUCCESS, which maps to the
     * empty-string message key.
     */
    public String seatReservationMessage(SeatResult result, Table table) {
        switch (result) {
            case NOT_RM_ENABLED:
                return getTableText(TranslationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_NOT_RM_ENABLED_MESSAGE).format();
            case IP_VALIDATION_FAILURE:
                // The template is copied and formatted without adding any parameter.
                return getTableText(TranslationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_IP_VALIDATION_FAILED_MESSAGE).copy().format();
            case VALIDATION_FAILURE:
                return getTableText(TranslationKey.TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_VALIDATION_FAILED_MESSAGE).copy().format();
            case TRANSACTION_SYSTEM_ERROR:
                return getTableText(TranslationKey.TABLE_ERRORS_BALANCE_ERROR_MESSAGE).format();
            case NOT_ENOUGH_CREDITS:
            case NOT_ENOUGH_CREDITS_RATHOLER:
                // Both credit shortfalls insert the maximum reservable amount, as
                // reserveChipsMessage does, but with the buy-specific template.
                Message s1 = getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_BUY_NOT_ENOUGH_FUNDS).copy();
                s1.addParam(computeMaxReserve(table).format());
                return s1.format();
            case SUCCESS:
                return getTableText(TranslationKey.EMPTY_STRING_MESSAGE).format();
            default:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_GENERIC_SIT_DOWN_FAILED).format();
        }
    }

    /**
     * The generic failure text is looked up before the switch, so it is formatted even for results
     * that return a different text.
     */
    public String sitDownMessage(ReservationResult result) {
        String defaultMessage = getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_GENERIC_SIT_DOWN_FAILED).format();
        switch (result) {
            case SUCCESS:
                return getTableText(TranslationKey.EMPTY_STRING_MESSAGE).format();
            // A pending account request is shown with the response-timeout text.
            case ACCOUNT_REQUEST_PENDING:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_RESPONSE_TIMEOUT).format();
            // Each case that returns defaultMessage gives the same text as the default branch
            // would.
            case TRANSACTION_SYSTEM_ERROR:
                return defaultMessage;
            case PLAYER_NOT_SEATED:
                return defaultMessage;
            case NO_SEAT_RESERVED:
                return defaultMessage;
            case AMOUNT_NOT_DIVISIBLE_BY_SMALLEST_CHIP:
                return defaultMessage;
            case PROBLEM_RESERVING_AMOUNT:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED).format();
            case AMOUNT_GREATER_THAN_SESSION_MAX:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_SESSION_CAP_REACHED).format();
            case SUPERVISOR_DENIED:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED).format();
            case WITHDRAW_LIMIT_EXCEEDED:
                return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED).format();
            case AMOUNT_OUTSIDE_LIMITS:
                return defaultMessage;
            case RESPONSE_TIMEOUT:
                return defaultMessage;
            case GAME_PAUSED:
                return defaultMessage;
            case GAME_SHUTDOWN:
                return defaultMessage;
            default:
                return defaultMessage;
        }
    }

    /**
     * Supervisor, service, period and ERROR results get the rebuy title, and every other
     * RebuyResult, such as NOT_ENOUGH_FUNDS or EXCEEDED_QUOTA, gets the transfer-failed title.
     */
    public String rebuyTitle(RebuyResult result) {
        switch (result) {
            case SUPERVISOR_DENIED:
            case SERVICE_TEMPORARILY_UNAVAILABLE:
            case SUPERVISOR_UNAVAILABLE:
            case REBUY_PERIOD_ENDED:
            case ERROR:
                return getTableText(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_REBUY_TITLE).format();
            default:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_TITLE_ERROR_TRANSFER_FAILED).format();
        }
    }

    public String rebuyMessage(RebuyResult result, RebuyInfo info) {
        switch (result) {
            case SUPERVISOR_DENIED:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SUPERVISOR_DENIED).format();
            case SERVICE_TEMPORARILY_UNAVAILABLE:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE).format();
            // Supervisor unavailability shows the same out-of-service text as a temporarily
            // unavailable service.
            case SUPERVISOR_UNAVAILABLE:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE).format();
            case NOT_ENOUGH_FUNDS:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_NOT_ENOUGH_FUNDS).format();
            case WITHDRAW_LIMIT_EXCEEDED:
                return getTableText(TranslationKey.TABLE_DIALOGS_REBUY_ERROR_WITHDRAW_LIMIT_EXCEEDED).format();
            case REBUY_PERIOD_ENDED:
                return getTableText(TranslationKey.TABLE_DIALOGS_REBUY_ERROR_OUTSIDE_PERIOD).format();
            case EXCEEDED_QUOTA:
                return getTableText(TranslationKey.TABLE_DIALOGS_REBUY_ERROR_EXCEEDED_QUOTA).format();
            case EXCEEDED_CHIPSTACK_LIMIT:
                // Only this branch reads info, and it turns it into the message parameter.
                return exceededChipstackMessage(info);
            case NOT_ALLOWED_PENDING_CASHIER_RESPONSE:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_PENDING_CASHIER_RESPONSE).format();
            // ERROR and any unlisted result are logged as a warning and then shown the
            // out-of-service text instead of a code.
            case ERROR:
            default:
                logUnknownRebuyResponse(result);
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE).format();
        }
    }

    /**
     * The four listed results get the add-on title, and all others get the transfer-failed title
     * shared with rebuyTitle.
     */
    public String addonTitle(AddonResult result) {
        switch (result) {
            case SUPERVISOR_DENIED:
            case SERVICE_TEMPORARILY_UNAVAILABLE:
            case SUPERVISOR_UNAVAILABLE:
            case ERROR:
                return getTableText(TranslationKey.TABLE_DIALOGS_REBUY_ADDON_ADDON_TITLE).format();
            default:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_TITLE_ERROR_TRANSFER_FAILED).format();
        }
    }

    public String addonMessage(AddonResult result) {
        switch (result) {
            case SUPERVISOR_DENIED:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SUPERVISOR_DENIED).format();
            case SERVICE_TEMPORARILY_UNAVAILABLE:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE).format();
            case SUPERVISOR_UNAVAILABLE:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE).format();
            case WITHDRAW_LIMIT_EXCEEDED:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_ERROR_WITHDRAW_LIMIT_EXCEEDED).format();
            // An inactive add-on reuses the rebuy outside-period text.
            case ADDON_NOT_ACTIVE:
                return getTableText(TranslationKey.TABLE_DIALOGS_REBUY_ERROR_OUTSIDE_PERIOD).format();
            case NOT_ALLOWED_PENDING_CASHIER_RESPONSE:
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_PENDING_CASHIER_RESPONSE).format();
            // As in rebuyMessage, the code is logged before the out-of-service text is returned.
            case ERROR:
            default:
                logUnknownAddonResponse(result);
                return getTableText(TranslationKey.TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE).format();
        }
    }

    /**
     * Uses the same key as failedTitle, so both return identical text.
     */
    public String reserveFailedTitle() {
        return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_FAILED_TITLE).format();
    }

    /**
     * Unlike the other methods, the text comes from the Message carried by the result, not from
     * bundle.
     */
    public String reserveMessage(ReserveResult result) {
        return result.getMessage().format();
    }

    public String amountAddedAfterHandMessage() {
        return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_ADDED_AFTER_HAND).format();
    }

    public String failedTitle() {
        return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_FAILED_TITLE).format();
    }

    public String timeoutMessage() {
        return getTableText(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_TIMOUT).format();
    }

    /**
     * Single lookup point for bundle, and callers that add parameters copy the returned Message
     * first.
     */
    private Message getTableText(TranslationKey key) {
        return bundle.get(key);
    }

    /**
     * The enum's toString() is appended to the warning text.
     */
    private void logUnknownRebuyResponse(RebuyResult result) {
        Logger2.getInstance().warn("Unknown rebuy response code: " + result);
    }

    private void logUnknownAddonResponse(AddonResult result) {
        Logger2.getInstance().warn("Unknown addon response code: " + result);
    }

    private String exceededChipstackMessage(RebuyInfo info) {
        // The copy receives the value of info.getTimeLimit(), wrapped as Credits by the default
        // CreditsFactory and formatted.
        Message s1 = getTableText(TranslationKey.TABLE_DIALOGS_REBUY_ERROR_EXCEEDED_CHIPSTACK).copy();
        s1.addParam(CreditsFactory.createDefault().create(info.getTimeLimit()).format());
        return s1.format();
    }

    /**
     * Worked example: min buy-in 100, max buy-in 500 and balance 200 give 500 - 200 = 300, then
     * max(300, 0) = 300. A balance of 0 gives 500.
     */
    Credits computeMaxReserve(Table table) {
        // Options on the deck state take precedence, and the game's options are used only when the
        // deck state has none.
        ReserveMoneyOptions reserveOptions = table.getDeckState().getReserveMoneyOptions();
        if (reserveOptions == null) {
            reserveOptions = table.getGame().getReserveMoneyOptions();
        }

        // The reservation is capped against the stack of the table's current player.
        Credits balance = table.getCurrentPlayer().getStack();
        // Taking the larger bound keeps the cap at the higher value even when min exceeds max, so
        // min 600 and max 500 give 600.
        long max = Math.max(reserveOptions.getMinBuyIn().getAmount(), reserveOptions.getMaxBuyIn().getAmount());
        long maxReservable = max - balance.getAmount();
        // After this step the result is never below zero, whatever the balance.
        maxReservable = Math.max(maxReservable, 0);

        // The result carries the credit type of the min buy-in.
        return new Credits(maxReservable, reserveOptions.getMinBuyIn().getType());
    }
}
