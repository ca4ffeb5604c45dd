/*
 * Tracks the dealer-button seat of one table and tells its view when it changes. It listens to the
 * table, the table's deck state and the table context. Dealer-button hand events and rotation
 * changes recompute the seat from getDealerPosition. setState moves the old seat into
 * previousState before calling onActivate, so the view can read both and animate between them.
 * Player connections and resets set the active and displayed flags from the deck's connection
 * state.
 */
package app.view;

import app.client2.Table;
import app.base.VisibilityListener;
import app.events5.GameEventListener;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.game2.TableContext;
import app.game2.TableEvent;
import app.game2.TableEventListener;
import app.game2.TableEventNotice;
import app.layout3.ViewSeatIndex;
import app.records.SeatIndex;

public class SeatPresenter
		extends app.layout3.TableContext
		implements TableEventListener,
				HandEventListener,
				GameEventListener {

	private ViewSeatIndex previousState;

	private ViewSeatIndex currentState;

	/**
	 * Both states start at the NONE seat, so the first setState already has a defined previous
	 * value.
	 */
	public SeatPresenter(TableContext tableContext,
						VisibilityListener visibilityListener) {
		super(tableContext, visibilityListener);
		previousState = toViewSeatIndex(SeatIndex.NONE);
		currentState = toViewSeatIndex(SeatIndex.NONE);
		setGameModel(tableContext.getGameModel());
		// Registration runs after the game model is set. unregister removes the same three
		// listeners.
		register();
	}

	private void register() {
		Table tableState = getTableState();
		tableState.addListener(this);
		tableState.getDeckState().addListener(this);
		getTableContext().addListener(this);
	}

	public void unregister() {
		Table tableState = getTableState();
		tableState.removeListener(this);
		tableState.getDeckState().removeListener(this);
		getTableContext().removeListener(this);
	}

	@Override
	public void reset() {
		// refreshState runs while the active flag is false; afterwards the flag is restored from
		// deck visibility.
		setDisplayed(isDeckVisible());
		setActive3(false);
		refreshState();
		setActive3(isDeckVisible());
	}

	void setState(ViewSeatIndex state) {
		// The current seat must move into previousState before being replaced, because onActivate
		// reads both values.
		previousState = currentState;
		currentState = state;
		onActivate();
	}

	public ViewSeatIndex previousState() {
		return previousState;
	}

	public ViewSeatIndex currentState() {
		return currentState;
	}

	public void onEvent(HandEvent evt) {
		if (evt.getType() == HandEventType.DEALER_BUTTON_POSITION) {
			refreshState();
		}
	}

	private void refreshState() {
		SeatIndex dealerPos = getTableState().getDealerPosition();
		ViewSeatIndex state = toViewSeatIndex(dealerPos);
		if (dealerPos == SeatIndex.NONE) {
			state = toViewSeatIndex(SeatIndex.NONE);
		}
		setState(state);
	}

	public void onEvent(PlayerEvent evt) {
		if (evt.getType() == PlayerEventType.CONNECTED) {
			// A connected player makes the seat displayed whatever the deck state, while the
			// active flag still follows deck visibility.
			setActive3(isDeckVisible());
			setDisplayed(true);
		}
	}

	private boolean isDeckVisible() {
		return getTableState().getDeckState().isConnected();
	}

	public void onFocus(TableEventNotice notice) {
		if (notice.getEvent() == TableEvent.ROTATION_CHANGED) {
			reset();
		}
	}

}
