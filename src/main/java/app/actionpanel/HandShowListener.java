/*
 * On a deadline event, makes the five-card overlay visible and refills it with the player's
 * current cards.
 */
package app.actionpanel;

import app.client2.Deadline;
import game.events.GameEventAdapter;

class HandShowListener extends GameEventAdapter {
    @Override
    public void onEvent(final Deadline ev) {

        ((FiveCardPanel) owner.getWindow()).setVisible(true);
        owner.onActivate();
    }

    final ActionsController owner;

    HandShowListener(ActionsController owner) {
        this.owner = owner;
    }
}
