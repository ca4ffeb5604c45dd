/*
 * Draws a button entirely from pre-rendered bitmaps: a layered painter supplies the background,
 * and optional text nodes are painted on top. One bitmap is cached per visual state (normal,
 * pressed or selected, rollover), and currentImage points at the bitmap for the model's present
 * state. The button listens to its own model, so each model change re-selects or renders the
 * bitmap for that state. Text, size and enabled changes drop all three caches.
 */
package app.tabs.buttons;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.gfx.ImageElement;
import app.gfx.Rect;
import app.gfx.TextNode;
import app.gfx.TextRenderer;
import app.layout2.TripartiteLayout;

public class ImageButton extends TimedDisableButton implements ChangeListener {
    private TripartiteLayout normalPainter, pressedPainter, rolloverPainter;
    private TextNode labelStyle, iconOverlay, focusOverlay;
    private BufferedImage normalImage, pressedImage, rolloverImage, currentImage;

    public ImageButton(final TripartiteLayout normalPainter, final TripartiteLayout pressedPainter, final TripartiteLayout rolloverPainter, final TextNode labelStyle) {
        super();
        // Icon and focus overlays are always null from this constructor, so only the label text
        // node is painted over the background.
        this.initializeStyles(normalPainter, pressedPainter, rolloverPainter, labelStyle, null, null);
    }

    private void initializeStyles(final TripartiteLayout normalPainter, final TripartiteLayout pressedPainter, final TripartiteLayout rolloverPainter, final TextNode labelStyle, final TextNode iconOverlay, final TextNode focusOverlay) {
        this.normalPainter = normalPainter;
        this.pressedPainter = pressedPainter;
        this.rolloverPainter = rolloverPainter;
        this.labelStyle = labelStyle;
        this.iconOverlay = iconOverlay;
        this.focusOverlay = focusOverlay;
        this.setBorder(BorderFactory.createEmptyBorder());
        if (this.labelStyle != null) {
            // super.setText is called so the overriding setText, which rewrites the label node and
            // clears caches, is skipped during setup.
            super.setText(this.labelStyle.getText());
        }
        this.setRolloverEnabled(true);
        this.setOpaque(false);
        // Every rollover, press or enable change on the model arrives in stateChanged, which swaps
        // the current bitmap.
        this.getModel().addChangeListener(this);
    }

    public void setText(final String s) {
        // Unchanged text is ignored so repeated calls keep the cached bitmaps. A null s throws
        // NullPointerException here.
        if (!s.equals(this.getText())) {
            if (this.labelStyle != null) {
                this.labelStyle = this.labelStyle.withText(s);
            }
            this.clearCache();
            super.setText(s);
        }
    }

    public void setBounds(final Rectangle rectangle) {
        super.setBounds(rectangle);
        // Both setBounds overloads resize the label node and clear the caches, because each bitmap
        // is rendered at the component's full size.
        this.resizeStyles(rectangle.width, rectangle.height);
    }

    public void setBounds(final int x, final int y, final int w, final int h) {
        super.setBounds(x, y, w, h);
        this.resizeStyles(w, h);
    }

    @Override
    protected void paintComponent(final Graphics g) {
        // currentImage stays null only until the first render, because clearCache re-renders at
        // once when an image already exists.
        if (this.currentImage == null) {
            this.updateCurrentImage();
        }
        g.drawImage(this.currentImage, 0, 0, this);
    }

    private ImageElement getNormalPaint() {
        final Rect rect = new Rect(0, 0, (int) this.getBounds().getWidth(), (int) this.getBounds().getHeight());
        // Each of the three get...Paint methods lays out a different part (first, second, third)
        // of the painter for the current state over the full button rectangle. paintComposite then
        // combines the three parts.
        return this.applyDisabled(this.currentPainter().layoutFirst(rect));
    }

    private ImageElement getPressedPaint() {
        final Rect rect = new Rect(0, 0, (int) this.getBounds().getWidth(), (int) this.getBounds().getHeight());
        return this.applyDisabled(this.currentPainter().layoutSecond(rect));
    }

    private ImageElement getRolloverPaint() {
        final Rect rect = new Rect(0, 0, (int) this.getBounds().getWidth(), (int) this.getBounds().getHeight());
        return this.applyDisabled(this.currentPainter().layoutThird(rect));
    }

    private TripartiteLayout currentPainter() {
        TripartiteLayout painter = this.normalPainter;
        final ButtonModel model = this.getModel();
        // Selected or pressed outranks rollover, the same precedence updateCurrentImage uses, so
        // the painter and the cache slot agree.
        if (model.isSelected() || model.isPressed()) {
            painter = this.pressedPainter;
        }
        else if (model.isRollover()) {
            painter = this.rolloverPainter;
        }
        return painter;
    }

    private ImageElement applyDisabled(ImageElement paint) {
        if (!this.getModel().isEnabled()) {
            // A disabled button draws its background layers at scale 0.8.
            paint = paint.withScale(0.8f);
        }
        return paint;
    }

    private TextNode applyStateStyle(TextNode textStyle) {
        final ButtonModel model = this.getModel();
        if (!model.isEnabled()) {
            // Disabled outranks pressed. Disabled text is drawn at 0.7 opacity, and enabled
            // pressed text moves one pixel right and down, e.g. position (10, 5) becomes (11, 6).
            textStyle = textStyle.withOpacity(0.7f);
        }
        else if (model.isPressed()) {
            textStyle = textStyle.withPosition(textStyle.getPosition().translate(1, 1));
        }
        return textStyle;
    }

    private void resizeStyles(final int w, final int h) {
        if (this.labelStyle != null) {
            this.labelStyle = this.labelStyle.withBounds(0, 0, w, h);
        }
        this.clearCache();
    }

    public void setEnabled(final boolean enabled) {
        // Only a real change clears the caches, because the disabled scaling and opacity are baked
        // into the bitmaps.
        if (enabled != this.isEnabled()) {
            super.setEnabled(enabled);
            this.clearCache();
        }
    }

    private void clearCache() {
        this.pressedImage = null;
        this.normalImage = null;
        this.rolloverImage = null;
        // If an image was already showing, the current state is rendered again immediately.
        // Otherwise rendering waits for the first paintComponent.
        if (this.currentImage != null) {
            this.updateCurrentImage();
        }
    }

    public void stateChanged(final ChangeEvent changeEvent) {
        // A zero width or height would make the BufferedImage constructor throw, so state changes
        // before layout are skipped and the first paint renders instead.
        if (this.getWidth() > 0 && this.getHeight() > 0) {
            this.updateCurrentImage();
        }
    }

    private void updateCurrentImage() {
        final ButtonModel model = this.getModel();
        final boolean rolloverState = model.isRollover();
        // Pressed or selected takes precedence; rollover only counts when neither is set.
        final boolean selectedState = model.isSelected() || model.isPressed();
        if (rolloverState && !selectedState) {
            if (this.rolloverImage == null) {
                this.rolloverImage = this.renderImage();
            }
            this.currentImage = this.rolloverImage;
        }
        else if (selectedState) {
            if (this.pressedImage == null) {
                this.pressedImage = this.renderImage();
            }
            this.currentImage = this.pressedImage;
        }
        else {
            if (this.normalImage == null) {
                this.normalImage = this.renderImage();
            }
            this.currentImage = this.normalImage;
        }
    }

    private BufferedImage renderImage() {
        // Type 6 is BufferedImage.TYPE_4BYTE_ABGR, so areas the painters leave empty stay
        // transparent.
        final BufferedImage rendered = new BufferedImage(this.getWidth(), this.getHeight(), 6);
        final ImageElement normal = this.getNormalPaint();
        final ImageElement pressed = this.getPressedPaint();
        final ImageElement rollover = this.getRolloverPaint();
        final Graphics2D g = (Graphics2D) rendered.getGraphics();
        TextRenderer.applyQualityHints(g);
        // Background layers are drawn first and text nodes after them, so text sits on top. Each
        // text node gets the same disabled or pressed adjustment.
        ImagePainter.paintComposite(g, this, normal, pressed, rollover);
        if (this.labelStyle != null) {
            TextPainter.paintText(g, this.applyStateStyle(this.labelStyle));
        }
        if (this.iconOverlay != null) {
            TextPainter.paintText(g, this.applyStateStyle(this.iconOverlay));
        }
        if (this.focusOverlay != null) {
            TextPainter.paintText(g, this.applyStateStyle(this.focusOverlay));
        }
        g.dispose();
        return rendered;
    }

    public void setPaddingInsets(final Insets paddingInsets) {
        if (this.labelStyle != null) {
            this.labelStyle.setPadding(paddingInsets);
        }
    }
}
