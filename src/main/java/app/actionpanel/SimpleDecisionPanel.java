/*
 * A concrete decision model that adds nothing to BaseDecisionPanel; it serves as the action bar's
 * state.
 */
package app.actionpanel;

import app.base.VisibilityListener;
import app.game2.TableContext;

public class SimpleDecisionPanel extends BaseDecisionPanel {

    public SimpleDecisionPanel(VisibilityListener actionsPanel_, TableContext client) {
        super(actionsPanel_, client);

    }

}
