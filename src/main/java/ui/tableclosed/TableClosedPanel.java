/*
 * Builds the content of the table-closed dialog from layout definitions: a panel sized to its
 * background, with a title, two read-only messages and two or three buttons. setupFromModel fills
 * it in and picks the button set from the boolean passed to the constructor. Each button carries a
 * command string that actionPerformed forwards unchanged to the ActionHandler, so these strings
 * must match the ones the handler compares. setZoom moves the panel by interpolating between
 * table-layout positions as the zoom changes.
 */
package ui.tableclosed;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.dialog.layout.LeaveDialogLayout;
import app.frame.TransitionMath;
import common.Assert;
import definitions.ConfigDefinitions;
import lingo.TranslationKey;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class TableClosedPanel extends BasePanel implements ActionListener {

    /**
     * Receives every button command; set once in the constructor.
     */
    private ActionHandler listener;
    /**
     * Chooses the button set in setupFromModel. True gives leave and stay built from the tour
     * layouts; false gives leave, stay and sit-out built from the plain layouts.
     */
    private boolean handFolded;
    /**
     * Stays null until setupFromModel runs.
     */
    private ConfigDefinitions definitions;

    public TableClosedPanel(ActionHandler listener, boolean handFolded, ComponentBuilder resources) {
        super(resources, new DefaultButtonFactory());
        setSmooth(false);

        this.listener = listener;
        this.handFolded = handFolded;
    }

    /**
     * Must run before setZoom, which reads definitions and would throw NullPointerException while
     * it is still null.
     */
    public void setupFromModel(ConfigDefinitions definitions) {
        this.definitions = definitions;
        LeaveDialogLayout layout = definitions.tableDefs.userInterface.leaveTableDialog;

        // The panel takes the background image's size. getWidth(null) passes no ImageObserver and
        // returns -1 if the size is not known yet.
        setSize(
                layout.dialog.background.image.getWidth(null),
                layout.dialog.background.image.getHeight(null));
        // Starts at the default dialog position; setZoom moves it afterwards.
        setLocation(definitions.tableDefs.defaultDialog.position);
        setBackgroundImage(layout.dialog.background.image);

        //Title
        JLabel titleLabel = getComponentBuilder().createBoxLabel(layout.dialog.title);
        titleLabel.setText(translate(TranslationKey.TABLE_CLOSED_TITLE).format());
        add(titleLabel);

        JTextArea handWillBeFoldedTextArea = getComponentBuilder().createReadOnlyTextArea(layout.handFoldedText);
        handWillBeFoldedTextArea.setText(translate(TranslationKey.TABLE_CLOSED_HAND_FOLDED_MSG).format());
        add(handWillBeFoldedTextArea);

        JTextArea leaveAnywayTextArea = getComponentBuilder().createReadOnlyTextArea(layout.leaveAnywayText);
        leaveAnywayTextArea.setText(translate(TranslationKey.TABLE_CLOSED_LEAVE_ANYWAY_MSG).format());
        add(leaveAnywayTextArea);

        if(this.handFolded) {
            addButtons(layout);
        } else {
            addSitOutButtons(layout);
        }

        // These checks cover only the title and the two text areas; each button helper checks its
        // own buttons for visibility and enablement.
        Assert.requireTrue(titleLabel.isVisible(), "The title label must be visible");
        Assert.requireTrue(handWillBeFoldedTextArea.isVisible(), "The handWillBeFoldedTextArea must be visible");
        Assert.requireTrue(leaveAnywayTextArea.isVisible(), "The leaveAnywayTextArea must be visible");
    }

    /**
     * Three-button variant. Each button is explicitly made visible and registers this panel as its
     * listener, so clicks arrive in actionPerformed.
     */
    private void addSitOutButtons(LeaveDialogLayout layout) {
        //Leave button
        JButton leaveButton = getComponentBuilder().createButton(layout.leaveButton);
        leaveButton.setText(translate(TranslationKey.TABLE_CLOSED_LEAVE_BUTTON_CAPTION).format());
        leaveButton.setActionCommand("ACTION_LEAVE");
        leaveButton.setVisible(true);
        leaveButton.addActionListener(this);
        add(leaveButton);

        //Stay button
        JButton stayButton = getComponentBuilder().createButton(layout.stayButton);
        stayButton.setText(translate(TranslationKey.TABLE_CLOSED_STAY_BUTTON_CAPTION).format());
        stayButton.setActionCommand("ACTION_STAY");
        stayButton.setVisible(true);
        stayButton.addActionListener(this);
        add(stayButton);

        //Sit Out button
        JButton sitOutButton = getComponentBuilder().createButton(layout.sitoutButton);
        sitOutButton.setText(translate(TranslationKey.TABLE_CLOSED_SIT_OUT_NEXT_HAND_BUTTON_CAPTION).format());
        // ACTION_SITOUT appears only in this variant, so the handler's sit-out branch is reachable
        // only when the flag is false.
        sitOutButton.setActionCommand("ACTION_SITOUT");
        sitOutButton.setVisible(true);
        sitOutButton.addActionListener(this);
        add(sitOutButton);

        Assert.requireTrue(leaveButton.isVisible(), "The leave button must be visible");
        Assert.requireTrue(leaveButton.isEnabled(), "The leave button must be enabled");
        Assert.requireTrue(stayButton.isVisible(), "The stay button must be visible");
        Assert.requireTrue(stayButton.isEnabled(), "The stay button must be enabled");
        Assert.requireTrue(sitOutButton.isVisible(), "The sitout button  must be visible");
        Assert.requireTrue(sitOutButton.isEnabled(), "The sitout button  must be enabled");
    }

    /**
     * Two-button variant that uses the tour layouts but the same captions and commands as the
     * three-button one, so the handler cannot tell the variants apart by command.
     */
    private void addButtons(LeaveDialogLayout layout) {
      //Leave button
      JButton leaveButton = getComponentBuilder().createButton(layout.leaveTourButton);
      leaveButton.setText(translate(TranslationKey.TABLE_CLOSED_LEAVE_BUTTON_CAPTION).format());
      leaveButton.setActionCommand("ACTION_LEAVE");
      leaveButton.setVisible(true);
      leaveButton.addActionListener(this);
      add(leaveButton);

      //Stay button
      JButton stayButton = getComponentBuilder().createButton(layout.stayTourButton);
      stayButton.setText(translate(TranslationKey.TABLE_CLOSED_STAY_BUTTON_CAPTION).format());
      stayButton.setActionCommand("ACTION_STAY");
      stayButton.setVisible(true);
      stayButton.addActionListener(this);
      add(stayButton);

      Assert.requireTrue(leaveButton.isVisible(), "The leave button must be visible");
      Assert.requireTrue(leaveButton.isEnabled(), "The leave button must be enabled");
      Assert.requireTrue(stayButton.isVisible(), "The stay button must be visible");
      Assert.requireTrue(stayButton.isEnabled(), "The stay button must be enabled");
  }

    public void actionPerformed(ActionEvent e) {
        // The cast assumes the event source is a JButton, which holds for every listener
        // registered in this class.
        JButton source=(JButton)e.getSource();
        listener.onAction(source.getActionCommand());
    }

    @Override
    public void setZoom(double fraction) {
        super.setZoom(fraction);
        // After the superclass applies the zoom, the location is recomputed from three anchors
        // (small-table position, default dialog position, large-table user layer) and the
        // fraction.
        setLocation(TransitionMath.interpolatePoint(
                definitions.tableDefs.smallTable.table.position,
                definitions.tableDefs.defaultDialog.position,
                definitions.tableDefs.largeTable.userLayer.position,fraction));
    }
}
