/*
 * Default presenter state and TableListener: begin moves to a new WaitState and clears pending,
 * finish moves to a new ActiveState, and the other hooks do nothing or answer false. The handle
 * methods cast to AddonPresenter, so any other AbstractBuyPresenter subtype throws
 * ClassCastException.
 */
package app.state;

import app.events4.TableListener;
import app.rebuy.AbstractBuyPresenter;
import app.rebuy.AddonPresenter;

public class BaseState implements TableListener {

    public void begin(AddonPresenter model) {
        model.setState(new WaitState());
        model.setPending(false);
    }

    public void finish(AddonPresenter model) {
        model.setState(new ActiveState());
    }

    public void restart(AddonPresenter model) {}

    public void enter(AddonPresenter model) {}

    public boolean isPaused() { return false; }

    public boolean isReady() { return false; }

    public void activate(AddonPresenter model) {}
    public void deactivate(AddonPresenter model) {}

    public void handleChange(AbstractBuyPresenter model) { deactivate((AddonPresenter)model); }
    public void handleRemove(AbstractBuyPresenter model) { activate((AddonPresenter)model); }
    public void handleAdd(AbstractBuyPresenter model) { restart((AddonPresenter)model); }
}
