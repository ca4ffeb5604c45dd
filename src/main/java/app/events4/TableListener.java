/*
 * Callback contract taking an AbstractBuyPresenter on add, remove or change, plus a readiness
 * query.
 */
package app.events4;

import app.rebuy.AbstractBuyPresenter;

public interface TableListener {
    boolean isReady();
    void handleAdd(AbstractBuyPresenter presenter);
    void handleRemove(AbstractBuyPresenter presenter);
    void handleChange(AbstractBuyPresenter presenter);

}
