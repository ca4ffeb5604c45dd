/*
 * Arrow button that draws the pressed image while its model is pressed or selected and the normal
 * image otherwise, placed unscaled at the top-left corner. It reports a fixed 13 by 13 preferred
 * size. If either image is missing, BasicArrowButton painting is used instead, and paintTriangle
 * then draws small pixel-row arrows around a fixed centre.
 */
package app.tabs.buttons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ButtonModel;
import javax.swing.plaf.basic.BasicArrowButton;

public class ImageArrowButton extends BasicArrowButton {
	
	private Color darkColor;
	private Color mediumColor;
	private Color lightColor;
	private Color shadowColor;
	private Image pressedImage;
	private Image normalImage;

	public ImageArrowButton(int direction, Image normalImage, Image pressedImage) {
		super(direction);
		this.normalImage = normalImage;
		this.pressedImage = pressedImage;
	}
	
	// Overridden
    public Dimension getPreferredSize() {
        return new Dimension(13, 13);
    }

    // Overridden
    public void paint(Graphics g) {
    	if (normalImage == null || pressedImage == null) {
    		super.paint(g);
    		return;
    	}
		Image toDraw = currentImage();
		g.drawImage(toDraw, 0, 0, null);
    }

    // Overridden
    public void paintTriangle(Graphics g, int x, int y, int size, int direction, boolean isEnabled) {
        Color origColor = g.getColor();
        // The x and y arguments are ignored; drawing starts from the origin around a centre of 6,
        // the midpoint of the 13-pixel preferred size.
        int mid = 6;

        g.setColor(isEnabled || this.darkColor == null ? this.darkColor : this.darkColor.darker());

        switch(direction) {
        // Black rows at y 3 to 7 widen by one pixel per side, from a dot at x 6 to x 2 through 10.
        // Coloured rows at y 4 to 7 then fill the inside, leaving a one-pixel black edge.
        case NORTH:
            for(int i=0; i<5; i++) {
                g.setColor(Color.BLACK);
                g.drawLine(mid-i, 3 + i, mid+i, 3 + i);
            }

            for(int i=0; i<4; i++) {
                g.setColor(i>= 2 ? this.mediumColor : this.darkColor);
                if (!isEnabled) {
                    g.setColor(g.getColor().darker());
                }
                g.drawLine(mid - i, 3 + i + 1, mid + i, 3 + i + 1);
            }

            break;
        // Mirror of north: black rows at y 4 to 8 narrow from half-width 4 to a point, and
        // coloured rows at y 4 to 7 narrow from half-width 3.
        case SOUTH:
            for(int i=4; i>=0; i--) {
                g.setColor(Color.BLACK);
                g.drawLine(mid - (4 - i), 3 + i + 1, mid + (4 - i), 3 + i + 1);
            }

            for(int i=3; i>=0; i--) {
                g.setColor(i<=1 ? this.mediumColor : this.darkColor);
                if (!isEnabled) {
                    g.setColor(g.getColor().darker());
                }
                g.drawLine(mid - (3 - i), 3 + i + 1, mid + (3 - i), 3 + i + 1);
            }

            break;
        // When disabled, the shape is first drawn one pixel down and right in the light colour,
        // then drawn again in the shadow colour.
        case EAST:
            if (!isEnabled) {
                g.translate(1,1);
                g.setColor(this.lightColor);

                for(int i=size-1, j=0; i>=0; i--, j++) {
                    g.drawLine(j, mid - i, j, mid + i);
                }

                g.translate(-1,-1);
                g.setColor(this.shadowColor);
            }
            for(int i=size-1, j=0; i>=0; i--, j++) {
                g.drawLine(j, mid - i, j, mid + i);
            }
            break;
        // After the loop j equals size, so a disabled arrow gets one extra light column just past
        // the tip.
        case WEST:
            int j;
            for(j=0; j<size; j++) {
                g.drawLine(j, mid - j, j, mid + j);
            }
            if (!isEnabled) {
                g.setColor(this.lightColor);
                g.drawLine(j, mid - j+2, j, mid + j);
            }
        }
        g.setColor(origColor);
    }

    
	private Image currentImage() {
		ButtonModel model = getModel();
		boolean isPressed = model.isPressed() || model.isSelected();
		return isPressed ? this.pressedImage : this.normalImage;
	}
}
