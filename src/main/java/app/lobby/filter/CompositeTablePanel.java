/*
 * Shows a sit-and-go list as two filter lists, one for open and one for running or finished games,
 * with a switch panel that toggles between them so that one list is shown at a time. refresh makes
 * this panel the listener of all three children, builds them, adds them and shows the open list. A
 * switch click flips visibility and fires ACTION_FILTER_UPDATED upward, and getDefaultStatuses
 * returns the filters of whichever list is visible.
 */
package app.lobby.filter;

import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.graphics.GeometryConverter;
import app.log.Logger2;
import app.poker.query.QueryNodeData;
import app.settings2.ClientSettings;
import app.ui.table.GameListPanel;
import definitions.ConfigDefinitions;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CompositeTablePanel extends GameListPanel implements ActionListener {
    private FilterListPanel openPanel;
    private FilterListPanel runningPanel;
    private FilterSwitchPanel switchPanel;

    public CompositeTablePanel(GameModel model, FilterListPanel openPanel,
            FilterListPanel runningPanel, FilterSwitchPanel switchPanel,
            ComponentBuilder builder, ClientSettings settings) {
        super(model, builder, settings, "SNG_composite");
        this.openPanel = openPanel;
        this.runningPanel = runningPanel;
        this.switchPanel = switchPanel;
    }

    @Override
    public void refresh(ConfigDefinitions defs) {
        super.refresh(defs);
        // Each listener is set before its build call because building hands the current listener
        // to the new controls; setting it afterwards would leave them without this panel.
        switchPanel.setListener(this);
        switchPanel.buildControls();
        openPanel.setListener(this);
        openPanel.buildRows();
        // Both lists start hidden; showOpen at the end reveals the open list and selects the
        // matching checkbox.
        openPanel.setVisible(false);
        runningPanel.setListener(this);
        runningPanel.buildRows();
        runningPanel.setVisible(false);
        add(openPanel);
        add(runningPanel);
        add(switchPanel);
        showOpen();
    }

    @Override
    protected Rectangle computeBounds(ConfigDefinitions defs) {
        // The bounds take the background image's size, move to the pane's configured position and
        // lose 10 pixels of width, so a 400x300 background gives 390x300.
        Rectangle rect = GeometryConverter.imageRectangleOf(defs.lobbyDefs.lobby.sitAndGoPane.background);
        rect.setLocation(defs.lobbyDefs.lobby.sitAndGoPane.getX(), defs.lobbyDefs.lobby.sitAndGoPane.getY());
        rect.setSize(rect.width - 10, rect.height);
        return rect;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String action = e.getActionCommand();
        // Commands are matched by status label; an unknown command is only logged, yet
        // ACTION_FILTER_UPDATED is still fired below.
        if (LobbyStatus.OPEN.getLabel().equals(action)) {
            showOpen();
        } else if (LobbyStatus.RUNNING_FINISHED.getLabel().equals(action)) {
            showRunning();
        } else {
            Logger2.getInstance().debug(this,
                "No such command supported: " + action + ", relaying upwards.");
        }
        fireAction("ACTION_FILTER_UPDATED");
    }

    @Override
    public void notifyListeners() {
        // Both lists are refreshed, whether visible or not.
        openPanel.refreshRows();
        runningPanel.refreshRows();
    }

    public void showRunning() {
        openPanel.setVisible(false);
        runningPanel.setVisible(true);
        // The switch is updated too, so that calls from TableViewSwitcher keep the checkboxes in
        // step with the visible list.
        switchPanel.selectOpen(false);
    }

    public void showOpen() {
        openPanel.setVisible(true);
        runningPanel.setVisible(false);
        switchPanel.selectOpen(true);
    }

    @Override
    public QueryNodeData[] getDefaultStatuses() {
        // The running list's visibility alone decides which list's filters are returned.
        if (isRunningVisible()) {
            return runningPanel.getFilters();
        } else {
            return openPanel.getFilters();
        }
    }

    public boolean isRunningVisible() {
        return runningPanel.isVisible();
    }
}
