package table.view;

import overlay.ItemRefSource;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;

/**
 * Decorator being built will use the pair-based layout: the primary view is
 * narrowed and moved over whenever one of the secondary views is visible,
 * and restored when all of them are hidden.
 */
public class PairFactory implements ViewFactory {

    /** Overall view.  This is the one that will be laid out for the caller. **/
    private final ViewFactory first;

    /** Secondary view.  This is the one that will dictate layout of result. **/
    private final ViewFactory second;

    /**
     * Constructor of a layout pair.  This factory will dictate the layout decoration
     * of the client views.
     *
     * @param factory View factory representing a view rendered as the main factory.
     * @param secondary Secondary view.  When visible, the first view is narrowed
     *                  to make room for it.
     */
    public PairFactory(ViewFactory factory, ViewFactory secondary) {
        this.first = factory;
        this.second = secondary;
    }

    /**
     * Both views share the source; the primary is built first, and its bounds must already be set,
     * as the layout decorator records them on construction.
     */
    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        ViewModel primary = first.create(source, seat);
        ViewModel secondary = second.create(source, seat);

        return new SplitLayoutDecorator(primary, secondary, source);
    }
}
