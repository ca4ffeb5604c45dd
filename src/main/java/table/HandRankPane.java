/*
 * Shows up to four hand-ranking labels, a high title and value followed by a low title and value,
 * in a left-aligned flow over a half-transparent backdrop. Every text, visibility or scale change
 * recomputes the location. The x position centres the labels in the zoomed window, and y is
 * interpolated between the small- and large-table positions, with the bottom row's visibility
 * choosing the anchor. The pane shows itself only while it is enabled and at least one label is
 * visible.
 */
package table;

import app.context.ComponentBuilder;
import app.frame.TransitionMath;
import app.gfx.TextRenderer;
import app.graphics.LayoutConstants;
import app.menu.model.TableLayout;
import app.skin.highlow.HighLowSkin;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;

class HandRankPane
    extends JLayeredPane
{

    private JLabel[] labels;
    private FlowLayout flow;
    private TableLayout layout;
    private Point offset;
    private double scale;
    private boolean enabled = true;

    HandRankPane(TableLayout layout, ComponentBuilder builder) {
        this.layout = layout;
        flow = new FlowLayout(FlowLayout.LEFT, 4, 0);
        // These defaults match a hidden bottom row and an unzoomed table.
        offset = LayoutConstants.BLIND_ORIGIN;
        scale = 1.0D;
        setLayout(flow);
        setDoubleBuffered(true);
        // The pane has a fixed 500x100 size; the painted backdrop follows the labels' layout size
        // instead.
        setSize(500, 100);
        createLabels(layout, builder);
    }

    private void createLabels(TableLayout layout, ComponentBuilder builder) {
        HighLowSkin skin = layout.userInterface.handEvaluation;
        // Indices 0 and 1 form the top pair and 2 and 3 the bottom pair. All start hidden, so the
        // pane has nothing to show until a row is made visible.
        labels = new JLabel[4];
        labels[0] = builder.createBoxLabel(skin.highLabel);
        labels[0].setVisible(false);
        add(labels[0]);
        labels[1] = builder.createBoxLabel(skin.high);
        labels[1].setVisible(false);
        add(labels[1]);
        labels[2] = builder.createBoxLabel(skin.lowLabel);
        labels[2].setVisible(false);
        add(labels[2]);
        labels[3] = builder.createBoxLabel(skin.low);
        labels[3].setVisible(false);
        add(labels[3]);
    }

    public void setTopTexts(String leftText, String rightText) {
        labels[0].setText(leftText);
        labels[1].setText(rightText);
        updateLocation();
    }

    public void setTopVisible(boolean visible) {
        labels[0].setVisible(visible);
        labels[1].setVisible(visible);
        updateLocation();
        updateVisibility();
    }

    public void setBottomTexts(String leftText, String rightText) {
        labels[2].setText(leftText);
        labels[3].setText(rightText);
        updateLocation();
    }

    public void setBottomVisible(boolean visible) {
        labels[2].setVisible(visible);
        labels[3].setVisible(visible);
        // Showing the low row switches the anchor to BUTTON_ORIGIN and hiding it restores
        // BLIND_ORIGIN; the location is then recomputed with the new anchor.
        if(visible) {
            offset = LayoutConstants.BUTTON_ORIGIN;
        } else {
            offset = LayoutConstants.BLIND_ORIGIN;
        }
        updateLocation();
        updateVisibility();
    }

    protected void paintComponent(Graphics g) {
        Graphics2D gfx = (Graphics2D) g;
        TextRenderer.applyQualityHints(gfx);
        // The backdrop covers only the flow layout's minimum size from the top-left corner. Alpha
        // is reset before the labels paint, so it does not apply to them.
        TextRenderer.setAlpha(gfx, 0.5F);
        Rectangle bounds = layoutBounds();
        gfx.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        TextRenderer.resetAlpha(gfx);
        super.paintComponent(g);
    }

    private void updateVisibility() {
        // The loop stops at the first visible label, so any visible label shows the pane unless
        // the pane is disabled.
        for(JLabel label:labels) {
            if(label.isVisible() && enabled) {
                setVisible(true);
                return;
            }
        }

        setVisible(false);
    }

    private Rectangle layoutBounds() {
        Dimension dim = flow.minimumLayoutSize(this);
        return new Rectangle(0, 0, dim.width, dim.height);
    }

    public void setScale(double zoom) {
        scale = zoom;
        updateLocation();
    }

    private void updateLocation() {
        Point smallTable = layout.smallTable.handRanking.position;
        Point largeTable = layout.largeTable.handRanking.position;
        Point point = TransitionMath.interpolatePoint(smallTable, offset, largeTable, scale);
        setLocation(computeLocation(point));
    }

    private Point computeLocation(Point p) {
        // Centres the labels horizontally. For example, a window width of 800 at scale 1.0 with
        // labels 200 wide gives x = 300. Only the y of the interpolated point is kept.
        int x = (int) (((LayoutConstants.WINDOW_BOUNDS_ALT.width * scale) - layoutBounds().width) / 2D);
        int y = p.y;
        return new Point(x, y);
    }

    public void setHandEnabled(boolean handEnabled) {
        enabled = handEnabled;
        updateVisibility();
    }
}
