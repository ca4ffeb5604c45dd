package app.tabs.buttons;

import app.client2.SeatRow;
import app.filters.EditableFilter;

public abstract class EditableRowTableModel extends SelectedItemListModel {

	private CardCellEditor editor;
	private EditableFilter editableFilter;
	private int editableColumn;
	private int actionColumn;

	public void configure(CardCellEditor editor, EditableFilter editableFilter, int editableColumn) {
		this.editor = editor;
		this.editableFilter = editableFilter;
		this.editableColumn = editableColumn;
	}

	public void setActionColumn(int actionColumn) {
		this.actionColumn = actionColumn;
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		SeatRow seatRow = (SeatRow) getItems().get(rowIndex);
		boolean isCellEditable = super.isCellEditable(rowIndex, columnIndex);
		boolean isActionCell = columnIndex == actionColumn && seatRow.isAtTable();
		boolean isEditableFlagOnCell = columnIndex == editableColumn && editableFilter != null && editableFilter.isFlagged(seatRow.getNickname());
		return isCellEditable && (isEditableFlagOnCell || isActionCell);
	}

	@Override
	public void fireTableDataChanged() {
		// Any open edit is closed first, so it does not stay attached to a row the refresh may
		// move or remove.
		if (editor != null) {
			editor.fireEditingStopped();
		}
		super.fireTableDataChanged();
	}

}
