/*
 * ValueListener that casts each incoming value to Float and sets it as the card's shade. A value
 * that is not a Float throws ClassCastException.
 */
package app.table3;

import app.animation.ValueListener;

class ShadeUpdater implements ValueListener {
	final CardView card;
	final CardAnimations owner;

	ShadeUpdater(CardAnimations cardAnimations, CardView view) {
		owner = cardAnimations;
		this.card = view;
	}

	public void applyShade(Float shadeObj) {
		card.setShade(shadeObj.floatValue());
	}

	public void accept(Object value) {
		applyShade((Float) value);
	}
}
