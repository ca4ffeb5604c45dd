/*
 * Restricts editing in a table whose rows are Tournament objects. A cell is editable only if the
 * superclass allows it and one of two cases holds: it is the action column of a row that is at the
 * table, or it is the editable column of a row whose nickname the filter flags. Both columns are 0
 * until configure and setActionColumn set them. Any open edit is stopped before a data change is
 * announced.
 */
package app.tabs.buttons;

import app.client2.Tournament;
import app.persist.NoteManager;

public abstract class EditableRowTableModel extends SelectedItemListModel {

	private CardCellEditor editor;
	private NoteManager editableFilter;
	private int editableColumn;
	private int actionColumn;

	public void configure(CardCellEditor editor, NoteManager editableFilter, int editableColumn) {
		this.editor = editor;
		this.editableFilter = editableFilter;
		this.editableColumn = editableColumn;
	}

	public void setActionColumn(int actionColumn) {
		this.actionColumn = actionColumn;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Each row is cast to Tournament, so a row of any other type throws ClassCastException.
		Tournament seatRow = (Tournament) getRows().get(rowIndex);
		boolean isCellEditable = super.isCellEditable(rowIndex, columnIndex);
		boolean isActionCell = columnIndex == actionColumn && seatRow.isAtTable();
		boolean isEditableFlagOnCell = columnIndex == editableColumn && editableFilter != null && editableFilter.isFlagged(seatRow.getNickname());
		return isCellEditable && (isEditableFlagOnCell || isActionCell);
	}

	@Override
	public void fireTableDataChanged() {
		// The editor is null until configure is called, and then only the superclass notification
		// runs.
		if (editor != null) {
			editor.fireEditingStopped();
		}
		super.fireTableDataChanged();
	}

}
