/*
 * Paints a border made of a left cap, a tiled middle and a right cap along the bottom edge of a
 * component, taking the images from a split button skin. The bottom inset equals the cap height,
 * so the component's content ends above the strip.
 */
package app.ui.combo;

import app.graphics.GeometryConverter;
import app.tabs.buttons.TexturePainter;
import app.tabs.keys.SplitImageButtonSkin;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

class ComboBorder extends AbstractBorder
{
	
	private Image leftImage;
	private Image fillImage;
	private Image rightImage;
	
	private int insetTop;
	private int insetLeft;
	private int insetBottom;
	private int insetRight;

	
	public ComboBorder(SplitImageButtonSkin skin, GeometryConverter converter)
	{
		leftImage = converter.toModelImage(skin.normalLeft).getImage();
		rightImage = converter.toModelImage(skin.normalRight).getImage();
		fillImage = converter.toModelImage(skin.normalImage).getImage();
		
		insetTop = 0;
		insetLeft = 2;
		// The bottom inset is set to the left cap's height, which keeps content clear of the strip
		// painted there.
		insetBottom = skin.normalLeft.getHeight(null);
		
		insetRight = 2;
	}
	

	
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		super.paintBorder(c, g, x, y, width, height);
		Graphics2D g2d = (Graphics2D)g;
		int leftEdge = insetLeft-2;
		// insetLeft-2 and insetRight-2 are both 0, so the caps sit flush with the edges; with
		// width 150 and a right cap 8 wide, the right cap starts at 142.
		int rightEdge = width-rightImage.getWidth(null)-insetRight+2;
		
		g.drawImage(leftImage, leftEdge, height-leftImage.getHeight(null), null);						
		g.drawImage(rightImage, rightEdge, height-rightImage.getHeight(null), null);									
		
		// The fill starts after the left cap and spans rightEdge minus the left cap width; with
		// leftEdge 0 it ends exactly where the right cap begins.
		TexturePainter.fillTiled(g2d, fillImage, 
				leftEdge+leftImage.getWidth(null), 
				height - fillImage.getHeight(null), 
				rightEdge-leftImage.getWidth(null), 
				fillImage.getHeight(null));
	}

	@Override
	public Insets getBorderInsets(Component c)
	{
		return new Insets( insetTop, insetLeft, insetBottom, insetRight);
	}

	@Override
	public boolean isBorderOpaque()
	{
		// The strip covers only the bottom inset, so the 2-pixel side insets are left unpainted.
		return false;
	}
	
}
