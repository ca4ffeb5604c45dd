/*
 * Draws the closed combo box as a three-part skin with a caption and an icon. Clicking it toggles
 * the popup of the parent JComboBox. setText precomputes one text painter each for the normal,
 * pressed and hover states. Mouse events set the hovered and pressed flags, and paint picks the
 * images and painter that match those flags. paint therefore relies on setText having been called
 * first.
 */
package app.ui.combo;

import app.gfx.TextNode;
import app.tabs.buttons.TextPainter;
import app.tabs.buttons.TexturePainter;
import app.tabs.keys.ButtonSkin;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JTextField;

class ComboTextField extends JTextField implements MouseListener 
{
	
	final CustomComboBoxEditor owner;
	
	private TextNode normalPainter;
	private TextNode pressedPainter;
	private TextNode hoverPainter;

	private ButtonSkin   comboStyle;
	private boolean hovered;	
	private boolean pressed;
	
	/**
	 * Combo display field constructor
	 * 
	 * @param owner
	 * @param comboStyle
	 */
	ComboTextField(CustomComboBoxEditor owner, ButtonSkin comboStyle) 
	{
		super();
		this.owner = owner;
		this.comboStyle = comboStyle;
		
		// The field's height is taken from the skin's fill image, and its width from the owning
		// editor.
		int height = owner.images.normalImage.getHeight(null);

		setBounds(0, 0, owner.width, height);
		setBorder(null);
		setEditable(false);
		setOpaque(false);
		setVisible(true);
		addMouseListener(this);
	}

	/**
	 * Selected text updater
	 * 
	 * @param text
	 */
	public void setText(String text) 
	{
		super.setText(text);

		// Only the painted caption is shortened: super.setText already received the full string,
		// so getText still returns it. A null text would throw here at length().
		if (text.length() > 22) 
		{
			text = text.substring(0, 22) + "...";
		}
		
		
		
		Rectangle textBounds = getBounds();
		int contentOffset = comboStyle.normalImage.getWidth(null)+2;
		// With owner.width 200, a 16-wide icon and a 10-wide right cap, contentOffset is 18 and
		// arrowOffset is 27, leaving 155 pixels for the text.
		int arrowOffset = owner.images.normalRight.getWidth(null) + 17;
		
		textBounds.setLocation(contentOffset, 0);
		textBounds.setSize(owner.width-contentOffset-arrowOffset, 
				owner.images.normalRight.getHeight(null));
		
		normalPainter = owner.textStyle.textBlock(
				textBounds,
				owner.images.caption,
				text);

		Color pressedColor = owner.images.captionColorPressed; 
		// If the skin defines no pressed or rollover colour, the caption's normal colour is used,
		// so those states still get a painter.
		if(pressedColor==null)
		{
			pressedColor = owner.images.caption.color;
		}
		pressedPainter = owner.textStyle.colouredTextBlock(
				textBounds,
				owner.images.caption,
				text,
				pressedColor);

		Color rolloverColor = owner.images.captionColorRollover; 
		if(rolloverColor==null)
		{
			rolloverColor = owner.images.caption.color;
		}
		hoverPainter = owner.textStyle.colouredTextBlock(
				textBounds,
				owner.images.caption,
				text,
				rolloverColor);
	}

	public void mouseClicked(MouseEvent e) 
	{
	}

	public void mouseEntered(MouseEvent e) {
		hovered = true;
		repaint();
	}

	public void mouseExited(MouseEvent e) {
		hovered = false;
		repaint();
	}

	/**
	 * Toggles the popup of the parent combo
	 */
	public void mousePressed(MouseEvent e) {
		
		// The field is assumed to be a direct child of a JComboBox; the press opens the popup or
		// closes it if it is already showing.
		JComboBox combo = (JComboBox)getParent();
		if(combo.isPopupVisible())
		{
			combo.hidePopup();
		} 
		else
		{
			combo.showPopup();
		}
		
		pressed = true;
		repaint();
	}

	public void mouseReleased(MouseEvent e) {	
		
		pressed = false;
		repaint();
	}

	/**
	 * Paints text and button skin code
	 */
	public void paint(Graphics g) 
	{
		
		BufferedImage skinImage;
		Image leftImage;
		Image rightImage;
		TextNode txtInfo;
	
		// Pressed takes precedence over hovered, which takes precedence over normal.
		if (pressed) 
		{
			skinImage = owner.images.pressedImage;
			leftImage = owner.images.pressedLeft;
			rightImage = owner.images.pressedRight;

			txtInfo = pressedPainter;
		} 
		else if (hovered) 
		{
			skinImage = owner.images.rolloverImage;
			leftImage = owner.images.rolloverLeft;
			rightImage = owner.images.rolloverRight;
			
			txtInfo = hoverPainter;
		} 
		else 
		{
			skinImage = owner.images.normalImage;
			leftImage = owner.images.normalLeft;
			rightImage = owner.images.normalRight;

			txtInfo = normalPainter;
		}
		
		
		int left = leftImage.getWidth(null);
		int total = getBounds().width;
		// With a total width of 200, a 6-wide left cap and an 8-wide right cap, the right cap is
		// drawn at 192 and the middle is tiled from 6 with width 186.
		int right = total-rightImage.getWidth(null);
		
		
		g.drawImage(leftImage, 
				0,
				0,
				null);						
		g.drawImage(rightImage, 
				right,
				0,
				null);								
		TexturePainter.fillTiled(g, skinImage, 
				leftImage.getWidth(null), 0,
				right-left, 
				rightImage.getHeight(null));
		
		TextPainter.paintText((Graphics2D) g, txtInfo);
		
		
		// The icon is drawn last at x 4, so it lies on top of the skin and the text.
		g.drawImage(comboStyle.normalImage, 4, comboStyle.getY(), null);
	}

	
}
