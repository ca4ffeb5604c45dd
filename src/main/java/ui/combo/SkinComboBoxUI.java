/*
 * Skins a combo box from a drop-down pane style. The builder makes a framed arrow button, cells
 * use the drop item skin, the editor is a SkinEditor, and the popup is a plain BasicComboPopup
 * wearing a SkinBorder.
 */
package ui.combo;

import app.context.ComponentBuilder;
import ui.dropdown.DropDownPane;

import java.awt.LayoutManager;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;

public class SkinComboBoxUI extends BasicComboBoxUI {

    private final DropDownPane style;

    private final ComponentBuilder factory;

    public SkinComboBoxUI(DropDownPane style, ComponentBuilder factory) {
        this.style = style;
        this.factory = factory;
    }

    @Override
    protected JButton createArrowButton() {
        return factory.createFramedButton(style.dropButton);
    }

    @Override
    protected ListCellRenderer createRenderer() {
        return new SkinCellRenderer(style.dropItem, factory.getLayout());
    }

    @Override
    protected ComboBoxEditor createEditor() {
        return new SkinEditor(style, factory.getLayout());
    }

    @Override
    protected ComboPopup createPopup() {
        BasicComboPopup popup = new BasicComboPopup(comboBox);
        popup.setBorder(new SkinBorder(style, factory.getLayout()));
        return popup;
    }

    @Override
    protected LayoutManager createLayoutManager() {
        // Returning null leaves the combo box without a layout manager, so its parts keep the
        // bounds they set themselves, such as the editor field's.
        return null;
    }

}
