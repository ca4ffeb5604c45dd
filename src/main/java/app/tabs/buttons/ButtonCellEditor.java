/*
 * Provides a table cell editor that shows one button laid over an image panel. Clicking the button
 * stops editing and passes a fixed action command to the handler. The constructor builds the
 * button once, using the table's selected-text colour and font. The same button and panel are
 * reused for every cell; each call to getTableCellEditorComponent only changes the text and the
 * background image. setImage stores the image that later editor calls apply. Mouse events go to an
 * EditorCancelListener, which is given this editor so it can call fireEditingCanceled.
 */
package app.tabs.buttons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import app.base.ActionHandler;
import app.tabs.keys.Alignment;
import app.tabs.keys.LinkTextWidget;
import app.tabs.keys.TextType;
import app.context.ComponentBuilder;
import app.gfx.TextFont;

public class ButtonCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor {

	private ActionHandler handler;
	private String actionCommand;
	private JButton button;
	private ImagePanel panel;
	private Image image;

	public ButtonCellEditor(ActionHandler handler, String actionCommand, SortableTable table, ComponentBuilder buttonFactory) {
		super();
		this.handler = handler;
		this.actionCommand = actionCommand;

		// The editor passes itself as the action listener, so button clicks reach actionPerformed.
		createButton(this, table.getSelectedForeground(), table.getSelectedTextStyle(), buttonFactory);
	}

	private void createButton(ActionListener listener, Color color, TextFont selectedTextStyle, ComponentBuilder buttonFactory) {
		panel = new ImagePanel();
		panel.setLayout(new BorderLayout());

		// The widget descriptor has an empty string key, an origin position and a 30 by 10 size.
		// Its colour and text type come from the table's selected style, so the button text
		// matches selected rows.
		LinkTextWidget bc = new LinkTextWidget();
		bc.stringKey = "";
		bc.position = new Point(0, 0);
		bc.size = new Dimension();
		bc.size.width = 30;
		bc.size.height = 10;
		bc.color = color;
		bc.align = Alignment.LEFT;
		bc.textType = new TextType(selectedTextStyle.getFont(), selectedTextStyle.isAntialiased());
		button = buttonFactory.createButton(bc);
		// A non-opaque button lets the tiled panel image show through. Making it non-focusable
		// keeps keyboard focus from moving into the editor.
		button.setOpaque(false);
		button.setFocusPainted(false);
		button.setFocusable(false);
		button.addActionListener(listener);
		button.addMouseListener(new EditorCancelListener(this));

		panel.setOpaque(false);
		panel.setMode(ImagePanel.MODE_TILE);
		panel.add(button, BorderLayout.CENTER);
		panel.setSize(50, 20);
	}

	@Override
	public Object getCellEditorValue() {
		// JTable passes this value to the model's setValueAt when editing stops, so the model
		// receives an empty string, not the button text.
		return "";
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// The cell value must not be null, or toString throws here.
		button.setText(value.toString());
		// The image is kept on the editor and applied to the shared panel each time editing
		// starts, so it reflects the latest setImage call.
		panel.setImage(image);
		return panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Editing is stopped before the handler runs, so the table has already left edit mode by
		// the time the handler acts or throws.
		fireEditingStopped();
		handler.onAction(actionCommand);
	}

	/**
	 * Overriding here makes it callable from classes in this package, such as EditorCancelListener.
	 */
	protected void fireEditingCanceled() {
		super.fireEditingCanceled();
	}

	public void setImage(Image image) {
		this.image = image;
	}
}
