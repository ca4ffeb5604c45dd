/*
 * Scroll bar UI that takes its arrow buttons, track image and thumb pieces from the caller instead
 * of building them. The track image is stretched to the track bounds; with no image, the basic UI
 * paints the track. The thumb is drawn as three pieces placed by the LinearLayout over the thumb
 * rectangle, then the grip element from thumbDimensionProvider, centred vertically. For vertical
 * bars the grip's width also sets the bar's width.
 */
package app.tabs.buttons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

import app.gfx.ImageElement;
import app.gfx.Point2;
import app.gfx.Rect;
import app.layout2.LinearLayout;

public class ImageScrollBarUI extends BasicScrollBarUI {
    private static final Color trackColor = new Color(0x333333);
    private Image trackImage;
    private ImageElement thumbDimensionProvider;
    private LinearLayout render;
    private JButton decreaseButton;
    private JButton increaseButton;

    public ImageScrollBarUI(LinearLayout layout,
                            ImageElement thumbDimensionProvider, Image trImg, JButton dButton, JButton iButton) {
        this.render = layout;
        this.thumbDimensionProvider = thumbDimensionProvider;
        this.trackImage = trImg;
        this.decreaseButton = dButton;
        this.increaseButton = iButton;
    }

    // Overridden
    protected void configureScrollBarColors() {
        super.configureScrollBarColors();
        // The static constant hides the inherited field of the same name, so super is needed to
        // set the field the basic UI paints with. The highlight gets the same colour, so a pressed
        // track looks unchanged.
        super.trackColor = trackColor;
        this.trackHighlightColor = trackColor;
    }

    // Overridden
    protected Dimension getMinimumThumbSize() {
        // Orientation 1 is the vertical value; a vertical thumb is at least 14 pixels tall and as
        // wide as the grip.
        if (scrollbar.getOrientation() == 1) {
            int w = (int) this.thumbDimensionProvider.getWidth2();
            return new Dimension(w, 14);
        } else {
            return super.getMinimumThumbSize();
        }
    }

    // Overridden
    public Dimension getPreferredSize(JComponent jcomponent) {
        // Here 14 is the preferred height of the whole vertical bar.
        if (scrollbar.getOrientation() == 1) {
            int w = (int) this.thumbDimensionProvider.getWidth2();
            return new Dimension(w, 14);
        } else {
            return super.getPreferredSize(jcomponent);
        }
    }

    // Overridden
    protected JButton createDecreaseButton(int orientation) {
        // The same injected buttons come back on every call, so one UI instance should serve one
        // scroll bar, since a Swing component has only one parent.
        return this.decreaseButton;
    }

    // Overridden
    protected JButton createIncreaseButton(int orientation) {
        return this.increaseButton;
    }

    // Overridden
    protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
        if (this.trackImage == null) {
            super.paintTrack(g, c, trackBounds);
        } else {
            g.drawImage(this.trackImage, trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height, null);
        }
    }

    // Overridden
    protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
        // Empty bounds or a disabled bar draw no thumb.
        if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
            return;
        }

    	Rect item = new Rect(thumbBounds.x, thumbBounds.y, thumbBounds.width, thumbBounds.height);
    	ImageElement topComp = this.render.layoutFirst(item);
    	ImageElement middleComp = this.render.layoutSecond(item);
    	ImageElement bottomComp = this.render.layoutThird(item);
    	ImageElement thumbRender = this.computeThumbOrigin(item);

    	Graphics2D g2 = (Graphics2D)g;
    	g2.drawImage(topComp.getImage(), topComp.getPosition().getRoundedX(),
    			topComp.getPosition().getRoundedY(), c);

    	// The middle source image is scaled into its element's width and height. The end pieces
    	// are drawn at natural size, and the grip is drawn last so it sits on top.
    	Image midImage = middleComp.getImage();
    	g2.drawImage(midImage, middleComp.getPosition().getRoundedX(),
    			middleComp.getPosition().getRoundedY(),
    			(int)(middleComp.getPosition().getRoundedX() + middleComp.getWidth2()),
    			(int)(middleComp.getPosition().getRoundedY() + middleComp.getHeight2()),
    			0, 0,
    			midImage.getWidth(c),
    			midImage.getHeight(c), c);

    	g2.drawImage(bottomComp.getImage(), bottomComp.getPosition().getRoundedX(),
    			bottomComp.getPosition().getRoundedY(), c);

    	g2.drawImage(thumbRender.getImage(), thumbRender.getPosition().getRoundedX(),
    			thumbRender.getPosition().getRoundedY(), c);
    }

	/**
	 * The grip keeps the thumb's left edge and is centred vertically at top + height/2 -
	 * gripHeight/2; for example, top 40, height 60 and grip 8 give 40 + 30 - 4 = 66.
	 */
	private ImageElement computeThumbOrigin(Rect bounds) {
		int x = bounds.getLeft();
		int y = (int) (bounds.getTop()
                + bounds.getHeight() / 2 - thumbDimensionProvider.getHeight2() / 2.0F);
    	Point2 origin = new Point2(x, y);
    	return thumbDimensionProvider.withPosition(origin);
	}
}
