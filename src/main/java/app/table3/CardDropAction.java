/*
 * Runnable that puts a CardView into the drag timeline's starting state: at the pot position,
 * tilted by PI, holding the given card, visible, fully opaque and scaled by the start scale
 * through CardScaleBinding. It then plays the deal sound if enabled.
 */
package app.table3;

import app.card.Card;
import sound.SoundEffect;
import table.chips.ChipLayoutCalculator;

class CardDropAction implements Runnable {
	final CardView card; final ChipLayoutCalculator layoutContext;
	final Card cardValue; final float startScale;
	final CardAnimations owner;

	CardDropAction(CardAnimations cardAnimations, CardView cardView, ChipLayoutCalculator potMetrics, Card card, float scale) {
		owner = cardAnimations;
		this.card = cardView;
		this.layoutContext = potMetrics;
		this.cardValue = card;
		this.startScale = scale;
	}

	public void run() {
		card.moveTo(layoutContext.potPosition());
		card.setTilt(Math.PI);
		card.setCard(cardValue);
		card.setVisible(true);
		card.setOpacity(1.0F);
		new CardScaleBinding(card, layoutContext).applyScaled(startScale);
		owner.soundPlayer.playIfEnabled(SoundEffect.DEAL_CARD);
	}
}
