/*
 * Runnable that resets a CardView to the empty card, full opacity and no shade, then hides it.
 */
package app.table3;

class HideCardAction implements Runnable {
	final CardView card;
	final CardAnimations owner;

	HideCardAction(CardAnimations cardAnimations, CardView _card) {
		owner = cardAnimations;
		this.card = _card;
	}

	public void run() {
		card.reset();
		card.setVisible(false);
	}
}
