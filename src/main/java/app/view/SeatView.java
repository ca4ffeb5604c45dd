/*
 * Connects a SeatPresenter to a SeatComponent. Each activation animates the component from the
 * presenter's previous seat to its current one, visibility changes switch animation on or off, and
 * dispose removes the presenter's listeners.
 */
package app.view;

import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.game2.TableContext;
import app.layout3.ViewSeatIndex;

public class SeatView extends BaseComponent implements VisibilityListener {

	public SeatView(TableContext tableContext, SeatComponent seatComponent) {
		super(false, BaseComponent.LAYER_TOP, tableContext.getResources());
		// The presenter receives this view as its VisibilityListener, and its onActivate calls
		// land here.
		setState(new SeatPresenter(tableContext, this));
		setWindow(seatComponent);
	}

	@Override
	public void onActivate() {
		ViewSeatIndex previousState = ((SeatPresenter) getStateProvider()).previousState();
		ViewSeatIndex currentState = ((SeatPresenter) getStateProvider()).currentState();
		((SeatComponent) getWindow()).animate(previousState, currentState);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		((SeatComponent) getWindow()).setAnimationEnabled(hidden);
	}

	@Override
	public void dispose() {
		((SeatPresenter) getStateProvider()).unregister();
	}

}
