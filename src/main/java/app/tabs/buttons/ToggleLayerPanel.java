/*
 * Wraps a panel and two buttons in one layered pane sized to the panel's original bounds. One
 * button is shown at a time, at the left edge and centred vertically, and the second button starts
 * visible. The Next and Previous listeners are attached to the first and second buttons, and
 * callers can add more. setScaleFactor changes only the height, measured from the bounds captured
 * at construction.
 */
package app.tabs.buttons;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

public class ToggleLayerPanel extends JComponent {
    private final JButton firstButton;
    private final JButton secondButton;
    private final JLayeredPane layers;
    private final JPanel panel;
    private final Rectangle originalBounds;

    public ToggleLayerPanel(final JPanel panel, final JButton firstButton,
            final JButton secondButton) {
        this.panel = panel;
        // Captured once so that scaling never compounds: a factor of 0.5 applied twice still gives
        // half the original height.
        originalBounds = panel.getBounds();
        this.firstButton = firstButton;
        this.secondButton = secondButton;

        setLayout(null);

        final JLayeredPane layers = new JLayeredPane();
        layers.setLayout(null);
        layers.setBounds(0, 0, originalBounds.width, originalBounds.height);
        // The panel moves to the origin of the layered pane, while this component takes over the
        // panel's original bounds.
        panel.setLocation(0, 0);
        layers.add(panel, -100);
        layers.add(firstButton, 0);
        layers.add(secondButton, 0);

        add(layers);

        this.layers = layers;

        setSize(layers.getSize());
        setBounds(originalBounds);

        this.firstButton.setVisible(false);
        this.secondButton.setVisible(true);

        positionButton(this.firstButton);
        positionButton(this.secondButton);

        registerListeners();
    }

    private void positionButton(final JButton button) {
        button.setLocation(buttonLocation(button));
    }

    /**
     * Centres the button against the original height: with a height of 100 and a 30-pixel button,
     * y is 35.
     */
    private Point buttonLocation(final JButton button) {
        return new Point(0, (int) (originalBounds.getHeight() / 2d - button
                .getHeight() / 2d));
    }

    private void registerListeners() {
        firstButton.addActionListener(new NextActionListener(this));
        secondButton.addActionListener(new PreviousActionListener(this));
    }

    public void showSecondButton() {
        secondButton.setVisible(true);
        firstButton.setVisible(false);
    }

    public void showFirstButton() {
        secondButton.setVisible(false);
        firstButton.setVisible(true);
    }

    public void addSecondButtonListener(final ActionListener listener) {
        secondButton.addActionListener(listener);
    }

    public void addFirstButtonListener(final ActionListener listener) {
        firstButton.addActionListener(listener);
    }

    public void setScaleFactor(final double factor) {
        resizeHeight(factor);
        layoutButtons();
    }

    private void resizeHeight(final double factor) {
        // The width stays as it is; with an original height of 100 and a factor of 0.8 the new
        // height is 80, and the wrapper, the layered pane and the panel all receive it.
        final int height = (int) (originalBounds.getHeight() * factor);
        final Dimension size = new Dimension(getWidth(), height);
        setSize(size);
        layers.setSize(size);
        panel.setSize(size);
    }

    private void layoutButtons() {
        // Recentres against the scaled panel height, so a 30-pixel button in an 80-pixel panel
        // goes to y 25.
        final double panelCenterY = panel.getHeight() / 2d;
        final int button1Y = (int) (panelCenterY - firstButton
                .getHeight() / 2d);
        final int button2Y = (int) (panelCenterY - secondButton
                .getHeight() / 2d);
        firstButton.setLocation(0, button1Y);
        secondButton.setLocation(0, button2Y);
    }

}
