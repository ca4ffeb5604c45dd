/*
 * Action2 with an empty execute, used as the listener of delayed sequences.
 */
package app.table3;

import app.animation.Action2;

class IdleListenerOne implements Action2 {
	final CardAnimations owner;

	IdleListenerOne(CardAnimations cardAnimations) {
		owner = cardAnimations;
	}

	public void execute() {
		// no action
	}
}
