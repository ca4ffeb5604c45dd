/*
 * Draws a toggle button by passing itself as a node source to a Renderer, which paints whatever
 * node getNode returns for the current selection. Its bounds are the union of both images' bounds,
 * and its border and background are suppressed so only the images show.
 */
package app.tabs.buttons;

import app.gfx.CompositeElement;
import app.gfx.ImageElement;
import app.gfx.Node2;
import app.gfx.NodeSource;
import app.gfx.Renderer;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

/**
 * Stateful toggle button. Paints by delegating to a {@link Renderer}.
 */
public class PaintedToggleButton extends JToggleButton implements NodeSource {
    private ImageElement selectedImage;
    private ImageElement unselectedImage;
    private Renderer painter = new Renderer();

    public PaintedToggleButton(final ImageElement selectedImage,
            final ImageElement unselectedImage) {
        super();
        this.selectedImage = selectedImage;
        this.unselectedImage = unselectedImage;
        final Rectangle selectedBounds = this.selectedImage.getBounds()
                .toRectangle();
        final Rectangle unselectedBounds = this.unselectedImage.getBounds()
                .toRectangle();
        setBounds(selectedBounds.union(unselectedBounds));
        setBorder(BorderFactory.createEmptyBorder());
        setOpaque(false);
    }

    protected void paintComponent(final Graphics g) {
        painter.render(g, this);
    }

    /**
     * When selected, both images are combined with the selected one first; when not selected, only
     * the selected image is used, not the unselected one.
     */
    public Node2 getNode() {
        return isSelected() ? new CompositeElement(selectedImage,
                unselectedImage) : new CompositeElement(selectedImage);
    }
}
