/*
 * Skins a combo box whose arrow button, cell renderer, editor and popup come from the top-button
 * panel style and the component builder. SkinPopup also reads the builder and context fields when
 * it makes its scroller. There is no layout manager, so each part keeps the bounds it sets itself.
 */
package ui.combo;

import app.context.ComponentBuilder;
import app.ui.scrollbar.TopViewLayout;
import ui.topbutton.TopButtonPanel;

import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class ArrowSkinComboUI extends BasicComboBoxUI {

    private TopButtonPanel style;

    ComponentBuilder factory;

    TopViewLayout context;

    public ArrowSkinComboUI(TopButtonPanel style, ComponentBuilder factory, TopViewLayout context) {
        this.style = style;
        this.factory = factory;
        this.context = context;
    }

    @Override
    protected JButton createArrowButton() {
        JButton button = factory.createButton(style.topButton);
        Rectangle bounds = button.getBounds();
        int m = style.itemButton.width;
        int width = style.topButton.normalRight.getWidth(null);
        // Right-aligns the arrow inside the item button's span while keeping the builder's y and
        // height: position.x 10, item width 120 and a 16-pixel right cap give x = 114.
        button.setBounds(new Rectangle(style.itemButton.position.x + m - width,  (int) bounds.getY(), width, (int)bounds.getHeight()));
        return button;
    }

    @Override
    protected ListCellRenderer createRenderer() {
        return new SkinCellRenderer(style.itemButton, factory.getLayout());
    }

    @Override
    protected ComboBoxEditor createEditor() {
        return new SkinComboBoxEditor(style, factory.getLayout());
    }

    @Override
    protected ComboPopup createPopup() {
        return new SkinPopup(this, comboBox);
    }

    @Override
    protected LayoutManager createLayoutManager() {
        return null;
    }

}
