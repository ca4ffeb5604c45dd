/*
 * Keeps one label's text equal to the referenced item's label. It colors the text with the active
 * color while the item is enabled and the inactive color otherwise. The state is applied once at
 * construction and again on each accept call.
 */
package table.view;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import overlay.ItemRef;
import overlay.ItemRefSource;

/**
 * Switch the color of a text field based on the state of the item modeled.
 */
public class ColoredTextDecorator extends AbstractDecorator {

    private final JLabel label;

    private final Color activeColor;

    private final Color inactiveColor;

    public ColoredTextDecorator(ItemRefSource source,
                                JLabel label,
                                Color activeColor,
                                Color inactiveColor) {
        this.label = label;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;

        applyState(source.getRef());
    }

    public void accept(ItemRef ref) {
        applyState(ref);
    }

    private void applyState(ItemRef ref) {
        // A null reference leaves the label's text and color as they were.
        if (ref != null) {
            label.setText(ref.getLabel());
            if (ref.isEnabled()) {
                label.setForeground(activeColor);
            } else {
                label.setForeground(inactiveColor);
            }
        }
    }

    @Override
    public List getSelected() {
        // A single-element list matches the one view CompositeDecorator asserts for each child.
        return Arrays.asList(new JComponent[]{label});
    }
}
