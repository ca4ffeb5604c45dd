/*
 * Routes game notifications to the TableView registered for each session id: idle timeouts, rebuy
 * and addon results and offers, and hand events received through onEvent. The map from session id
 * to TableView is the shared state. registerDialog must run before any message for that id,
 * because getDialog asserts the entry exists; unregisterDialog removes the entry and
 * onAddonTransfer moves it. onEvent checks the event dispatch thread, looks up the Table and, only
 * for an opened table, dispatches by event type to helpers that update the Table's hand and focus
 * flags and show translated text.
 */
package app.game2;

import app.client2.AbstractTableContext;
import app.client2.EdtGuard;
import app.client2.GameModel;
import app.client2.ReservationResult;
import app.client2.Table;
import app.client2.Tournament2;
import app.error2.ConfigException;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.i18n.Credits;
import app.log.Logger2;
import app.sessions.SessionId;
import app.table2.TableView;
import common.Assert;
import events.ValueHolder;
import game.rules.AddonResult;
import game.rules.PlayerAddonCallback;
import game.rules.RebuyResult;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles Games sending messages to the user.
 */
public class GameMessageHandler implements HandEventListener, PlayerAddonCallback
{
    // Mapping of gameIds -> Message Dialogs.
    private Map messageDialogs = new HashMap();
    /**
     * Looked up by session id to reach each Table's state and its game rules.
     */
    private GameModel tables;
    private MessageProvider tableDialogs;
    private ReservationMessages messageTexts;

    public GameMessageHandler(GameModel tables, MessageProvider tableDialogs)
    {
        this.tables = tables;
        this.tableDialogs = tableDialogs;
        // Built on the same provider, so reservation, rebuy and addon texts and the direct
        // translate lookups all come from one source.
        messageTexts = new ReservationMessages(tableDialogs);
    }

    public void report(SessionId gameId)
    {
        // Both texts are formatted without parameters, and the call fails the assertion in
        // getDialog if no view is registered for gameId.
        showMessageDialog(gameId, translate(TranslationKey.PLAYER_IDLE_TIMEOUT_TITLE).format(), translate(
                TranslationKey.PLAYER_IDLE_TIMEOUT_MESSAGE).format());
    }

    public void onAddonUpdate(SessionId id, RebuyResult result)
    {
        // The cast assumes the game at this table is a Tournament2, and its rebuy policy feeds
        // into the message text.
        Tournament2 tour = (Tournament2) tables.getTableState(id).getGame();
        showMessageDialog(id, messageTexts.rebuyTitle(result), messageTexts.rebuyMessage(result, tour.getRebuyPolicy()));
    }

    public void onAddonResult(SessionId id, AddonResult result)
    {
        showMessageDialog(id, messageTexts.addonTitle(result), messageTexts.addonMessage(result));
    }

    private void showMessageDialog(SessionId id, String title, String msg)
    {
        // Every display path goes through here, so each one requires an earlier registerDialog for
        // the id.
        TableView m = getDialog(id);
        m.showPlayerAction(title, msg);
    }

    public void onAddonTransfer(SessionId sourceTableId, SessionId targetTableId)
    {
        // The move is skipped when the source has no dialog.
        assert sourceTableId != targetTableId : "cannot move to the same table";
        moveRegisteredDialog(sourceTableId, targetTableId);
    }

    public void registerDialog(SessionId gameId, TableView m)
    {
        // A second registration for the same id fails instead of replacing the existing view.
        Assert.assertTrue(!hasDialog(gameId), "Already contains a message dialog for game id: "
                + gameId);
        messageDialogs.put(gameId, m);
    }

    public void unregisterDialog(SessionId gameId)
    {
        Assert.assertTrue(hasDialog(gameId),
                "Could not find a message dialog for the game id: " + gameId);
        messageDialogs.remove(gameId);
    }

    private TableView getDialog(SessionId gameId)
    {
        Assert.assertTrue(hasDialog(gameId),
                "Could not find a message dialog for the game id: " + gameId);
        // The map is raw, so the stored value is cast back to TableView.
        return (TableView) messageDialogs.get(gameId);
    }

    private boolean hasDialog(SessionId gameId)
    {
        return messageDialogs.containsKey(gameId);
    }

    /**
     * Moves the message dialog registered for table1 over to table2, if one is registered.
     */
    private void moveRegisteredDialog(SessionId table1, SessionId table2)
    {
        TableView dialog = (TableView) messageDialogs.get(table1);
        if (dialog != null)
        {
            // Put runs before remove. Any dialog already under table2 is replaced, and with equal
            // ids the remove would delete the entry just stored.
            messageDialogs.put(table2, dialog);
            messageDialogs.remove(table1);
        }
    }

    public void onEvent(HandEvent event)
    {
        try
        {
            // Runs before any table or view is touched, since the handlers below update Swing
            // views.
            EdtGuard.checkEdt();
            Table table = tables.getTableState(event.getTableSession());
            final SessionId sessionId = event.getTableSession();
            // Events for a closed table are only logged as a warning and never reach the views.
            if (table.isOpened())
            {
                dispatchTableChange(table, event, sessionId);
            }
            else
            {
                Logger2.getInstance().warn("GameMessageReceiver.tableChanged of gameId " + sessionId + " although it is closed");
            }
        }
        catch (ConfigException e)
        {
            // A ConfigException from the lookup or a handler is logged at debug level and the
            // event is dropped.
            Logger2.getInstance().debug(
                    this,
                    e.getMessage() + "From tableChanged in GameMessageReceiver. Will not handle this event.");
        }
    }

    private void dispatchTableChange(Table table, HandEvent event, SessionId sessionId)
    {

        // Event types without a case here are ignored.
        switch (event.getType())
        {

        case SIT_DOWN_RESPONSE:
            sitDownResponse(table, sessionId);
            break;
        case HAND_BY_HAND_STARTED:
            startHandByHand(table, sessionId);
            break;
        case STARTING_NEW_HAND:
            clearSeatDialog(table, sessionId);
            break;
        case RESERVE_CREDITS_LIMITED:
            showReserveCreditsMessage(table, sessionId);
            break;
        case HAND_FINISHED:
            handFinished(table, sessionId);
            break;
        case HAND_BY_HAND_FINISHED:
            finishHandBy(table);
            break;
        case PLAYER_BLOCKED_FROM_PLAYING:
            showIpCheckMessage(sessionId);
            break;
        case REBUY_PENDING:
            showRebuyMessage(sessionId);
        }

    }

    private void showRebuyMessage(SessionId sessionId)
    {
        TableView dialog = getDialog(sessionId);
        Message translation = translate(TranslationKey.TABLE_DIALOGS_REBUY_MESSAGE_CHIPSADDEDAFTERHAND);
        // Tells the player that chips will be added after the current hand.
        dialog.setSeatActive(translation.format(), true);
    }

    private void showIpCheckMessage(SessionId sessionId)
    {
        String title = translate(TranslationKey.TABLE_DIALOGS_ERRORS_TOURPLAYER_IPCHECK_ANOTHERPLAYER_TITLE).format();
        String message = translate(TranslationKey.TABLE_DIALOGS_ERRORS_TOURPLAYER_IPCHECK_ANOTHERPLAYER).format();
        TableView dialog = getDialog(sessionId);
        dialog.showAlert(title, message);
    }

    public void onAddonOffer(SessionId sessionId, ValueHolder message)
    {
        TableView dialog = getDialog(sessionId);
        dialog.showDialog(message);
    }

    private void finishHandBy(Table table)
    {
        table.getChangeListeners().onHide();
    }

    private void startHandByHand(Table table, SessionId sessionId)
    {
        // Clearing the focus flag first makes showHandStartedIfNeeded below show the hand-by-hand
        // notice once at the start.
        table.setRequestFocus(false);
        // A player not in a hand gets the listeners' show call; a player still in a hand gets
        // hide.
        if (!table.getHandInPlay().isInHand())
        {
            table.getChangeListeners().onShow();
        }
        else
        {
            table.getChangeListeners().onHide();
        }
        showHandStartedIfNeeded(table, sessionId);
    }

    private void showHandByHandStarted(SessionId sessionId)
    {
        TableView dialog = getDialog(sessionId);
        dialog.setSeatActive(translate(TranslationKey.HAND_BY_HAND_STARTED).format(), true);
    }

    private void handFinished(Table table, SessionId sessionId)
    {
        // The in-hand flag is cleared before the rules check, so inactive games clear it too.
        table.getHandInPlay().markNotInHand();

        AbstractTableContext rules = table.getGame();
        if (!rules.isActive())
        {
            return;
        }
        // The cast assumes an active game here is a Tournament2.
        Tournament2 tourneyRules = (Tournament2) rules;
        if (tourneyRules.isHandByHand())
        {
            table.getChangeListeners().onShow();
            showHandStartedIfNeeded(table, sessionId);
        }
    }

    private void showHandStartedIfNeeded(Table table, SessionId sessionId)
    {
        // requestFocus acts as a shown-once flag: the first call shows the notice and sets it
        // true, later calls skip until startHandByHand resets it to false.
        if (!table.isRequestFocus())
        {
            showHandByHandStarted(sessionId);
            table.setRequestFocus(true);
        }
    }

    private void showReserveCreditsMessage(Table state, SessionId sessionId)
    {
        Credits addonLimit = state.getDeckState().getReserveMoneyOptions().getReserveLimit();
        // A limit of exactly 0 shows the fixed "none" text; any other amount fills the limited
        // text with the formatted limit.
        if (addonLimit.getAmount() == 0)
        {
            getDialog(sessionId).setSeatActive(translate(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_NONE).format(),
                    false);
        }
        else
        {
            // addParam is applied to the result of copy(), not to the Message the provider
            // returned.
            Message translation = translate(TranslationKey.TABLE_DIALOGS_RESERVE_CHIPS_LIMITED).copy();
            translation.addParam(addonLimit.format());
            getDialog(sessionId).setSeatActive(translation.format(), false);
        }

    }

    private void clearSeatDialog(Table state, SessionId sessionId)
    {
        // A new hand clears the in-hand flag before the view shows results.
        state.getHandInPlay().markNotInHand();
        getDialog(sessionId).showResults();
    }

    void sitDownResponse(Table state, SessionId sessionId)
    {
        ReservationResult result = state.getDeckState()
            .getSeatReservation();
        // Only a failed reservation produces a message; success shows nothing.
        if (!result.isSuccess())
        {
            String title = messageTexts.reserveFailedTitle();
            String message = messageTexts.sitDownMessage(result);
            getDialog(sessionId).showPlayerAction(title, message);
        }
    }

    private Message translate(TranslationKey titleKey)
    {
        return tableDialogs.get(titleKey);
    }
}
