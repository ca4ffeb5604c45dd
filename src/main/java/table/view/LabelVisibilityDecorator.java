package table.view;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import overlay.ItemRef;
import overlay.ItemRefSource;

/**
 * Show the label while the referenced item is not enabled, otherwise hide it.
 */
public class LabelVisibilityDecorator extends AbstractDecorator {

    private final JLabel label;

    public LabelVisibilityDecorator(JLabel label, ItemRefSource source) {
        this.label = label;

        applyState(source.getRef());
    }

    public void accept(ItemRef ref) {
        applyState(ref);
    }

    /**
     * Display (or hide as appropriate) the label represented by this
     * decorator.
     */
    private void applyState(ItemRef ref) {
        if (ref != null) {
            if (ref.isEnabled()) {
                label.setVisible(false);
            } else {
                label.setVisible(true);
            }
        } else {
            label.setVisible(false);
        }
    }

    @Override
    public List getSelected() {
        return Arrays.asList(new JComponent[]{label});
    }
}
