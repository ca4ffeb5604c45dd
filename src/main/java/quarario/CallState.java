/*
 * Ready state that activates the presenter on enter and deactivates it on exit. The listener
 * callbacks route to these methods, so a change deactivates the presenter, a removal reactivates
 * it and an add returns to CheckState.
 */
package quarario;

import app.rebuy.AbstractBuyPresenter;
import app.rebuy.RebuyPresenter;

public class CallState extends ActionState {

	@Override
	public void toCheck(RebuyPresenter presenter) {
		presenter.setState(new CheckState());
	}

	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public void onEnter(RebuyPresenter presenter) {
		presenter.setActive3(true);
	}

	@Override
	public void onExit(RebuyPresenter presenter) {
		presenter.setActive3(false);
	}

	@Override
	public void handleChange(AbstractBuyPresenter f) {
		this.onExit((RebuyPresenter) f);
	}

	@Override
	public void handleRemove(AbstractBuyPresenter f) {
		this.onEnter((RebuyPresenter) f);
	}

	@Override
	public void handleAdd(AbstractBuyPresenter f) {
		this.toCheck((RebuyPresenter) f);
	}

}
