package app.state;

import app.rebuy.AddonPresenter;

/** Idle state of the addon buy.
 *
 */

public class IdleState extends BaseState {
    public IdleState() {}

    @Override
    public void enter(AddonPresenter model) {
        model.refreshView();
    }
}
