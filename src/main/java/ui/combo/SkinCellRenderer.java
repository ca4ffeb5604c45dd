package ui.combo;

import app.gfx.TextNode;
import app.gfx.TextRenderer;
import app.graphics.ElementCopier;
import app.graphics.GeometryConverter;
import app.tabs.buttons.TextPainter;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * This class renders the list of items displayed within a JComboBox.
 */
public class SkinCellRenderer extends JLabel implements ListCellRenderer {

    /**
     * Our skin.
     */
    private final SplitImageButtonSkin skin;

    /**
     * Width of this object.
     */
    private final int width;

    /**
     * Height of this object.
     */
    private final int height;

    /**
     * Maximum caption length in characters; buildTextImage cuts longer text and appends "...".
     * Defaults to 255.
     */
    private int alpha = 255;

    /**
     * Background image when not selected.
     */
    private final Image normalImage;

    /**
     * Background image when selected.
     */
    private final Image selectedImage;

    /**
     * Text that we will write on each option.
     */
    private TextNode textImage;

    /**
     * Whether the element has been selected yet or not.
     */
    private boolean selected;

    /**
     * Factory, needed to create images on the fly.
     */
    private GeometryConverter imageFactory;

    /**
     * Sole constructor.
     */
    public SkinCellRenderer(SplitImageButtonSkin skin, GeometryConverter imageFactory) {
        this.skin = skin;
        this.imageFactory = imageFactory;
        // The size is fixed by the skin rectangle, and both background images are scaled to it on
        // every paint.
        Rectangle rectangle = GeometryConverter.boxRectangle(skin);
        width = (int) rectangle.getWidth();
        height = (int) rectangle.getHeight();
        normalImage = imageFactory.toModelImage(skin.normalImage).getImage();
        selectedImage = imageFactory.toModelImage(skin.pressedImage).getImage();
        setPreferredSize(new Dimension(width, height));
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * Called by the rendering routines, this is basically a paint() method except without a Graphics object.
     *
     * @param value The object we are rendering (can be anything).
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean cellHasFocus) {
        this.selected = selected;
        // The marker sequence is stripped before the caption is built, because SkinItemField
        // splits text on the same sequence. A null value leaves the cell without a caption.
        textImage = value == null ? null : buildTextImage(value.toString().replaceAll("\u00ef\u00bf\u00bd", ""), selected);
        return this;
    }

    /**
     * Paints the component.
     *
     * @param graphics The canvas on which to render the object.
     */
    @Override
    protected void paintComponent(Graphics graphics) {
        // Quality hints are set before any drawing so that both the background and the text use
        // them.
        TextRenderer.applyQualityHints((Graphics2D) graphics);
        if (selected) {
            paintTiled(graphics, selectedImage);
        } else {
            paintTiled(graphics, normalImage);
        }
        if (textImage != null) {
            TextPainter.paintText((Graphics2D) graphics, textImage);
        }
    }

    private TextNode buildTextImage(String text, boolean selected) {
        // Example: with alpha 10, "Tournament Final" becomes "Tournament...", so the result is
        // alpha plus 3 characters long.
        if (text.length() > alpha) {
            text = text.substring(0, alpha) + "...";
        }
        int left = skin.insets.left;
        int top = skin.insets.top;
        Rectangle rectangle = new Rectangle(left, top, width, height);
        TextWidget caption = skin.caption;
        // The shared caption is copied before it is recolored, so the skin's own caption keeps its
        // normal color for unselected cells.
        if (selected && skin.captionColorPressed != null) {
            caption = ElementCopier.copyElement(caption);
            caption.color = skin.captionColorPressed;
        }
        return imageFactory.textBlock(rectangle, caption, text);
    }

    /**
     * Scales the image to this renderer's size and fills the area with it.
     *
     * @param image Image that we wish to be tiled.
     */
    private void paintTiled(Graphics graphics, Image image) {
        // TYPE_INT_RGB has no alpha channel, so transparent areas of the skin image come out
        // black.
        BufferedImage tiledImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D imageGraphics = (Graphics2D) tiledImage.getGraphics();
        // The image is stretched to exactly width by height; for example, a 50x20 image in a
        // 200x30 cell scales by 4.0 and 1.5. A new image is built on every paint.
        imageGraphics.drawImage(image, AffineTransform.getScaleInstance((double) width / image.getWidth(null), (double) height / image.getHeight(null)), null);
        imageGraphics.dispose();
        Graphics2D g2 = (Graphics2D) graphics;
        g2.setPaint(new TexturePaint(tiledImage, new Rectangle2D.Float(0, 0, width, height)));
        g2.fillRect(0, 0, tiledImage.getWidth(), tiledImage.getHeight());
    }
}
