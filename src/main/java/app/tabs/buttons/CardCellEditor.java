/*
 * Edits table cells by showing one shared LabelledButtonPanel labelled with the cell's string. For
 * each edit it asks the note manager from the game model two things about that name: whether it is
 * flagged, which shows the pencil button, and whether it is active, which picks one of six tag
 * icons by the note's classification. The pencil button's clicks go to an EditStopListener that is
 * given this editor. The back image comes from setBackImage and should be set before editing
 * begins, since every edit applies it to the panel.
 */
package app.tabs.buttons;

import java.awt.Component;
import java.awt.Image;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import app.base.ActionHandler;
import app.client2.GameModel;
import app.persist.NoteManager;
import ui.tags.TagGroup;

/**
 * Cell editor that shows a LabelledButtonPanel for the edited cell.
 *
 */
public class CardCellEditor extends DefaultCellEditor {
    ActionHandler listener;

    /**
     * Panel used as the editor component.
     */
    LabelledButtonPanel editorComponent;

    private Image backImage;

    public CardCellEditor(Image toNormalToggleImage, Image toHoverToggleImage, Image toPressedToggleImage,
    		Image toDisabledToggleImage, JButton pencilButton, TagGroup tagGroup,
    		ActionHandler listener2, GameModel cardStyles) {
		// DefaultCellEditor has no no-argument constructor, so a check box is supplied; the
		// component the table actually shows is the panel returned by getTableCellEditorComponent.
		super(new JCheckBox());
    	listener = listener2;
    	this.noteManager = cardStyles.getTableManager();
    	editorComponent = new LabelledButtonPanel(toNormalToggleImage, toHoverToggleImage,
    			toPressedToggleImage, toDisabledToggleImage, new JLabel(),
    			pencilButton, cardStyles);
		editorComponent.setOpaque(true);

    	pencilButton.addActionListener(new EditStopListener(this));



        // Six icons, one per tag slot; a note's classification is used as the index into this
        // list, so valid classifications run from 0 to 5.
        tagIcons = new ArrayList();
        tagIcons.add(new ImageIcon(tagGroup.tagSlot0.image));
        tagIcons.add(new ImageIcon(tagGroup.tagSlot1.image));
        tagIcons.add(new ImageIcon(tagGroup.tagSlot2.image));
        tagIcons.add(new ImageIcon(tagGroup.tagSlot3.image));
        tagIcons.add(new ImageIcon(tagGroup.tagSlot4.image));
        tagIcons.add(new ImageIcon(tagGroup.tagSlot5.image));
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
            int rowIndex, int vColIndex) {
        // 'value' is value contained in the cell located at (rowIndex, vColIndex)
        String cardName = (String) value;
        boolean hasNote = noteManager.isFlagged(cardName);
        boolean hasTag = noteManager.isActive(cardName);
        // The table must be a SortableTable, because its selected foreground and per-row font
        // style the label.
        SortableTable sTable = (SortableTable)table;
        editorComponent.getIconLabel().setForeground(sTable.getSelectedForeground());
        editorComponent.getIconLabel().setFont(sTable.getRowFont(rowIndex));

    	// backImage stays null until setBackImage is called.
    	editorComponent.setImage(backImage);
		// The same panel serves every edit, so each setting here overwrites what the previous cell
		// left, including the opacity set in the constructor.
		editorComponent.setOpaque(false);
		editorComponent.getIconLabel().setOpaque(false);

		editorComponent.setLabel(cardName, isSelected);
		editorComponent.setButtonVisible(hasNote);
		if (hasTag) {
			// Relies on getNote returning a note whenever isActive is true for the name.
			int tagIndex = noteManager.getNote(cardName).getClassification();
	        editorComponent.setMessageIcon((ImageIcon) tagIcons.get(tagIndex));
		} else {
            editorComponent.hideMessageIcon();
		}

        return editorComponent;
    }

    protected void fireEditingStopped() {
        super.fireEditingStopped();
    }

    public void setBackImage(Image backImage2) {
    	this.backImage = backImage2;
    }

    ArrayList tagIcons;
    private NoteManager noteManager;
}
