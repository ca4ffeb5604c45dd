/*
 * Paints the popup border from drop-down skin images, with four corner images at the corners and
 * tiled strips filling the sides between them. The constructor converts each style piece through
 * the GeometryConverter once, and paintBorder reuses those images. The insets reported to Swing
 * are the top and bottom-left box heights and the widths of the drop item's end caps, which keeps
 * the popup content inside the painted frame.
 */
package ui.combo;

import app.graphics.GeometryConverter;
import app.tabs.buttons.TexturePainter;
import ui.dropdown.DropDownPane;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Border drawn around the combo box popup, built from the drop-down skin images.
 */
class SkinBorder extends AbstractBorder {

    /**
     * Top left hand corner.
     */
    private Image topLeft;

    /**
     * Tiled along the top edge.
     */
    private Image leftEdge;

    /**
     * Top right hand corner.
     */
    private Image topRight;

    /**
     * Bottom left hand corner.
     */
    private Image bottomLeft;

    /**
     * Tiled along the bottom edge.
     */
    private Image rightEdge;

    /**
     * Bottom right hand corner.
     */
    private Image bottomRight;

    /**
     * Tiled down the left edge.
     */
    private Image topEdge;

    /**
     * Tiled down the right edge.
     */
    private Image bottomEdge;

    private int top;

    private int bottom;

    private int right;

    private int left;

    public SkinBorder(DropDownPane style, GeometryConverter converter) {
        topLeft = converter.toModelBox(style.listTopLeft).getImage();
        topRight = converter.toModelBox(style.listTopRight).getImage();
        leftEdge = converter.toModelBox(style.listTopMiddle).getImage();
        bottomLeft = converter.toModelBox(style.listBottomLeft).getImage();
        bottomRight = converter.toModelBox(style.listBottomRight).getImage();
        topEdge = converter.toModelImage(style.dropItem.normalLeft).getImage();
        rightEdge = converter.toModelBox(style.listBottomMiddle).getImage();
        bottomEdge = converter.toModelImage(style.dropItem.normalLeft).getImage();
        // Insets take top and bottom from the corner boxes' heights, and left and right from the
        // drop item's normal end caps.
        bottom = (int) GeometryConverter.imageRectangleOf(style.listBottomLeft).getHeight();
        top = (int) GeometryConverter.imageRectangleOf(style.listTopLeft).getHeight();
        left = style.dropItem.normalLeft.getWidth(null);
        right = style.dropItem.normalRight.getWidth(null);
    }

    @Override
    public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
        Graphics2D g2 = (Graphics2D) graphics;
        // Positions are measured from the border's own origin using the given width and height,
        // and x and y are not applied.
        graphics.drawImage(topLeft, 0, 0, null);
        graphics.drawImage(topRight, width - topRight.getWidth(null), 0, null);

        graphics.drawImage(bottomLeft, 0, height - bottomLeft.getHeight(null), null);
        graphics.drawImage(bottomRight, width - bottomRight.getWidth(null), height - bottomRight.getHeight(null), null);

        // Side strips span the height left between the corners, so height 300 with 12-pixel
        // corners gives a 276-pixel strip. The right strip sits one pixel in from the edge.
        TexturePainter.fillTiled(g2, topEdge, 0, topLeft.getHeight(null), topEdge.getWidth(null), height - topLeft.getHeight(null) - bottomLeft.getHeight(null));
        TexturePainter.fillTiled(g2, bottomEdge, width - bottomEdge.getWidth(null) - 1, topRight.getHeight(null), bottomEdge.getWidth(null), height - topRight.getHeight(null) - bottomRight.getHeight(null));

        // The top strip starts one pixel down and spans the width between the top corners, so a
        // width of 200 with 10-pixel corners tiles 180 pixels from x 10. The bottom strip sits
        // flush with the bottom edge.
        TexturePainter.fillTiled(g2, leftEdge, topLeft.getWidth(null), 1, width - topRight.getWidth(null) - topLeft.getWidth(null), leftEdge.getHeight(null));
        TexturePainter.fillTiled(g2, rightEdge, bottomLeft.getWidth(null), height - rightEdge.getHeight(null), width - bottomRight.getWidth(null) - bottomLeft.getWidth(null), rightEdge.getHeight(null));
    }

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(top, left, bottom, right);
    }

    @Override
    public boolean isBorderOpaque() {
        return false;
    }

}
