/*
 * Swing panel used by both the rebuy and the add-on dialogs. It builds its labels, checkbox,
 * countdown circle and two buttons from the table layout's dialog definitions, and it exposes
 * setters the presenters use to fill them. Button clicks reach the presenter as the button's
 * current action command, and checkbox toggles arrive as SELECT_REBUY or DESELECT_REBUY.
 * Presenters therefore change what a button does by swapping its command. On zoom the panel is
 * moved to a position interpolated between layout points.
 */
package app.rebuy;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import app.graphics.GeometryConverter;
import app.menu.model.TableLayout;
import app.tabs.buttons.ProgressCirclePanel;
import app.view.rebuy.RebuyDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

public class RebuyView extends BasePanel implements ActionListener {

	private JLabel headerLabel;
    private JLabel cost1Label;
    private JLabel cost2Label;
    private JLabel cost3Label;
    private JCheckBox enableCheckBox;
    private JLabel info1Label;
    private JLabel info2Label;
    private JLabel info5Label;
    private JLabel info3Label;
    private JLabel info4Label;
    private ProgressCirclePanel chipsPanel;
    private JButton cancelButton;
    private JButton requestButton;

    private final ActionHandler presenter;
    private TableLayout model;

    public RebuyView(final ActionHandler presenter, final TableLayout model, final ComponentBuilder factory) {
        super(factory, new DefaultButtonFactory());
        this.presenter = presenter;
        setSmooth(false);
        setModel(model);
    }

    /**
     * Sizes the panel from the background image at the default dialog position, then creates each
     * component from the rebuy dialog definition and adds it to the panel.
     */
    public void setModel(final TableLayout model) {
        this.model = model;
        // Shortcuts
        final RebuyDialog dialog = model.addonRebuyDialog;
        final BufferedImage image = dialog.background.image;

        // Setup this panel
        setBounds(GeometryConverter.imageRectangle(image, model.defaultDialog.position));
        setLocation(model.defaultDialog.position);
        setBackgroundImage(image);

        // Create and add the headerLabel
        headerLabel = getComponentBuilder().createBoxLabel(dialog.title);
        add(headerLabel);

        cost1Label = getComponentBuilder().createBoxLabel(dialog.addonRebuyLabel);
        cost2Label = getComponentBuilder().createBoxLabel(dialog.addonRebuyValue);
        cost3Label = getComponentBuilder().createBoxLabel(dialog.addonRebuyFee);
        enableCheckBox = getComponentBuilder().createCheckBox(dialog.rebuyCheckbox);
        enableCheckBox.addActionListener(this);
        enableCheckBox.setEnabled(true);
        // The checkbox starts hidden and appears only when setEnableText receives non-empty text.
        enableCheckBox.setVisible(false);

        info1Label = getComponentBuilder().createBoxLabel(dialog.rebuyValue);
        info2Label = getComponentBuilder().createBoxLabel(dialog.rebuyFee);
        info5Label = getComponentBuilder().createBoxLabel(dialog.message);
        info5Label.setText("");
        info3Label = getComponentBuilder().createLabel(dialog.depositMessage, true);
        info3Label.setText("");
        info4Label = getComponentBuilder().createBoxLabel(dialog.timerLabel);
        info4Label.setText("");
        addAll(cost1Label, cost2Label, cost3Label, enableCheckBox, info1Label, info2Label,
                info5Label, info3Label, info4Label);

        // Create the animated chips panel.
        chipsPanel = getComponentBuilder().createBlankPanel(new Rectangle(dialog.animatedTimer.position, dialog.animatedTimer.size));
        add(chipsPanel);

        // "CANCEL" button
        cancelButton = getComponentBuilder().createButton(dialog.cancelButton);
        cancelButton.addActionListener(this);
        // These defaults suit the rebuy dialog; the add-on dialog replaces both commands with its
        // own.
        cancelButton.setActionCommand(RebuyCommand.CANCEL_REBUY.name());
        add(cancelButton);

        // Create buy button
        requestButton = getComponentBuilder().createButton(dialog.buyButton);
        requestButton.addActionListener(this);
        requestButton.setActionCommand(RebuyCommand.REQUEST_REBUY.name());
        add(requestButton);
    }

    public void setHeader(final String headLine) {
        headerLabel.setText(headLine);
    }

    /**
     * Setter and label names differ: setCost1 fills the value label, setCost2 the fee label and
     * setCost3 the label slot.
     */
    public void setCost1(final String costString) {
        cost2Label.setText(costString);
    }

    public void setCost2(final String costString) {
        cost3Label.setText(costString);
    }

    public void setCost3(final String costString) {
        cost1Label.setText(costString);
    }

    public void setEnableText(final String string) {
        enableCheckBox.setText(string);
        // Null or empty text hides the checkbox; hiding it does not change whether it is selected.
        if ( (string == null) || (string.length() <= 0)) {
            enableCheckBox.setVisible(false);
        } else {
            enableCheckBox.setVisible(true);
        }
    }

    public void setInfo1(final String string) {
        info1Label.setText(string);
    }

    public void setInfo2(final String string) {
        info2Label.setText(string);
    }

    public void setInfo3(final String string) {
        info3Label.setText(string);
    }
    
    public void setInfo4(final String string) {
        info4Label.setText(string);
    }

    public void setInfo5(final String string) {
        info5Label.setText(string);
    }

    public void setRequestText(final String string) {
        requestButton.setText(string);
    }

    public void setCancelText(final String string) {
        cancelButton.setText(string);
    }

    /**
     * Called while a funds failure is pending, so the button cannot send a new request.
     */
    public void disableRequest() {
        requestButton.setEnabled(false);
    }

    public void enableRequest() {
        requestButton.setEnabled(true);
    }

    public void hideChips() {
        chipsPanel.setVisible(false);
    }

    public void showChips() {
        chipsPanel.setVisible(true);
    }

    /**
     * Takes the share of the countdown left, already clamped at zero by the presenter's
     * setProgress.
     */
    public void setChips(final double r) {
        chipsPanel.setProgress(r);
    }

    public void setRequestCommand(final RebuyCommand command) {
        requestButton.setActionCommand(command.name());
    }

    public void setCancelCommand(final RebuyCommand command) {
        cancelButton.setActionCommand(command.name());
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // The checkbox reports its checked state as a command; the only other listened sources are
        // the two buttons, whose current action command is passed on.
        if (e.getSource() == enableCheckBox) {
            if ( enableCheckBox.isSelected() ) {
                presenter.onAction(RebuyCommand.SELECT_REBUY.name());
            } else {
                presenter.onAction(RebuyCommand.DESELECT_REBUY.name());
            }
        } else {
            final JButton button = (JButton) e.getSource();
            presenter.onAction(button.getActionCommand());
        }
    }
    
    @Override
    public void setZoom(double numberFromZero) {
    	super.setZoom(numberFromZero);
    	setLocation(TransitionMath.interpolatePoint(model.smallTable.table.position, model.defaultDialog.position, model.largeTable.userLayer.position, numberFromZero)); 
    }
}
