/*
 * Lobby panel that shows tables as tabs in a tab panel built from lobby config. initialize must
 * run first, because it creates the tab panel that every other method uses. createTable composes a
 * table view from a game list presenter, a monitor and an expandable panel, wraps it in a
 * TableDescriptor and adds it as a tab.
 */
package lobby3;

import app.base.BaseComponent;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.ui.table.GameListPanel;
import app.ui.table.TablePresenter;
import definitions.ConfigDefinitions;
import ui.layout2.TableLayout;
import ui.tabs.ClosableTab;
import ui.tabs.BuyInDefaults;
import ui.tabs.TabOverflowPanel;

import java.awt.Component;
import java.awt.Container;

public class LobbyScreen extends BasePanel implements LobbyPanel {

    protected TableLayout tableModel;
    protected TabOverflowPanel tableView;
    /**
     * Upper limit handed to the tab panel when it is created.
     */
    private int maxTables;

    public LobbyScreen(ComponentBuilder componentBuilder, int maxTables)
    {
        super(false, componentBuilder, new DefaultButtonFactory());
        this.maxTables = maxTables;
    }

    public void initialize(ConfigDefinitions cfg)
    {
    	tableModel = cfg.lobbyDefs.lobby;
        tableView = getComponentBuilder().createTabPanel(tableModel, cfg.commonDefs.verticalScrollbar, maxTables);

        // Fixed position and size of the tab panel inside the lobby panel.
        tableView.setBounds(0, 46, 755, 498);

        addOnTop((Component) tableView);
    }

    public void addTable(TableDescriptor tableDescriptor) {
        tableView.addTab(tableDescriptor.getName(), tableDescriptor.getTableIndex(), tableDescriptor.getComponent(), tableDescriptor.getGameInfo());
    }

    /**
     * Selects an existing tab rather than adding one, exactly as showTable does.
     */
    public void addTableWindow(TableDescriptor tableDescriptor) {
        tableView.selectTab(tableDescriptor.getComponent());
    }

    /**
     * Brings the table's tab to the front (TableManager.onTableOpened).
     */
    public void showTable(TableDescriptor td) {
        tableView.selectTab(td.getComponent());
    }

    public ClosableTab getSelectedTab() {
        return tableView.getSelectedTab();
    }

	public TableDescriptor createTable(String tableName, int tableIndex,
			TablePresenter presenter, BaseComponent expandablePanelPresenter,
			BaseComponent monitorPresenter, int xHelper, int yHelper, BuyInDefaults cb) {
    	BasePanel newTab = buildTableView(presenter, expandablePanelPresenter, monitorPresenter, xHelper, yHelper);
        // The descriptor keeps the tableIndex argument as its index, and the tab is added before
        // the descriptor is returned.
        TableDescriptor tableDescriptor = new TableDescriptor(tableName, tableIndex, newTab, cb);
        addTable(tableDescriptor);
        return tableDescriptor;
	}

	protected BasePanel buildTableView(TablePresenter presenter,
			BaseComponent expandablePanelPresenter,
			BaseComponent monitorPresenter, int xHelper, int yHelper) {
		// Layering: the monitor sits inside the game list at the given offset, and the expandable
		// panel is added to the tab after the game list.
		BasePanel panel = new BasePanel(false, getComponentBuilder(), new DefaultButtonFactory());
        GameListPanel gameLp = (GameListPanel) presenter.getWindow();
        gameLp.setLocation(0,3);
        gameLp.setOpaque(false);

        Container monitorContainer = monitorPresenter.getWindow().getContainer();
        monitorContainer.setLocation(xHelper, yHelper);
		gameLp.addOnTop((Component) monitorContainer);
        panel.addOnTop((Component) gameLp);
        panel.addOnTop((Component) expandablePanelPresenter.getWindow().getContainer());
        
        return panel;
	}

	public void relayout() {
        // Takes its bounds from the state provider before showing again.
        setBounds(getStateProvider());
        show2();
	}
}
