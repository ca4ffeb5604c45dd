/*
 * Places card components at fixed slot positions inside a transparent, null-layout panel sized to
 * the bounding rectangle. Each added card takes the next free slot's x, shifted by whether it is
 * flipped.
 */
package app.tabs.buttons;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import app.gfx.Point2;
import app.gfx.Rect;
import app.log.Logger2;

/**
 * Displays cards at the given slot positions.
 *
 */
public class CardPanel extends JPanel {

	private List cards = new ArrayList();
	private Point[] slots;

	public CardPanel(Rect boundingRect, Point[] slots) {
        this.slots = slots;
		setBounds(0, 0, boundingRect.getWidth(), boundingRect.getHeight());
		setOpaque(false);
        setLayout(null);
	}

    /**
     * Empties the panel of cards.
     */
	public void clearCards() {
		cards.clear();
		this.removeAll();
	}

    /**
     * Adds the given card to the panel.
     */
	public void addCard(CardIconComponent card) {
		// Once every slot is taken, further cards are dropped without notice.
		if (cards.size() >= slots.length) {
			return;
		}
		int x = slots[cards.size()].x;
		int y = 0;
		// A flipped card moves 15 left and stays at y 0; any other card drops 9. For example, with
		// slot x 100 this gives (85, 0) when flipped and (100, 9) otherwise.
		if (card.isFlipped()) {
			x -= 15;
		} else {
			y += 9;
		}

		card.setPosition(new Point2(x, y));
		cards.add(card);
		add(card);

		// Warns past five cards even when more slots exist.
		if (cards.size() > 5) {
			Logger2.getInstance().warn(this, "We are trying to add more than 5 cards to the JPCCardPanel");
		}
	}
}
