/*
 * An overlay panel that places card icons at five positions taken from the table layout and draws
 * them through a CardPanel. The owner clears it and then calls showCard once for each card. Each
 * icon is given the ValueListener and the card images that were passed to the constructor.
 */
package app.actionpanel;

import app.base.BasePanel;
import app.card.Card;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.gfx.Rect;
import app.graphics.GeometryConverter;
import app.graphics.LayoutConstants;
import app.table3.DeckTypeCardImages;
import app.tablelayout.TableLayout;
import app.tabs.buttons.CardIconComponent;
import app.tabs.buttons.CardPanel;
import app.tabs.buttons.ValueListener;

import java.awt.Point;

public class FiveCardPanel extends BasePanel {
    public void clearCards() {
        cardsView.clearCards();
    }

    /**
     * beed is true when the card is in the swap list, as passed by ActionsController.onActivate;
     * the view is repainted after each card is added.
     */
    public void showCard(Card card, boolean beed) {
        final CardIconComponent cardIcon = new CardIconComponent(card, beed, this.listener, this.registry);
        cardsView.addCard(cardIcon);
        cardsView.repaint();
    }

    private void buildCards(final TableLayout layout) {
        setBounds(LayoutConstants.OVERLAY_BOUNDS);
        // The positions are listed card1 to card5, one for each slot.
        final Point[] locs = new Point[] { layout.card1Pos.position, layout.card2Pos.position, layout.card3Pos.position,
                layout.card4Pos.position, layout.card5Pos.position };
        final Rect r = GeometryConverter.rectangleToModel(LayoutConstants.OVERLAY_BOUNDS);
        this.cardsView = new CardPanel(r, locs);
        add(cardsView);
    }

    public FiveCardPanel(TableLayout layout, ValueListener panel, DeckTypeCardImages images, ComponentBuilder sess_) {
        super(false, sess_, new DefaultButtonFactory());
        // buildCards runs before listener and registry are set, and showCard reads both of them,
        // so no card may be shown during construction.
        this.buildCards(layout);
        listener = panel;
        registry = images;
    }

    public void repaintCards() {
        cardsView.repaint();
    }

    private CardPanel cardsView;

    private ValueListener listener;

    private DeckTypeCardImages registry;
}
