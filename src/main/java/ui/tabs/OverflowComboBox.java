/*
 * Combo box that lists the tabs beyond the visible maximum; any action on it asks SelectionActions
 * to show the selected tab.
 */
package ui.tabs;

import app.model3.ComboBoxConfig;
import app.model3.ConfigurableComboBox;

/**
 * Combobox for storing all tabs excess beyond specified maximum
 *
 */
public class OverflowComboBox extends ConfigurableComboBox {


    OverflowComboBox(ComboBoxConfig conf, SelectionActions actions) {
        super(conf);
        addActionListener(new PopupActionListener(this, actions));
    }

    public void clearSelection() {
        // Index -1 leaves the combo with no selected tab.
        setSelectedIndex(-1);
    }

    public boolean hasSelection() {
        return getSelectedIndex() != -1;
    }

}
