/*
 * Action listener that tells the given ToggleLayerPanel to show its first button whenever any
 * action event arrives.
 */
package app.tabs.buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviousActionListener implements ActionListener {
    final ToggleLayerPanel layerPanel;

    PreviousActionListener(ToggleLayerPanel toggleLayerPanel) {
        this.layerPanel = toggleLayerPanel;
    }

    public void actionPerformed(ActionEvent event) {
    	layerPanel.showFirstButton();
    }
}
