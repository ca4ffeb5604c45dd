/*
 * Runnable that the presenter queues to focus the panel's visible password field.
 */
package lobby.buyin;

class FocusTask implements Runnable {
    final BuyInPresenter presenter;

    FocusTask(BuyInPresenter presenter) {
        this.presenter = presenter;
    }

    public void run() {
        ((BuyInDialogPanel) presenter.getWindow()).focusPasswordField();
    }
}
