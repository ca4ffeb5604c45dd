/*
 * Action2 with an empty execute, used as the listener of pile-return sequences.
 */
package app.table3;

import app.animation.Action2;

class IdleListenerTwo implements Action2 {
	final CardAnimations owner;

	IdleListenerTwo(CardAnimations cardAnimations) {
		owner = cardAnimations;
	}

	public void execute() {
		// No action
	}
}
