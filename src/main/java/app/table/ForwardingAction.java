/*
 * Overrides only onOpen, turning it into a note refresh request on the owning presenter.
 */
package app.table;

import app.listener.NoOpListener;

class ForwardingAction extends NoOpListener {

    // Implementation detail
    final TablePresenter owner;
    
    ForwardingAction ( TablePresenter owner ) {
        this.owner = owner;
    }

    public void onOpen () {
        this.owner.refreshNoteRequest ();
    }
}
