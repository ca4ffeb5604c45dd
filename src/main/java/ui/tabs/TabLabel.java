/*
 * Label that paints its text itself, using the normal or the selected TextNode style. The text is
 * clipped to a fixed width set when the label is built, and setSelected switches style and
 * repaints.
 */
package ui.tabs;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

import app.gfx.Rect;
import app.gfx.TextNode;
import app.gfx.TextRenderer;

public class TabLabel extends JLabel {

    private final TextNode normalStyle;
    private final TextNode selectedStyle;
    private boolean selected;
    private final int width;


    public TabLabel(TextNode normalStyle,
                    TextNode selectedStyle, int width) {
        // The JLabel text comes from the normal style, and ClosableTab.getTitle reads it back.
        super(normalStyle.getText());
        this.normalStyle = normalStyle;
        this.selectedStyle = selectedStyle;
        this.selected = false;
        this.width = width;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2D = (Graphics2D) g;

        TextNode style = getStyle();

        TextRenderer.applyQualityHints(g2D);
        TextRenderer.setAlpha(g2D, style.getOpacity());
        // Text is laid out in a box of the fixed width and the current height, so long titles are
        // held within the label limit from ClosableTab.
        TextRenderer.drawLines(g2D, new Rect(0, 0, width, getHeight()),
                style.getText(), style.getStyle().getFont(),
                style.getTextColor(), style.getOutlineColor(),
                0);
    }

    public TextNode getStyle() {
        // The selected style is used only while the selected flag is true.
        if (selected) {
            return selectedStyle;
        } else {
            return normalStyle;
        }
    }


}
