/*
 * Holds a width and a preferred height, the height taken as preferredHeight.getY() of a height
 * spec, skin or table panel. It exposes these as bounds at the origin, a full size and a
 * zero-height size.
 */
package app.ui2;

import app.ui.skin.UiSkin;
import app.ui.table3.PokerTablePanel;
import ui.layout.HeightSpec;

import java.awt.Dimension;
import java.awt.Rectangle;

public class SizeInfo
{
    private final Rectangle bounds;
    private final Dimension size;
    private final Dimension size2;

    public SizeInfo(int width, HeightSpec height)
    {
        this(width, height.preferredHeight.getY());
    }

    public SizeInfo(int width, UiSkin uiSkin)
    {
        this(width, uiSkin.preferredHeight.getY());
    }

    public SizeInfo(int width, PokerTablePanel pokerTablePanel)
    {
        this(width, pokerTablePanel.preferredHeight.getY());
    }

    private SizeInfo(int width, int height)
    {
        // Example: width 800 and height 600 give bounds (0, 0, 800, 600), size 800x600 and size2
        // 800x0.
        this(
            new Rectangle(0, 0, width, height),
            new Dimension(width, height),
            new Dimension(width, 0));
    }

    private SizeInfo(Rectangle bounds, Dimension size, Dimension size2)
    {
        this.bounds = bounds;
        this.size = size;
        this.size2 = size2;
    }

    public Rectangle getBounds()
    {
        // The getters return the stored Rectangle and Dimension objects, so a caller that changes
        // them changes this instance too.
        return bounds;
    }

    public int getWidth()
    {
        return bounds.width;
    }

    public int getHeight()
    {
        return bounds.height;
    }

    public Dimension getSize()
    {
        return size;
    }

    public Dimension getSize2()
    {
        return size2;
    }
}
