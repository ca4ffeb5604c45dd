/*
 * Holds two label checkboxes, for open and for running or finished games, in one ButtonGroup so
 * that selecting one clears the other; their action commands are the LobbyStatus labels that
 * CompositeTablePanel matches. setListener must come before buildControls, which attaches the
 * listener to both boxes.
 */
package app.lobby.filter;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.ui.label.LabelButtonLoader;

import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

public class FilterSwitchPanel extends BasePanel {
    private ButtonGroup buttonGroup = new ButtonGroup();
    private LabelButtonLoader openOption;
    private LabelButtonLoader runningOption;
    private JCheckBox runningBox;
    private JCheckBox openBox;
    private ActionListener listener;

    FilterSwitchPanel(LabelButtonLoader openOption, LabelButtonLoader runningOption,
            ComponentBuilder builder) {
        super(builder, new DefaultButtonFactory());
        this.openOption = openOption;
        this.runningOption = runningOption;
    }

    public void buildControls() {
        openBox = getComponentBuilder().createLabelButton(openOption);
        // The open box starts selected, which matches CompositeTablePanel showing the open list
        // after refresh.
        openBox.setSelected(true);
        openBox.setActionCommand(LobbyStatus.OPEN.getLabel());
        openBox.addActionListener(listener);
        runningBox = getComponentBuilder().createLabelButton(runningOption);
        runningBox.setActionCommand(LobbyStatus.RUNNING_FINISHED.getLabel());
        runningBox.addActionListener(listener);
        // Grouping makes the two boxes mutually exclusive.
        buttonGroup.add(openBox);
        buttonGroup.add(runningBox);
        add(openBox);
        add(runningBox);
        setOpaque(false);
        setBounds(computeExtent(this));
        // Runs after setBounds, so it keeps the computed size but moves the panel to (0, 3).
        setLocation(0, 3);
    }

    public void setListener(CompositeTablePanel listener) {
        this.listener = listener;
    }

    /**
     * Needs buildControls to have run, since the boxes are null before it. Selecting one box
     * clears the other through the group, and setSelected fires no ActionEvent, so no filter
     * update follows.
     */
    public void selectOpen(boolean open) {
        if (open) {
            openBox.setSelected(true);
        } else {
            runningBox.setSelected(true);
        }
    }
}
