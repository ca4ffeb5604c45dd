/*
 * Base state of a state machine driven through RebuyPresenter: each transition builds a new state
 * object and installs it with setState, and some transitions also set the presenter's pending
 * flag. This base reports not ready, not all-in and not locked. The TableListener callbacks map a
 * change to onExit, a removal to onEnter and an add to toCheck, and each one casts its argument,
 * so it must be a RebuyPresenter.
 */
package quarario;

import app.rebuy.AbstractBuyPresenter;
import app.rebuy.RebuyPresenter;

import app.events4.TableListener;

public class ActionState implements TableListener {

	public void toCheck(RebuyPresenter presenter) {
		presenter.setState(new CheckState());
	}

	public boolean isReady() {
		return false;
	}

	public void toAllIn(RebuyPresenter presenter) {
		presenter.setState(new AllInState());

	}

	public void onEnter(RebuyPresenter presenter) {
	}

	public void onExit(RebuyPresenter presenter) {
	}

	public boolean isAllIn() {
		return false;
	}

	public boolean isLocked() {
		return false;
	}

	public void resetToCheck(RebuyPresenter presenter) {
		presenter.setState(new CheckState());
		presenter.setPending(false);

	}

	public void toCallPending(RebuyPresenter presenter) {
		presenter.setPending(true);
		presenter.setState(new CallState());
	}

	public void handleChange(AbstractBuyPresenter f) {
		this.onExit((RebuyPresenter) f);
	}

	public void handleRemove(AbstractBuyPresenter f) {
		this.onEnter((RebuyPresenter) f);
	}

	public void handleAdd(AbstractBuyPresenter f) {
		this.toCheck((RebuyPresenter) f);
	}

}
