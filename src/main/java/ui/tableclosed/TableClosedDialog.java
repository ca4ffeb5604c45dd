/*
 * A modal dialog for a closed table. It builds a TableClosedPanel from the context's resources and
 * definitions, then turns the panel's button commands into table actions. Each click comes back
 * through onAction, which leaves the table, requests a sit-out, or just hides the header info.
 */
package ui.tableclosed;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.base.BaseController;
import app.game2.TableContext;
import app.table2.TableController;
import game.rules.TableEventListener;

public class TableClosedDialog extends BaseComponent implements ActionHandler {
    private TableContext context;
    private TableEventListener tableActions;
    private TableController handler;

    public TableClosedDialog(TableController handler, TableEventListener tableActions, TableContext context) {
        super(true, LAYER_MODAL, context.getResources());
        this.handler = handler;
        this.tableActions = tableActions;
        this.context = context;

        // The controller state is installed before the panel is built and set as the window.
        setState(new BaseController(this, getDelegate()));

        // The tournament flag becomes the panel's button switch: true gives only the leave and
        // stay buttons, false adds sit-out.
        boolean tournament = this.context.isTournament();

        TableClosedPanel tableClosedPanel = new TableClosedPanel(this, tournament, context.getComponentBuilder());
        tableClosedPanel.setupFromModel(context.getConfigDefinitions());
        setWindow(tableClosedPanel);
    }

    @Override
    public void resetState() {
        getWindow().getContainer().setVisible(false);
    }

    /**
     * Any command other than the three compared here is ignored.
     */
    public void onAction(String command) {
        if ("ACTION_STAY".equals(command)) {
            handler.hideHeaderInfo();
        } else if ("ACTION_LEAVE".equals(command)) {
            tableActions.leaveTable(context.getTableId());
        } else if ("ACTION_SITOUT".equals(command)) {
            // Sit-out first sends the request for this table and then hides the header info, as
            // stay does; leave does not hide it.
            tableActions.requestSitOut(context.getTableId());
            handler.hideHeaderInfo();
        }
    }
}
