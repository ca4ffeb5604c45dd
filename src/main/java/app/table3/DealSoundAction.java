/*
 * Runnable that only plays the deal-card sound through the owner's player, if enabled.
 */
package app.table3;

import sound.SoundEffect;

class DealSoundAction implements Runnable {
	final CardAnimations owner;

	DealSoundAction(CardAnimations cardAnimations) {
		owner = cardAnimations;
	}

	public void run() {
		owner.soundPlayer.playIfEnabled(SoundEffect.DEAL_CARD);
	}
}
