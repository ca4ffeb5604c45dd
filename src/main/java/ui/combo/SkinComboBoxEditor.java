/*
 * Combo box editor whose field is a SkinEditorField drawn from the top-button style. The field
 * reads the converter back through getSkin to build its caption.
 */
package ui.combo;

import app.graphics.GeometryConverter;
import ui.topbutton.TopButtonPanel;

import javax.swing.plaf.basic.BasicComboBoxEditor;

public class SkinComboBoxEditor extends BasicComboBoxEditor {

    private GeometryConverter skin;

    private final int padding = 5;

    public SkinComboBoxEditor(TopButtonPanel style, GeometryConverter skin) {
        editor = new SkinEditorField(this, style);
        this.skin = skin;
    }

    public GeometryConverter getSkin() {
        return skin;
    }
}
