/*
 * Hosts a SlideOutPanel as a notification-layer component, built from the toggle layout in the
 * shared config and the given expanded state.
 */
package app.ui.tournament2;

import app.base.BaseComponent;

import app.context.ComponentBuilder;

import app.skin.SkinLayout;

import definitions.ConfigDefinitions;

import tableui.ExpandedState;

public class TournamentWindow extends BaseComponent {

    private SlideOutPanel panel;
    
    public TournamentWindow(ConfigDefinitions config,
                            ComponentBuilder cb,
                            ExpandedState settings) {
        super(false, LAYER_NOTIFY, cb.getResources());

        SkinLayout sl = config.commonDefs.toggleLayout;
        panel = new SlideOutPanel(cb, sl, settings);
        setWindow(panel);
    }

    @Override
    public void resetState() {
        // Resetting only makes the panel's container visible again and leaves the expanded state
        // as it is.
        panel.getContainer().setVisible(true);
    }

    @Override
    public boolean isStateActive() {
        // Reports itself as active in every state.
        return true;
    }
}
