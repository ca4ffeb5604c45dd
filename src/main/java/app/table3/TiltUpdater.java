/*
 * ValueListener that casts each value to Float and sets it as the card's tilt, which CardView
 * normalizes into the range -PI to PI.
 */
package app.table3;

import app.animation.ValueListener;

final class TiltUpdater implements ValueListener {
	private CardView cardView;

	TiltUpdater(CardView cardView2) {
		this.cardView = cardView2;
	}

	public void setTiltValue(Float tilt) {
		this.cardView.setTilt(tilt.floatValue());
	}

	public void accept(Object value) {
		setTiltValue((Float) value);
	}
}
