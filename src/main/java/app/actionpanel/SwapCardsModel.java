/*
 * A decision model for the swap overlay that reads the player's hand and the selected swap set
 * from the client's table.
 */
package app.actionpanel;

import app.base.VisibilityListener;
import app.card.CardList;
import app.client2.Table;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.game2.TableContext;

public class SwapCardsModel extends BaseDecisionPanel implements VisibilityListener {
    SwapCardsModel(VisibilityListener actionsController_, TableContext client_) {
        super(actionsController_, client_);
    }

    /**
     * Finds the client's own seat through the deck state's seat index, so the hand follows seat
     * changes.
     */
    public CardList getPlayerCards() {
        final Table t = (client.getTable());
        return t.getSeat(t.getDeckState().getSeatIndex()).getPlayer().getCards();
    }

    public CardList getTableCards() {
        return (client.getTable()).getDeckState().getSwapCards();
    }

    @Override
    public void onEvent(final PlayerEvent ev) {
        // The base handling runs first. Swap-option and away changes then also refresh the view,
        // where the base only recomputes the active flag.
        super.onEvent(ev);
        if (ev.getType() == PlayerEventType.PLAYER_SWAP_CARDS_OPTION_CHANGED
                || ev.getType() == PlayerEventType.PLAYER_AWAY) {
            onActivate();
        }
    }

    /**
     * Enabling sets the active flag directly.
     */
    @Override
    public void setEnabled(final boolean value) {
        this.setActive3(value);
    }

    @Override
    public void onHiddenChanged(boolean b) {
    }

}
