/*
 * Swing combo box UI that builds its editor, renderer, popup and extra button from skin objects
 * supplied in the constructor. The constructor only stores those objects. Swing calls the create
 * methods during installation, and they pass the stored skins to the builder and to classes in
 * this package. With no layout manager, each child keeps the bounds it sets itself.
 */
package app.ui.combo;

import app.context.ComponentBuilder;
import app.table.item.ItemPanel;
import app.ui.scrollbar.TopViewLayout;
import imagebutton.ImageButton;
import imagebutton.ImageButtonSpec;
import ui.combo.SkinCellRenderer;
import ui.tabs.SelectionActions;

import java.awt.LayoutManager;

import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

public class CustomComboBoxUI extends BasicComboBoxUI
{
	private ItemPanel uiStyle;
	TopViewLayout editorStyle;
	ComponentBuilder factory;
	private ImageButtonSpec componentStyle;
	private SelectionActions borderSpec;
	private int editorWidth;

	/**
	 * Constructor - stores UI construction specification
	 * 
	 * @param img
	 * @param uiStyle
	 * @param editorStyle
	 * @param componentStyle
	 * @param borderSpec
	 * @param editorWidth
	 */
	public CustomComboBoxUI(ComponentBuilder img,
			ItemPanel uiStyle, TopViewLayout editorStyle, ImageButtonSpec componentStyle, SelectionActions borderSpec, int editorWidth) {

		this.uiStyle = uiStyle;
		this.editorStyle = editorStyle;
		this.factory = img;
		this.componentStyle = componentStyle;
		this.borderSpec = borderSpec;
		this.editorWidth = editorWidth;
	}

	/** Installs components on combo: the action button */

	protected void installComponents() {

		super.installComponents();

		ImageButton actionButton = factory.createActionButton(componentStyle, borderSpec);
		comboBox.add(actionButton);
		// Z-order 0 puts the action button in front of the editor and the other children.
		comboBox.setComponentZOrder(actionButton, 0);
	}

	protected LayoutManager createLayoutManager() {

		// A null layout means the combo box never repositions its children, so the editor's own
		// setBounds decides where it is drawn.
		return null;
	}

	protected JButton createArrowButton() {

		JButton button = factory.createFramedButton(uiStyle.dropButton);
		// The arrow button exists only because the base UI expects one; it stays hidden, and the
		// editor field opens the popup instead.
		button.setSize(10, 10);
		button.setVisible(false);
		return button;
	}

	protected ListCellRenderer createRenderer() {

		SkinCellRenderer cellRenderer = new SkinCellRenderer(uiStyle.itemButton, factory.getLayout());
		cellRenderer.setAlpha(22);
		return cellRenderer;
	}

	protected ComboBoxEditor createEditor() {

		// The drop button skin supplies the icon the editor paints, and topButton supplies its
		// three-part background.
		return new CustomComboBoxEditor(factory.getLayout(), uiStyle.topButton,
				uiStyle.dropButton, editorWidth);
	}

	/**
	 * Overriding native ComboPopup to allow customized borders
	 */

	protected ComboPopup createPopup() {

		CustomComboPopup customPopup = new CustomComboPopup(this, comboBox);

		// The popup gets the bottom-strip border painted from the topButtonEnd skin.
		customPopup.setBorder(new ComboBorder(uiStyle.topButtonEnd, factory.getLayout()));

		return customPopup;
	}

}
