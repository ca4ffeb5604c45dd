/*
 * Creates a ViewModel for one seat from an ItemRefSource and its PlayerInfoView.
 */
package overlay;

import ui.seat.PlayerInfoView;

public interface ViewFactory {
    ViewModel create( ItemRefSource ref, PlayerInfoView pf );
}
