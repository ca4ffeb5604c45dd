/*
 * Runnable that makes a CardView fully opaque and moves it to the slide's start point.
 */
package app.table3;

import java.awt.Point;

class CardSlideAction implements Runnable {
	final CardView card; final Point targetLocation;
	final CardAnimations owner;

	CardSlideAction(CardAnimations cardAnimations, CardView card, Point point) {
		owner = cardAnimations;
		this.card = card;
		this.targetLocation = point;
	}

	public void run() {
		card.setOpacity(1.0F);
		card.moveTo(targetLocation);
	}
}
