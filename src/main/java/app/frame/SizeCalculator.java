/*
 * Computes a frame size that fits a base content area of baseWidth x baseHeight into given bounds
 * while keeping its aspect ratio, adding extraWidth and the insets around it. Each fit method
 * derives a scale ratio, builds the size with withInsets, and passes it through clampSize, which
 * limits the ratio to 0.65–2.5 and then the size to maxSize.
 */
package app.frame;

import java.awt.Dimension;
import java.awt.Insets;

public class SizeCalculator {
    private double baseWidth;
    private double baseHeight;
    private int extraWidth;
    private Insets insets;
    private Dimension maxSize;
    private int spacing;

    public SizeCalculator(int baseWidth,
                          int baseHeight,
                          int extraWidth,
                          int spacing,
                          Dimension maxSize,
                          Insets insets) {
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.extraWidth = extraWidth;
        this.maxSize = maxSize;
        this.insets = insets;
        this.spacing = spacing;
    }

    public Dimension fitSize(int forWidth, int forHeight) {
        int rawWidth = forWidth - extraWidth - insets.left - insets.right;
        // baseWidth is a double, so this is floating-point division. For example, base 800x600,
        // extraWidth 200, insets of 10 on each side and forWidth 1220 give rawWidth 1000, ratio
        // 1.25, height 750 and a size of 1220x770.
        double ratio = rawWidth / baseWidth;
        int heightToMatch = (int) Math.round(baseHeight * ratio);
        Dimension size = withInsets(rawWidth, heightToMatch);

        // If the width fit is too tall, the height is fitted instead, and rawWidth then holds the
        // content height. With forHeight 500 in the example this gives 480, ratio 0.6 and 480x480
        // content, which clampSize raises to 0.65 scale: 520x390 content, 740x410 in total.
        if (size.height > forHeight) {
            rawWidth = forHeight - insets.top - insets.bottom;
            ratio = rawWidth / baseHeight;
            size = withInsets((int) Math.round(baseWidth * ratio), rawWidth);
        }

        size = clampSize(size, ratio);

        return size;
    }

    public Dimension fitToHeight(int forHeight) {
        int rawHeight = forHeight - insets.top - insets.bottom;
        double ratio = rawHeight / baseHeight;
        int rawWidth = (int) Math.round(baseWidth * ratio);
        Dimension size = withInsets(rawWidth, rawHeight);
        size = clampSize(size, ratio);
        return size;
    }

    public Dimension fitToWidth(int forWidth) {
        int rawWidth = forWidth - extraWidth - insets.left - insets.right;
        double ratio = rawWidth / baseWidth;
        int height = (int) Math.round(baseHeight * ratio);
        Dimension size = withInsets(rawWidth, height);
        size = clampSize(size, ratio);
        return size;
    }

    /**
     * A ratio outside the bounds replaces the size outright with the base size scaled by 0.65 or
     * 2.5. The height limit takes priority, and the width is checked only when the height fits.
     */
    private Dimension clampSize(Dimension size, double ratio) {
        if (ratio < 0.65) {
            int height = (int) Math.round(baseHeight * 0.65);
            size = withInsets((int) Math.round(baseWidth * 0.65), height);
        }

        if (ratio > 2.5) {
            int height = (int) Math.round(baseHeight * 2.5);
            size = withInsets((int) Math.round(baseWidth * 2.5), height);
        }

        if (size.height > maxSize.height) {
            int rawHeight = maxSize.height - insets.top - insets.bottom;
            // For example, max height 700 with 20 pixels of vertical insets leaves 680, giving a
            // content width of 680*800/600, which truncates to 906.
            int adjustedWidth = (int) (rawHeight * baseWidth / baseHeight);
            size = withInsets(adjustedWidth, rawHeight);
        } else if (adjustedWidth(size) > maxSize.width) {
            int rawWidth = maxSize.width - insets.left - insets.right - spacing;
            int adjustedHeight = (int) (rawWidth * baseHeight / baseWidth);
            size = withInsets(rawWidth, adjustedHeight);
        }
        return size;
    }


    private int adjustedWidth(Dimension size) {
        // Drops extraWidth and adds spacing, so the width limit covers the content, insets and
        // spacing.
        return size.width - extraWidth + spacing;
    }

    private Dimension withInsets(int width, int height) {
        int newWidth = width + extraWidth + insets.left + insets.right;
        int newHeight = height + insets.top + insets.bottom;
        return new Dimension(newWidth, newHeight);
    }
}
