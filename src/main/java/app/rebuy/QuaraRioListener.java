/*
 * Table listener that cancels the presenter's rebuy offer on every index change, ignoring the new
 * index and the options passed with it.
 */
package app.rebuy;

import app.client2.BuyInOptions;
import app.listener.NoOpListener;

class QuaraRioListener extends NoOpListener {
    final RebuyPresenter presenter;

    QuaraRioListener(final RebuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onIndexChanged(int index, BuyInOptions payoutOptions) {
        this.presenter.cancelRebuy();
    }
}
