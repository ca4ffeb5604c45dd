package table.view;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JComponent;

import overlay.ItemRef;
import overlay.ItemRefSource;
import overlay.ViewModel;

/**
 * Container that presents several decorators sharing one slot of a seat.
 * Each contained decorator exposes exactly one view; after every update
 * only the first visible view is kept and the views after it are hidden.
 */
public class CompositeDecorator extends AbstractDecorator {

    /** Internal components being managed by the composite pattern. */
    private final List decorators;

    /**
     * The list order sets priority for showFirstOnly; the list is kept as given.
     */
    public CompositeDecorator(List decorators, ItemRefSource source) {
        checkViews(decorators);

        this.decorators = decorators;
        // Applies the initial state and the first-visible rule at once.
        accept(source.getRef());
    }

    /**
     * Sanity check on the containment: each contained decorator must expose
     * exactly one view.
     *
     * @param decorators Contained decorators.
     */
    private void checkViews(List decorators) {
        for (ViewModel decorator : (List<ViewModel>) decorators) {
            // Checked only when assertions are enabled; showFirstOnly reads index 0 of each view
            // list.
            assert decorator.getSelected().size() == 1 :
                "Exactly one view is expected for each contained decorator";
        }
    }

    /**
     * Collect the views of all contained decorators.
     *
     * @return List containing the views of the contained decorators.
     */
    public List getSelected() {
        List views = new LinkedList();

        for (ViewModel model : (List<ViewModel>) decorators) {
            views.addAll(model.getSelected());
        }

        return views;
    }

    /**
     * Children update first so the first-visible rule sees their new visibility.
     */
    public void accept(ItemRef ref) {
        for (ViewModel model : (List<ViewModel>) decorators) {
            model.accept(ref);
        }

        showFirstOnly();
    }

    /**
     * Keep the first visible view and hide the views of all decorators
     * that follow it.
     */
    private void showFirstOnly() {
        boolean firstVisited = false;

        for (ViewModel model : (List<ViewModel>) decorators) {
            if (firstVisited) {
                ((JComponent)model.getSelected().get(0)).setVisible(false);
            } else {
                if (((JComponent)model.getSelected().get(0)).isVisible()) {
                  firstVisited = true;
                }
            }
        }
    }
}
