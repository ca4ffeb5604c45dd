package app.tabs.buttons;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import app.card.Card;
import app.gfx.Point2;
import app.table3.CardImageCache;
import app.table3.DeckTypeCardImages;

/**
 * One card of a CardPanel, drawn with the big image of the current deck. A flipped card is one
 * already picked; a click on the card reports it to the value listener.
 */
public class CardIconComponent extends JComponent {
    private final Card card;
    private final boolean flipped;
    private final Image image;

    public CardIconComponent(final Card card, final boolean flipped, final ValueListener listener,
                             final DeckTypeCardImages images) {
        this.card = card;
        this.flipped = flipped;
        this.image = new CardImageCache(images).getCardImage(card, Point2.ZERO).getImage();
        setOpaque(false);
        setSize(image.getWidth(null), image.getHeight(null));
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(final MouseEvent e) {
                listener.onValueChanged(CardIconComponent.this.card);
            }
        });
    }

    public boolean isFlipped() {
        return flipped;
    }

    /**
     * Places the card with its top-left corner at the given point, keeping the image size.
     */
    public void setPosition(final Point2 position) {
        setBounds(position.getRoundedX(), position.getRoundedY(), image.getWidth(null), image.getHeight(null));
    }

    protected void paintComponent(final Graphics g) {
        g.drawImage(image, 0, 0, this);
    }
}
