/*
 * isReady and isPaused both answer true here, unlike BaseState. restart swaps the presenter to a
 * fresh IdleState, so handleAdd leaves this state; handleRemove sets the presenter's active3 flag
 * true and handleChange sets it false, without leaving this state.
 */
package app.state;

import app.rebuy.AbstractBuyPresenter;
import app.rebuy.AddonPresenter;

/** State whose events toggle the presenter's active flag.
 */

public class ActiveState extends BaseState {
    public ActiveState() {}

    @Override
    public void restart(AddonPresenter model) {
        model.setState(new IdleState());
    }

    @Override
    public boolean isReady() { return true; }

    @Override
    public boolean isPaused() { return true; }
    @Override
    public void activate(AddonPresenter model) { model.setActive3(true); }
    @Override
    public void deactivate(AddonPresenter model) { model.setActive3(false); }

    @Override
    public void handleChange(AbstractBuyPresenter model) { deactivate((AddonPresenter)model); }
    @Override
    public void handleRemove(AbstractBuyPresenter model) { activate((AddonPresenter)model); }
    @Override
    public void handleAdd(AbstractBuyPresenter model) { restart((AddonPresenter)model); }
}
