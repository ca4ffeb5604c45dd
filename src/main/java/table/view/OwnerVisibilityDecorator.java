package table.view;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

import app.base.ViewHolder;
import app.client2.ClientUserInfo;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import overlay.ItemRef;
import overlay.ItemRefSource;

/**
 * Should we show this seat being owned by the current user, then we
 * will make the label visible.
 */
public class OwnerVisibilityDecorator extends AbstractDecorator implements ViewHolder, AccountEventListener {

    private final JLabel label;

    /** Our reference item, representing the player sitting at the seat. **/
    private final ItemRefSource source;

    private final ClientUserInfo registry;

    public OwnerVisibilityDecorator(ItemRefSource source, JLabel label, ClientUserInfo registry) {
        this.source = source;
        this.label = label;
        this.registry = registry;

        this.registry.addListener(this);
        applyState(this.source.getRef());
    }

    public void accept(ItemRef ref) {
        applyState(ref);
    }

    /**
     * A null ref leaves visibility unchanged. getNickName() must be non-null here, or equals
     * throws.
     */
    private void applyState(ItemRef ref) {
        if (ref != null) {
            if (registry.getNickName().equals(ref.getLabel())) {
                label.setVisible(true);
            } else {
                label.setVisible(false);
            }
        }
    }

    /**
     * Any account event re-checks the seat, so a nickname change moves the marker.
     */
    public void onEvent(AccountEvent event) {
        applyState(source.getRef());
    }

    @Override
    public List getSelected() {
        return Arrays.asList(new JComponent[]{label});
    }
}
