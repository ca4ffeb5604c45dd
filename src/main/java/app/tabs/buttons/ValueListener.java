/*
 * Callback that is handed a Card when a watched value changes.
 */
package app.tabs.buttons;

import app.card.Card;

public interface ValueListener {
	public void onValueChanged(Card card);
}
