/*
 * Dialog on the notify layer that asks the seated client to post the blind (left, yes) or sit out
 * (right). It listens to the deck state for player events, to the table through SeatPlayerListener
 * and ActionDialogListener, and to the seat the client currently occupies for seat state changes.
 * Relevant events re-run updateVisibility, which decides whether the dialog shows and writes the
 * blind message. A choice sends requestPayBlinds, may switch off auto-post, then hides the window
 * and drops focus interest.
 */
package app.table.dialog;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.ClientInfo;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import app.game2.TableContext;
import app.i18n.Credits;
import app.records.SeatIndex;
import app.sessions.SessionId;
import app.table2.TableView;
import focus.FocusManagement;
import game.events.GameEventAdapter;
import lingo.TranslationKey;
import game.rules.BlindType;
import game.rules.TableEventListener;

public class SeatActionPanel extends BaseComponent implements ActionHandler, GameEventListener, SeatEventListener {

    private DialogView view;
    private TableEventListener tableActions;
    /**
     * Package-private so SeatPlayerListener can reach the table through it.
     */
    TableContext gameContext;
    /**
     * Told through removeFocusInterest whenever hideHand hides the dialog.
     */
    final FocusManagement muckHandler;
    private TableView controller;
    private DialogTextProvider messages;
    private SeatPlayerListener playerListener;
    private GameEventAdapter stateListener;
    /**
     * Seat whose listener is attached; null until the first CLIENT_SEAT_INDEX event, so
     * unregisterListeners checks it before detaching.
     */
    private SeatIndex currentSeat;

    /**
     * Creates and initializes the dialog used to be activated as small blind or not.
     *
     * @param graphic      The general form style.
     * @param tableActions The listener to call back when the user has made a choice to post the blind or not.
     * @param gameContext  The context of the table.
     * @param controller   The controller to notify about button clicks.
     * @param muckHandler  The focus manager told when the dialog is hidden.
     */
    public SeatActionPanel(SeatGraphic graphic, TableEventListener tableActions, TableContext gameContext, TableView controller, FocusManagement muckHandler) {
        super(true, LAYER_NOTIFY, gameContext.getResources());
        this.tableActions = tableActions;
        this.gameContext = gameContext;
        this.controller = controller;
        this.muckHandler = muckHandler;

        messages = new DialogTextProvider(gameContext.getResources());
        playerListener = new SeatPlayerListener(this);
        stateListener = new ActionDialogListener(this);

        view = new DialogView(this, gameContext.getComponentBuilder());
        view.configure(graphic);
        setWindow(view);
        view.setTitle("");
        view.setMessage("");
        String yesMessage = messages.getYesCaption();
        String waitMessage = messages.getSitOutCaption();
        view.setLeftButtonText(yesMessage);
        view.setLeftButtonVisible(true);
        view.setRightButtonText(waitMessage);
        view.setRightButtonVisible(true);

        registerListeners();
    }

    private void registerListeners() {
        Table table = gameContext.getTable();
        table.getDeckState().addListener(this);
        table.addListener(playerListener);
        table.addListener(stateListener);
    }

    private void unregisterListeners() {
        Table table = gameContext.getTable();
        table.getDeckState().removeListener(this);
        table.removeListener(playerListener);
        table.removeListener(stateListener);
        if (currentSeat != null && currentSeat.isSeated()) {
            table.getSeat(currentSeat).removeListener(this);
        }
    }

    @Override
    public void resetState() {
        super.resetState();
        updateVisibility();
    }

    @Override
    public void dispose() {
        unregisterListeners();
    }

    @Override
    public boolean isStateActive() {
        return view.getContainer().isVisible();
    }

    protected void updateVisibility() {
        // find settings
        ClientInfo settings = gameContext.getTable().getDeckState();
        // All six conditions must hold to show the dialog. For example, a connected, seated player
        // who is not sitting out and not ready but owes a zero blind gets a hidden window, and
        // showSeatInfo is skipped.
        BlindType estimate = settings.getBlindType();
        Credits credits = settings.getBlindAmount();

        // check if should show
        boolean show = settings.isConnected() && !settings.isSittingOut() && !settings.isReadyToPlay() && settings.isSeated()
                && !credits.isZero() && isBlindAllowed(estimate);

        // show ui
        DialogView dialog = (DialogView) getWindow();
        dialog.setVisible(show);
        if (show) {
            // The message is written only when the dialog is shown.
            showSeatInfo(estimate, credits);
        }
    }

    protected void showSeatInfo(BlindType estimate, Credits credits) {
        // The board is cleared before the message is replaced.
        controller.clearBoard();

        // write message to ui
        String formatted = credits.format();
        // The message combines the formatted blind amount with the blind type.
        String text = messages.getMessageFor(formatted, estimate);
        view.setMessage(text);
    }

    /**
     * Attaches this panel to the new seat, detaches it from the old one, and records the new index
     * so dispose can detach from it later.
     */
    private void handle(SeatIndex oldIndex, SeatIndex newIndex) {
        if (newIndex.isSeated()) {
            gameContext.getTable().getSeat(newIndex).addListener(this);
        }

        if (oldIndex.isSeated()) {
            gameContext.getTable().getSeat(oldIndex).removeListener(this);
        }
        currentSeat = newIndex;
    }

    public void onEvent(PlayerEvent event) {
        // Away or sitting out hides the dialog at once, without re-running the visibility checks.
        if (event.getType() == PlayerEventType.PLAYER_AWAY || event.getType() == PlayerEventType.PLAYER_SITTING_OUT) {
            SessionId playerId = gameContext.getTable().getSessionId();
            hideHand(playerId);
        } else if (event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
            // The arguments arrive as old seat index followed by new seat index.
            Object[] args = event.getArguments();
            SeatIndex oldIndex = (SeatIndex) args[0];
            SeatIndex newIndex = (SeatIndex) args[1];
            handle(oldIndex, newIndex);
            updateVisibility();
        }
    }

    public void onEvent(SeatEvent event) {
        if (event.getType() == SeatEventType.SEAT_STATE_CHANGED) {
            updateVisibility();
        }
    }

        public void onAction(String actionName) {
        // The button name is parsed into a BlindChoice2 whose flag decides whether the blind is
        // posted.
        BlindChoice2 action = ActionParser.parseAction(actionName);
        applyBlindChoice(action);
    }

    private void applyBlindChoice(BlindChoice2 action) {
        SessionId playerId = gameContext.getTable().getSessionId();
        // Passes true for a posted blind and false for sitting out.
        tableActions.requestPayBlinds(playerId, action.getPostsBlind());

        // turn off auto post blinds and tell the user
        if (action.getPostsBlind()) {
            // When the blind is posted while auto-post is enabled, the user is told through an
            // info message and auto-post is switched off.
            Table table = gameContext.getTable();
            if (table.getDeckState().isEnabled()) {
                controller.showMessage(translate(TranslationKey.TABLE_INFO_MESSAGE_AUTO_POST_BLINDS).format());
                table.getDeckState().setEnabled(false);
            }
        }

        // The dialog is hidden after every choice.
        hideHand(gameContext.getTable().getSessionId());
    }

    void hideHand(SessionId sessionId) {
        DialogView pdv = (DialogView) getWindow();
        pdv.setVisible(false);
        // Releases the focus interest held for this session so the focus manager stops tracking
        // the dialog.
        muckHandler.removeFocusInterest(sessionId);
    }

    boolean isBlindAllowed(BlindType state) {
        // Any blind type whose isBlind is true qualifies for the dialog.
        return state.isBlind();
    }

}
