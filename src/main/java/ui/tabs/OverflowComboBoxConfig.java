/*
 * Fixed combo settings for the overflow list: not visible, at most 20 rows, no border, not opaque,
 * zero bounds, and the given UI.
 */
package ui.tabs;

import java.awt.Rectangle;

import javax.swing.border.Border;
import javax.swing.plaf.ComboBoxUI;

import app.model3.ComboBoxConfig;
import app.ui.combo.CustomComboBoxUI;

public class OverflowComboBoxConfig implements ComboBoxConfig {

    private ComboBoxUI ui;

    public OverflowComboBoxConfig(CustomComboBoxUI ui) {
        this.ui = ui;
    }

    public boolean isVisible() {
        return false;
    }

    public int getMaxRowCount() {
        return 20;
    }

    public Border getBorder() {
        return null;
    }

    public boolean isOpaque() {
        return false;
    }

    public Rectangle getBounds() {
        // Actual bounds are set later by TabOverflowPanel.setBounds, and these are all zero.
        return new Rectangle(0, 0, 0, 0);
    }

    public ComboBoxUI getUI() {
        return ui;
    }

}
