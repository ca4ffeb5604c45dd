/*
 * Controls the five-card overlay where the player picks cards to swap. A SwapCardsModel supplies
 * the player's hand and the selected swap set, and a FiveCardPanel draws them. A click on a card
 * (onValueChanged) and a slot key (selectSlot) both send the same toggleSwapCard request for this
 * table. A deadline event shows the overlay and refills it, and a change to the hand hides it.
 */
package app.actionpanel;

import app.base.BaseComponent;
import app.card.Card;
import app.card.CardList;
import app.game2.TableContext;
import app.table3.DeckTypeCardImages;
import app.table3.TableResettable;
import app.tabs.buttons.ValueListener;
import app.tablelayout.TableLayout;
import game.rules.TableEventListener;

public class ActionsController extends BaseComponent implements CardSlotListener, TableResettable, ValueListener {
    public ActionsController(TableLayout layout, TableContext client, TableEventListener tableActions, DeckTypeCardImages cardImages) {
        super(client.getResources());
        this.tableActions = tableActions;
        this.client = client;
        this.cardImages = cardImages;
        // Kept in fields so that unregisterListeners removes the same instances.
        this.turnListener = new HandShowListener(this);
        this.endListener = new DecisionEndListener(this);
        // Registered as a card-image listener here; dispose removes it.
        cardImages.addListener(this);
        setState(new SwapCardsModel(this, this.client));
        setWindow(new FiveCardPanel(layout, this, cardImages, client.getComponentBuilder()));
        registerListeners();
    }

    @Override
    public void resetState() {
        ((FiveCardPanel) getWindow()).getContainer().setVisible(false);
    }

    @Override
    public void onActivate() {
        ((FiveCardPanel) getWindow()).clearCards();
        // The panel is cleared, then rebuilt in hand order, and a card is marked when it is also
        // in the table's swap list. For example, with swap {A} and hand [A, B], A is shown marked
        // and B is not.
        final CardList cards = ((SwapCardsModel) getStateProvider()).getPlayerCards();
        final CardList swap = ((SwapCardsModel) getStateProvider()).getTableCards();
        for (final Card c : cards.toArray()) {
            ((FiveCardPanel) getWindow()).showCard(c, swap.contains(c));
        }
    }

    @Override
    public void onValueChanged(Card selected) {
        // Only sends the request; the local display is not changed here.
        tableActions.toggleSwapCard(client.getTableId(), selected);
    }

    @Override
    public void selectSlot(int slot) {
        final CardList cards = ((SwapCardsModel) getStateProvider()).getPlayerCards();
        // With a null or empty hand there is nothing to toggle, so the slot key is ignored.
        if (cards == null || cards.isEmpty()) {
            return;
        }
        // The slot index picks the card at that position in hand order; for example, F6 gives slot
        // 2, which is the third card.
        final Card selected = cards.get(slot);
        tableActions.toggleSwapCard(client.getTableId(), selected);
    }

    @Override
    public void dispose() {
        // Detaches from the card images, the model and the table, so none of them keep calling this
        // controller after disposal.
        super.dispose();
        cardImages.removeListener(this);
        ((SwapCardsModel) getStateProvider()).unregisterListeners();
        this.unregisterListeners();
    }

    /**
     * Repaints the existing card icons without rebuilding them, unlike onActivate.
     */
    public void reset() {
        final FiveCardPanel panel = (FiveCardPanel) getWindow();
        panel.repaintCards();
    }

    private void registerListeners() {
        client.getTable().addListener(turnListener);
        client.getTable().addListener(endListener);
    }

    private void unregisterListeners() {
        client.getTable().removeListener(turnListener);
        client.getTable().removeListener(endListener);
    }

    /**
     * Called by DecisionEndListener when the hand changes.
     */
    void hideActions() {
        ((FiveCardPanel) getWindow()).setVisible(false);
    }

    private TableEventListener tableActions;
    private TableContext client;
    private DeckTypeCardImages cardImages;
    private HandShowListener turnListener;
    private DecisionEndListener endListener;
}
