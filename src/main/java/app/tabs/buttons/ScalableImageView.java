/*
 * Shows a composite graphics model as a bitmap rendered once at natural size and scaled only when
 * painted. Setting the model or the render strength renders the bitmap again, while setting the
 * scale only resizes the component. The renderer reaches the model through getNode, so it always
 * draws whatever model is current.
 */
package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import app.gfx.CompositeElement;
import app.gfx.Node2;
import app.gfx.NodeSource;
import app.gfx.Rect;
import app.gfx.Renderer;

public class ScalableImageView extends JComponent implements NodeSource {
    private Renderer renderer;
    private CompositeElement model;
    private BufferedImage renderedImage;
    private double scale;

    public ScalableImageView() {
        super();
        this.scale = 1.0;
        this.renderer = new Renderer();
        this.model = new CompositeElement();
    }

    public void setModel(final CompositeElement model) {
        this.model = model;
        // The bitmap is rendered before resizing, so the bitmap and the component size both follow
        // the new model's bounds.
        this.renderedImage = this.renderImage();
        this.updateSize();
    }

    public void setRenderStrength(final float strength) {
        this.renderer.setOpacity(strength);
        this.renderedImage = this.renderImage();
        this.repaint();
    }

    public Node2 getNode() {
        return this.model;
    }

    protected void paintComponent(final Graphics g) {
        if (this.renderedImage == null) {
            // An empty model, or one with zero width or height, leaves no bitmap, and nothing is
            // painted.
            return;
        }
        final Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // Scaling happens at draw time with bilinear interpolation. For example, scale 1.5 on a
        // 200x100 bitmap covers 300x150, matching updateSize.
        g2.scale(this.scale, this.scale);
        g2.drawImage(this.renderedImage, 0, 0, null);
        g2.dispose();
    }

    private BufferedImage renderImage() {
        final Rect bounds = this.model.getBounds();
        final int w = bounds.getWidth();
        final int h = bounds.getHeight();
        BufferedImage buffered = null;
        if (this.hasContent() && w > 0 && h > 0) {
            buffered = new BufferedImage(w, h, BufferedImage.TYPE_4BYTE_ABGR);
            final Graphics g = buffered.getGraphics();
            // The renderer draws the node this view supplies through getNode.
            this.renderer.render(g, this);
            g.dispose();
        }
        return buffered;
    }

    public void setScale(final double scalePercent) {
        // Only the size changes and the bitmap is not rendered again, so a larger scale enlarges
        // pixels.
        this.scale = scalePercent;
        this.updateSize();
    }

    private boolean hasContent() {
        return this.model.size() > 0;
    }

    private void updateSize() {
        final Rect bounds = this.model.getBounds();
        // Scaled sizes are truncated toward zero: bounds 101x50 at scale 0.5 give 50x25.
        this.setSize((int) (bounds.getWidth() * this.scale), (int) (bounds.getHeight() * this.scale));
    }
}
