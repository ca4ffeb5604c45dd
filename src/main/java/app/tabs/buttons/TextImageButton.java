/*
 * Draws a button as text alone: currentBackground picks the normal, rollover or pressed style from
 * the button model, and paintComponent draws the text centred by that style's alignment in the
 * full bounds. Rollover tracking is switched on so the model reports hovering. A size provider,
 * once set, replaces the default preferred size.
 */
package app.tabs.buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JButton;

import app.gfx.Rect;
import app.gfx.Style2;
import app.gfx.TextRenderer;

/**
 * Link-like button that draws only its text, in the style of its current state: normal, rollover
 * or pressed. With a size provider its preferred size follows the provider (e.g. the text size).
 */
public class TextImageButton extends JButton {

    private final Style2 normalStyle;
    private final Style2 rolloverStyle;
    private final Style2 pressedStyle;
    private SizeProvider sizeProvider;

    /**
     * One style for every state.
     */
    public TextImageButton(String text, Style2 style) {
        this(text, style, style, style);
    }

    public TextImageButton(String text, Style2 normalStyle, Style2 rolloverStyle, Style2 pressedStyle) {
        super(text);
        this.normalStyle = normalStyle;
        this.rolloverStyle = rolloverStyle;
        this.pressedStyle = pressedStyle;
        // An empty border, no content fill and no opacity leave nothing but the painted text
        // visible.
        setBorder(BorderFactory.createEmptyBorder());
        setRolloverEnabled(true);
        setContentAreaFilled(false);
        setOpaque(false);
    }

    public void setSizeProvider(SizeProvider sizeProvider) {
        this.sizeProvider = sizeProvider;
    }

    /**
     * Pressed takes precedence over rollover.
     */
    public Style2 currentBackground() {
        final ButtonModel model = getModel();
        // A button pressed under the mouse is both pressed and rolled over; checking pressed first
        // gives it the pressed style.
        if (model.isPressed()) {
            return pressedStyle;
        } else if (model.isRollover()) {
            return rolloverStyle;
        }
        return normalStyle;
    }

    public Dimension getPreferredSize() {
        if (sizeProvider != null) {
            return sizeProvider.computeSize();
        }
        return super.getPreferredSize();
    }

    protected void paintComponent(final Graphics graphics) {
        final Style2 style = currentBackground();
        // Hints are set on a copy so they do not carry over to other components painted with the
        // same Graphics; the copy is disposed at the end.
        final Graphics2D g = (Graphics2D) graphics.create();
        TextRenderer.applyQualityHints(g);
        // Antialiasing follows each style's font, so states may differ in smoothing.
        TextRenderer.setTextAntialiasing(g, style.getFont().isAntialiased());
        TextRenderer.drawAligned(g, new Rect(0, 0, getWidth(), getHeight()), getText(), style.getFont(),
                style.getTextColor(), style.getOutlineColor(), style.getAlign());
        g.dispose();
    }
}
