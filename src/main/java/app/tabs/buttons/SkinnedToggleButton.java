/*
 * Draws a button entirely from a cached image chosen by model state: rollover, pressed or
 * selected, or normal. Each cache slot is filled on demand by render, which paints the state's
 * face, then the caption, the badge and the overlay, each adjusted for the disabled or pressed
 * state. Changes to text, badge, overlay, bounds, scale or enabled state clear all three slots,
 * and model changes pick another slot. In both cases the button re-renders at once only after the
 * first paint has set currentImage.
 */
package app.tabs.buttons;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import app.gfx.Dimension2;
import app.gfx.ImageElement;
import app.gfx.TextNode;
import app.gfx.TextRenderer;

/**
 * An image-based button whose face switches between the normal, pressed and rollover images depending on its model
 * state; a caption, a badge text and an overlay image can be drawn on top. Rendered states are cached per state.
 */
public class SkinnedToggleButton extends TimedDisableButton implements ChangeListener, ActionCommandSource
{

    private ImageElement normalFace;

    private ImageElement pressedFace;

    private ImageElement rolloverFace;

    private TextNode caption;

    private TextNode badge;

    private ImageElement overlay;

    /**
     * One slot per visual state; a disabled button renders into whichever slot its model state
     * selects, which is why setEnabled clears them.
     */
    private BufferedImage normalCache;

    private BufferedImage pressedCache;

    private BufferedImage rolloverCache;

    /**
     * The image painted now. It stays null until the first paint, which holds back rendering
     * before the button is shown.
     */
    private BufferedImage currentImage;

    public SkinnedToggleButton(ImageElement normalFace, ImageElement pressedFace, ImageElement rolloverFace)
    {
        init(normalFace, pressedFace, rolloverFace, null, null, null);
    }

    public SkinnedToggleButton(ImageElement normalFace, ImageElement pressedFace, ImageElement rolloverFace,
            TextNode caption)
    {
        init(normalFace, pressedFace, rolloverFace, caption, null, null);
    }

    public SkinnedToggleButton(ImageElement normalFace, ImageElement pressedFace, ImageElement rolloverFace,
            TextNode caption, TextNode badge, ImageElement overlay)
    {
        init(normalFace, pressedFace, rolloverFace, caption, badge, overlay);
    }

    private void init(ImageElement normalFace, ImageElement pressedFace, ImageElement rolloverFace, TextNode caption,
            TextNode badge, ImageElement overlay)
    {
        this.normalFace = normalFace;
        this.pressedFace = pressedFace;
        this.rolloverFace = rolloverFace;
        this.caption = caption;
        this.badge = badge;
        this.overlay = overlay;

        setBorder(BorderFactory.createEmptyBorder());
        setRolloverEnabled(true);
        setOpaque(false);
        // Model events arrive in stateChanged, so pressing, rollover and selection swap the
        // painted image.
        getModel().addChangeListener(this);
    }

    public void setText(String text)
    {
        // Unchanged text is ignored; text must not be null, because equals is called on it.
        if (!text.equals(getText()))
        {
            if (caption != null)
            {
                caption = caption.withText(text);
            }
            clearCache();
            super.setText(text);
        }
    }

    public void setBadgeText(String text)
    {
        // Ignored when the button was built without a badge.
        if (badge != null && !text.equals(badge.getText()))
        {
            badge = badge.withText(text);
            clearCache();
        }
    }

    public void setOverlay(ImageElement overlay)
    {
        this.overlay = overlay;
        clearCache();
    }

    public void setBounds(Rectangle rectangle)
    {
        // Faces are resized before the new bounds apply. The cache is cleared again afterwards
        // because resizeFaces may already have re-rendered at the old size.
        resizeFaces(rectangle.width, rectangle.height);
        super.setBounds(rectangle);
        clearCache();
    }

    public void setBounds(int x, int y, int w, int h)
    {
        resizeFaces(w, h);
        super.setBounds(x, y, w, h);
        clearCache();
    }

    protected void paintComponent(Graphics g)
    {
        if (currentImage == null)
        {
            // The first paint renders lazily, once the button has a size.
            updateImage();
        }
        g.drawImage(currentImage, 0, 0, this);
    }

    private ImageElement currentFace()
    {
        ButtonModel selectionModel = getModel();
        ImageElement currentFace = normalFace;
        if (!selectionModel.isEnabled())
        {
            // A disabled button uses the normal face at scale .8, which render applies as the
            // drawing opacity.
            currentFace = normalFace.withPosition(normalFace.getPosition()).withScale(.8f);
        } else if (selectionModel.isSelected() || selectionModel.isPressed())
        {
            // Selected and pressed share the pressed face, and both take precedence over rollover.
            currentFace = pressedFace;
        } else if (selectionModel.isRollover())
        {
            currentFace = rolloverFace;
        }
        return currentFace;
    }

    /**
     * Scales the three faces and sets the caption and badge opacity to sc.
     */
    public void scale(float sc)
    {
        normalFace = normalFace.withScale(sc);
        pressedFace = pressedFace.withScale(sc);
        rolloverFace = rolloverFace.withScale(sc);
        if (caption != null)
        {
            caption = caption.withOpacity(sc);
        }
        if (badge != null)
        {
            badge = badge.withOpacity(sc);
        }
        clearCache();
    }

    private TextNode stateStyle(TextNode style)
    {
        ButtonModel selectionModel = getModel();
        if (!selectionModel.isEnabled())
        {
            return style.withOpacity(.7f);
        } else if (selectionModel.isPressed())
        {
            // Only while a press is held, not while merely selected, the text moves 1 pixel right
            // and down.
            return style.withPosition(style.getPosition().translate(1, 1));
        }
        return style;
    }

    private ImageElement stateFace(ImageElement face)
    {
        ButtonModel selectionModel = getModel();
        if (!selectionModel.isEnabled())
        {
            return face.withScale(.7f);
        } else if (selectionModel.isPressed())
        {
            return face.withPosition(face.getPosition().translate(1, 1));
        }
        return face;
    }

    private void resizeFaces(int actualWidth, int actualHeight)
    {
        // The faces take the full button size; the caption keeps its position and gets the full
        // size as its box.
        normalFace = normalFace.withSize(new Dimension2(actualWidth, actualHeight));
        pressedFace = pressedFace.withSize(new Dimension2(actualWidth, actualHeight));
        rolloverFace = rolloverFace.withSize(new Dimension2(actualWidth, actualHeight));
        if (caption != null)
        {
            caption = caption.withBounds(caption.getPosition().getRoundedX(), caption.getPosition().getRoundedY(), actualWidth,
                    actualHeight);
        }
        clearCache();
    }

    public void setEnabled(boolean b)
    {
        // Only a real change clears the cache.
        if (b != isEnabled())
        {
            super.setEnabled(b);
            clearCache();
        }
    }

    private void clearCache()
    {
        pressedCache = null;
        normalCache = null;
        rolloverCache = null;
        // Re-renders at once only if something has been painted already; otherwise the next paint
        // renders.
        if (currentImage != null)
        {
            updateImage();
        }

    }

    public void stateChanged(ChangeEvent e)
    {
        if (currentImage != null)
        {
            updateImage();
        }
    }

    private void updateImage()
    {
        ButtonModel model = getModel();
        boolean rollover = model.isRollover();
        // Selected and pressed share one slot, and rollover gets its own only when not pressed, so
        // hovering a selected button keeps the pressed image.
        boolean pressed = model.isSelected() || model.isPressed();

        if (rollover && !pressed)
        {
            if (rolloverCache == null)
            {
                rolloverCache = render();
            }
            currentImage = rolloverCache;

        } else if (pressed)
        {
            if (pressedCache == null)
            {
                pressedCache = render();
            }
            currentImage = pressedCache;
        } else
        {
            if (normalCache == null)
            {
                normalCache = render();
            }
            currentImage = normalCache;
        }
    }

    private BufferedImage render()
    {
        // Sized to the component, which must have a non-zero size, because BufferedImage rejects
        // zero dimensions.
        BufferedImage img = new BufferedImage(this.getWidth(), this.getHeight(), BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2 = (Graphics2D) img.getGraphics();
        TextRenderer.applyQualityHints(g2);

        ImageElement currentFace = currentFace();
        // The face's scale doubles as the opacity for everything drawn after it; a disabled face
        // draws at .8.
        final float baseOpacity = currentFace.getScale();
        AlphaComposite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, baseOpacity);
        g2.setComposite(composite);

        ImagePainter.paintFace(g2, this, currentFace);

        // Caption, badge and overlay are painted in that order over the face.
        if (caption != null)
        {
            TextPainter.paintText(g2, stateStyle(caption));
        }
        if (badge != null)
        {
            TextPainter.paintText(g2, stateStyle(badge));
        }
        if (overlay != null)
        {
            ImagePainter.paintFace(g2, this, stateFace(overlay));
        }

        g2.dispose();
        return img;
    }
}
