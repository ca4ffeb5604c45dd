package table.view;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import overlay.ItemRef;
import overlay.ItemRefSource;

/**
 * Display the mode text of the referenced item on the seat.  The
 * visibility of the message will be presented based on the flag in
 * the source ItemRef.
 */
public class TextDecorator extends AbstractDecorator {

    private final JLabel label;

    public TextDecorator(JLabel factory, ItemRefSource source) {
        this.label = factory;

        applyState(source.getRef());
    }

    public void accept(ItemRef ref) {
        applyState(ref);
    }

    /**
     * A null ref leaves the label unchanged; when disabled, the old text stays but is hidden.
     */
    private void applyState(ItemRef ref) {
        if (ref != null) {
            if (ref.isEnabled()) {
                // getCredits() must be non-null whenever the ref is enabled.
                label.setText(ref.getCredits().format());
                label.setVisible(true);
            } else {
                label.setVisible(false);
            }
        }
    }

    @Override
    public List getSelected() {
        return Arrays.asList(new JComponent[]{label});
    }
}
