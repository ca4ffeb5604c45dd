/*
 * Action listener that tells the given ToggleLayerPanel to show its second button whenever any
 * action event arrives.
 */
package app.tabs.buttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NextActionListener implements ActionListener {
    final ToggleLayerPanel layerPanel;

    NextActionListener(ToggleLayerPanel toggleLayerPanel) {
        this.layerPanel = toggleLayerPanel;
    }

    public void actionPerformed(ActionEvent event) {
    	layerPanel.showSecondButton();
    }
}
