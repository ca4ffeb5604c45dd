package app.tabs.buttons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * Pie-chart timer: a full disc in the track colour with the part still left (0 to 1) drawn over
 * it in the fill colour, starting at twelve o'clock and running clockwise.
 */
public class ProgressCirclePanel extends JPanel {

    private final Color fill;
    private final Color track;
    private double progress;

    /**
     * White fill on a translucent dark track.
     */
    public ProgressCirclePanel() {
        this(Color.WHITE, new Color(0, 0, 0, 96));
    }

    public ProgressCirclePanel(Color fill, Color track) {
        super(null);
        this.fill = fill;
        this.track = track;
        setOpaque(false);
    }

    public void setProgress(double progress) {
        this.progress = progress;
        repaint();
    }

    protected void paintComponent(Graphics graphics) {
        super.paintComponent(graphics);
        Graphics2D g = (Graphics2D) graphics.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The circle fills the smaller side and is centred in the panel.
        int diameter = Math.min(getWidth(), getHeight()) - 1;
        int x = (getWidth() - diameter) / 2;
        int y = (getHeight() - diameter) / 2;
        g.setColor(track);
        g.fillOval(x, y, diameter, diameter);
        g.setColor(fill);
        g.fillArc(x, y, diameter, diameter, 90, -(int) Math.round(progress * 360));
        g.dispose();
    }
}
