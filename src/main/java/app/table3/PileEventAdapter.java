package app.table3;

import app.preferences.NullPreferenceListener;

class PileEventAdapter extends NullPreferenceListener {
	final TableController owner;

	PileEventAdapter(TableController cardPileActor) {
		owner = cardPileActor;
	}

	/**
	 * Re-places the pile and community cards, using the new setting as the immediately flag.
	 */
	@Override
	public void onAnimationsChanged(boolean newValue) {
		owner.view3.repositionCards(newValue);
	}
}
