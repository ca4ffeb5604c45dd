/*
 * Swing panel over the table preview area of GameTypePanels, with one button and two labels for
 * the table name and structure. A click on the button reaches actionPerformed, which passes the
 * command "action_button_clicked" to every ActionHandler added through addListener. setTitleText
 * and setMessageText replace the label texts.
 */
package gameui;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.base.Broadcaster;
import app.base.CopyOnWriteBroadcaster;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.tabs.keys.SplitImageButtonSkin;
import ui.gametype.GameTypePanels;
import ui.tablelist2.TablePreviewView;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class TableButtonsPanel extends BasePanel implements ActionListener
{

    
    /**
     * A copy-on-write broadcaster, so handlers can be added while an action is being delivered.
     */
    private Broadcaster listenerManager = new CopyOnWriteBroadcaster();
    private JLabel titleLabel;
    private JLabel messageLabel;

    public TableButtonsPanel(ComponentBuilder builder, GameTypePanels panels)
    {
        super(false, builder, new DefaultButtonFactory());
        layout(panels);
    }

    public void addListener(ActionHandler actionHandler)
    {
        listenerManager.addListener(actionHandler);
    }

    private void layout(GameTypePanels panels)
    {
        TablePreviewView view = panels.tablePreviewPane;
        // The preview's offset is added to the panels' own offset, so the panel sits over the
        // preview in the panels' parent coordinates.
        setLocation(view.getX() + panels.getX(), view.getY() + panels.getY());
        addButton(view.openTableButton);
        // Both labels are created during construction, so the setters are usable as soon as the
        // constructor returns.
        titleLabel = getComponentBuilder().createBoxLabel(view.tableName);
        add(titleLabel);
        messageLabel = getComponentBuilder().createBoxLabel(view.tableStructure);
        add(messageLabel);
        // The extent is computed only after all children are added, so it covers the button and
        // both labels.
        Rectangle extent = computeExtent(this);
        setOpaque(false);
        setBounds(extent);

    }

    private void addButton(SplitImageButtonSkin view)
    {
        JButton button = getComponentBuilder().createButton(view);
        // This command string must match the one GameInfoPanelController checks, or clicks are
        // ignored.
        button.setActionCommand("action_button_clicked");
        button.addActionListener(this);
        add(button);
    }

    public void setTitleText(String title)
    {
        titleLabel.setText(title);
    }

    public void setMessageText(String string)
    {
        messageLabel.setText(string);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        listenerManager.onAction(e.getActionCommand());

    }
}
