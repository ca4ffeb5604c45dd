/*
 * Supplies a SkinItemField as the editor component and keeps the converter that the field reads
 * through getSkin whenever it builds caption text.
 */
package ui.combo;

import app.graphics.GeometryConverter;
import ui.dropdown.DropDownPane;

import javax.swing.plaf.basic.BasicComboBoxEditor;

/**
 * The editor panel for the combo box.
 */
public class SkinEditor extends BasicComboBoxEditor {

    private GeometryConverter skin;

    public SkinEditor(DropDownPane style, GeometryConverter skin) {
        editor = new SkinItemField(this, style);
        this.skin = skin;
    }

    public GeometryConverter getSkin() {
        return skin;
    }
}
