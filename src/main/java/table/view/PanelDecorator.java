package table.view;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import overlay.ItemRef;
import overlay.ItemRefSource;

/**
 * A decorator that is applied to the entire panel.
 */
public class PanelDecorator extends AbstractDecorator {

    private final JPanel panel;

    /**
     * order is reported by getCount.
     */
    public PanelDecorator(JPanel panel, ItemRefSource source, int order) {
        super(order);
        this.panel = panel;
        applyState(source.getRef());
    }

    @Override
    public List getSelected() {
        return Arrays.asList(new JComponent[]{panel});
    }

    public void accept(ItemRef ref) {
        applyState(ref);
    }

    /**
     * Display (or hide as appropriate) the panel represented by this
     * decorator.
     */
    private void applyState(ItemRef ref) {
        if (ref != null) {
            if (ref.isEnabled()) {
                panel.setVisible(false);
            } else {
                panel.setVisible(true);
            }
        } else {
            panel.setVisible(false);
        }
    }
}
