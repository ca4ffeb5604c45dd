/*
 * A check-like state whose pending call goes straight to AllInState instead of CallState.
 */
package quarario;

import app.rebuy.RebuyPresenter;

public class RaiseState extends CheckState {

	@Override
	public void toCallPending(RebuyPresenter presenter) {
		presenter.setPending(true);
		presenter.setState(new AllInState());
	}

}
