/*
 * Runnable that readies a CardView for the drop timeline: it moves the card to the chosen start
 * point, tilts it by PI, sets the card, shows it and applies the start scale. Unlike
 * CardDropAction, it leaves opacity unchanged and plays no sound.
 */
package app.table3;

import java.awt.Point;

import app.card.Card;
import table.chips.ChipLayoutCalculator;

class CardRevealAction implements Runnable {
	final CardView card; final Point location; final Card cardValue;
	final ChipLayoutCalculator context; final float startScale;
	final CardAnimations owner;

	CardRevealAction(CardAnimations cardAnimations, CardView cardView, Point point, Card card, ChipLayoutCalculator potMetrics, float scale) {
		owner = cardAnimations;
		this.card = cardView;
		this.location = point;
		this.cardValue = card;
		this.context = potMetrics;
		this.startScale = scale;
	}

	public void run() {
		card.moveTo(location);
		card.setTilt(Math.PI);
		card.setCard(cardValue);
		card.setVisible(true);
		new CardScaleBinding(card,context).applyScaled(startScale);
	}
}
