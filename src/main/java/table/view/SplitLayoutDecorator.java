package table.view;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import overlay.ItemRef;
import overlay.ItemRefSource;
import overlay.ViewModel;

/**
 * Listen for changes made to the secondary elements.  If a secondary
 * element becomes visible, the first element is narrowed to make room
 * for it; when all are hidden, the first element gets its original bounds back.
 */
public class SplitLayoutDecorator extends ComponentAdapter implements ViewModel {

    private final JComponent primary;

    private final List secondaries;

    private final Dimension originalSize;

    private final Point originalLocation;

    /** Location the primary was last moved to by layoutSecondary. **/
    private Point shiftedLocation;

    /** View of a primary element. **/
    private final ViewModel primaryView;

    /** View of subsequent items. **/
    private final ViewModel secondaryView;

    public SplitLayoutDecorator(ViewModel primaryView, ViewModel secondaryView, ItemRefSource source) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        // Only the first view of the primary decorator is laid out; secondaries keep every view.
        this.primary = (JComponent) primaryView.getSelected().get(0);
        this.secondaries = secondaryView.getSelected();

        for (JComponent secondary : (List<JComponent>)secondaries) {
            // Shown and hidden events from any secondary trigger a new layout pass.
            secondary.addComponentListener(this);
        }

        // To put the primary back in the right place, we have to know where
        // it was initially located.
        originalSize = primary.getSize();
        originalLocation = primary.getLocation();

        accept(source.getRef());
    }

    /**
     * Fixed at 1, independent of the wrapped views.
     */
    public Integer getCount() {
        return 1;
    }

    /**
     * Alter the placement of the elements on the panel based on the visibility
     * of the secondary element presented by this decoration.
     */
    private void adjustLayout() {
        boolean allHidden = true;

        // Layout is changed only while the primary sits at its recorded original location
        // or where this decorator last placed it.
        if (primary.getLocation().equals(originalLocation) || primary.getLocation().equals(shiftedLocation)) {
            // Only the first visible secondary decides the shift; any others are not measured.
            for (JComponent secondary : (List<JComponent>)secondaries) {
                if (secondary.isVisible()) {
                    allHidden = false;
                    Rectangle secondaryBounds = secondary.getBounds();

                    layoutSecondary(secondaryBounds);
                    break;
                }
            }

            if (allHidden) {
                restoreBounds();
            }
        }
    }

    /**
     * Set the bounds to the original setting.  This is only called should
     * the secondary bounds be invisible.
     */
    private void restoreBounds() {
        Rectangle restored = new Rectangle(originalLocation, originalSize);
        primary.setBounds(restored);
    }

    /**
     * Here's where the real work occurs.  If there is a secondary element, then we
     * need to squish the first element to give room to the new thing.  In the view
     * interface being managed here, we assume that you can only modify the horizontal
     * size of the primary element.  Given that description, we will neck it down and
     * move it over, then let the secondary element go where it wants.
     *
     * @param secondary Bounds of the secondary view.
     */
    private void layoutSecondary(Rectangle secondary) {
        // Only the secondary's width is used; its position and height are ignored.
        Dimension secondarySize = secondary.getSize();

        // The component will move over by the width of the visible
        // secondary component and shrink by the same amount.
        Point newPrimaryLocation = new Point(originalLocation.x + secondarySize.width, originalLocation.y);
        Dimension newPrimarySize = new Dimension(originalSize.width - secondarySize.width, originalSize.height);

        Rectangle newPrimaryBounds = new Rectangle(newPrimaryLocation, newPrimarySize);
        primary.setBounds(newPrimaryBounds);
        shiftedLocation = newPrimaryLocation;
    }

    @Override
    public void componentShown(ComponentEvent e) {
        adjustLayout();
    }

    @Override
    public void componentHidden(ComponentEvent e) {
        adjustLayout();
    }

    /**
     * Interface method to retrieve all the renderable components.
     *
     * @return List with the primary component followed by all
     *         secondary components.
     */
    public List getSelected() {

        List visible = new ArrayList();
        visible.add(primary);
        visible.addAll(secondaries);

        return visible;
    }

    /**
     * Both views update first so adjustLayout sees their new visibility; their later shown and
     * hidden events call it again.
     */
    public void accept(ItemRef ref) {
        primaryView.accept(ref);
        secondaryView.accept(ref);

        adjustLayout();
    }
}
