/*
 * All-in state that reports ready, all-in and locked. A further pending call only sets pending and
 * keeps this state, and toCheck moves on to RaiseState instead of CheckState.
 */
package quarario;

import app.rebuy.AbstractBuyPresenter;
import app.rebuy.RebuyPresenter;

public class AllInState extends CallState {

	@Override
	public boolean isAllIn() {
		return true;
	}

	@Override
	public boolean isLocked() {
		return true;
	}

	@Override
	public void toCallPending(RebuyPresenter presenter) {
		presenter.setPending(true);
	}

	@Override
	public void toCheck(RebuyPresenter presenter) {
		presenter.setState(new RaiseState());
	}

	@Override
	public void handleAdd(AbstractBuyPresenter f) {
		this.toCheck((RebuyPresenter) f);
	}

}
