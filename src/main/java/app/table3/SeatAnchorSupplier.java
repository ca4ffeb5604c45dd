/*
 * Supplies a position from a replaceable delegate when one is set, and otherwise from the
 * presenter's board coordinates.
 */
package app.table3;

import app.view.Locatable;
import java.awt.Point;

class SeatAnchorSupplier implements Locatable {

    final TableView presenter;

    private Locatable delegate;

    public SeatAnchorSupplier(TableView presenter) {
        this.presenter = presenter;
        delegate = null;
    }

    public void setDelegate(Locatable delegate) {
        this.delegate = delegate;
    }

    /**
     * Passing null to setDelegate restores the board-coordinate fallback, which is computed again
     * on each call.
     */
    public Point position() {
        return delegate == null ?
                presenter.boardCoords.positionAt(presenter.hide2())
                :
                delegate.position();
    }

}
