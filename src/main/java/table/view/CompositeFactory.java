package table.view;

import java.util.LinkedList;
import java.util.List;

import overlay.ItemRefSource;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;

/**
 * Create a factory that creates composite decorators, containing
 * the decorators described in the factories passed to this creator.
 */
public class CompositeFactory implements ViewFactory {

    /** Registry of factories to be applied to the composite. **/
    private final ViewFactory[] factories;

    /**
     * Create a composite pattern.  This will lead to the creation of
     * an object that contains all the decorators specified by the provided
     * factories.
     *
     * @param factories References to the constructor supplying the
     *                  subcomponents to be rendered by the composite.
     */
    public CompositeFactory(ViewFactory ... factories) {
        this.factories = factories;
    }

    /**
     * The factories' order becomes the composite's order, and so the priority: the first view that
     * is visible hides every view after it.
     */
    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        ViewModel model;

        List views = new LinkedList();

        // Each factory is called once with the same source and seat; with no factories the
        // composite is empty.
        for (ViewFactory factory : factories) {
            model = factory.create(source, seat);
            views.add(model);
        }

        return new CompositeDecorator(views, source);
    }
}
