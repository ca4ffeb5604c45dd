/*
 * Assembles the closed-table notice: a ClosedTableMessage controller watches the table and a
 * ClosedTableContent panel shows the text. onActivate copies the controller's message into the
 * panel, and dispose detaches the controller from the table.
 */
package app.ui.closedtable;

import app.base.BaseComponent;
import app.game2.TableContext;

public class ClosedTableDialog extends BaseComponent {

	public ClosedTableDialog(TableContext tablectx) {
		super(false, BaseComponent.LAYER_TOOLTIP, tablectx
				.getResources());
		setState(new ClosedTableMessage(this, tablectx));
		ClosedTableContent closedTable = new ClosedTableContent(tablectx
				.getComponentBuilder());
		closedTable.layoutContent(tablectx.getConfigDefinitions());
		setWindow(closedTable);

	}

	@Override
	public void dispose() {
		((ClosedTableMessage) getStateProvider()).dispose();
	}

	@Override
	public void onActivate() {
		((ClosedTableContent) getWindow()).setMessage(
				((ClosedTableMessage) getStateProvider()).getMessage());
	}
}
