/*
 * Runnable for the flip timeline that darkens a CardView to shade 0.2, makes it fully transparent
 * and moves it to the lowered point.
 */
package app.table3;

import java.awt.Point;

class CardSlideBackAction implements Runnable {
	final CardView card; final Point targetLocation;
	final CardAnimations owner;

	CardSlideBackAction(CardAnimations cardAnimations, CardView card, Point point) {
		owner = cardAnimations;
		this.card = card;
		this.targetLocation = point;
	}

	public void run() {
		card.setShade(0.2F);
		card.setOpacity(0.0F);
		card.moveTo(targetLocation);
	}
}
