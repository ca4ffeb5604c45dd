/*
 * Fixed-size header bar for a collapsible table panel, showing the table name and a toggle button.
 * The constructor lays out a tiled background with the label in the center and two stacked buttons
 * on the east side. updateDisplay chooses which button, if either, is shown for a display state.
 * Clicks go to the Collapsible given to attach: the open button calls minimize and the close
 * button calls expand.
 */
package app.ui2;

import app.context.ComponentBuilder;
import app.graphics.GeometryConverter;
import app.resizable.CollapseHost;
import app.resizable.Collapsible;
import app.resizable.DisplayState;
import app.tabs.buttons.WrappingLabel;
import app.tabs.keys.BaseWidget;
import ui.frame.FrameDecorations;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class TableInfoPanel extends JPanel
        implements CollapseHost
{
    private JButton closeButton;
    private JButton openButton;

    /**
     * Package-visible so the button listeners can reach it; null until attach is called.
     */
    Collapsible controller;

    public TableInfoPanel(String tableName, ComponentBuilder context,
                          FrameDecorations resources, int size)
    {
        setLayout(null);

        // Width comes from size and height from the background image's model height; equal
        // minimum, preferred and maximum sizes keep layouts from stretching the bar.
        Dimension dimension = new Dimension(size, GeometryConverter.imageModelSize((Image) resources.background.image).getHeight());
        setSize(dimension);
        setPreferredSize(dimension);
        setMinimumSize(dimension);
        setMaximumSize(dimension);

        JPanel container = context.createTiledPanel(resources.left.image,
            resources.background.image, resources.background.image,
            new Rectangle(new Point(0, 0), dimension),
            new BaseWidget(new Point(0, 0))
        );
        container.setLayout(new BorderLayout());

        WrappingLabel label = context.createBoxLabel(resources.label);
        label.setText(tableName);
        container.add(label, BorderLayout.CENTER);

        JPanel buttonPane = new JPanel();
        // With a null layout, both buttons sit at (0, 0) on top of each other, so what shows
        // depends on which one updateDisplay leaves visible.
        buttonPane.setLayout(null);
        openButton = context.createImageButtonFromImage(resources.minimizeButton);
        closeButton = context.createImageButtonFromImage(resources.maximizeButton);
        closeButton.setLocation(new Point(0, 0));
        openButton.setLocation(new Point(0, 0));
        buttonPane.add(closeButton);
        buttonPane.add(openButton);
        // The pane is sized from the close button alone.
        buttonPane.setPreferredSize(closeButton.getSize());
        buttonPane.setOpaque(false);
        container.add(buttonPane, BorderLayout.EAST);
        add(container);

        openButton.addActionListener(new OpenButtonListener(this));
        closeButton.addActionListener(new MinimizeButtonListener(this));
    }

    public void attach(Collapsible controller)
    {
        this.controller = controller;
    }

    public void updateDisplay(DisplayState state)
    {
        // The switch has no default, so any state other than these three leaves both buttons'
        // visibility as it was.
        switch (state)
        {
            case OPEN:
                openButton.setVisible(true);
                closeButton.setVisible(false);
                break;
            case MINIMIZED:
                openButton.setVisible(false);
                closeButton.setVisible(true);
                break;
            case STATIC:
                openButton.setVisible(false);
                closeButton.setVisible(false);
                break;
        }
    }

    public JComponent getHeader()
    {
        // The header is the panel itself, so ScaleSetting.updateOffset measures this panel's
        // height.
        return this;
    }
}
