/*
 * Non-editable text field that draws the combo box's closed face as a three-part button image
 * stretched to the field, with the current text as a caption node on top. setText turns the text
 * into a node at once using the owner's converter, and paint only draws that node. Pressing the
 * mouse toggles the parent combo box's popup.
 */
package ui.combo;

import app.gfx.TextNode;
import app.graphics.GeometryConverter;
import app.tabs.buttons.TextPainter;
import ui.topbutton.TopButtonPanel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JTextField;

class SkinEditorField extends JTextField implements MouseListener {

    private final TopButtonPanel style;

    private final Rectangle bounds;

    private final int width;

    private final int height;

    private TextNode image;

    final SkinComboBoxEditor owner;

    public SkinEditorField(SkinComboBoxEditor owner, TopButtonPanel style) {
        this.owner = owner;
        this.style = style;
        int buttonHeight = (int) GeometryConverter.boxRectangle(style.topButton).getHeight();
        int buttonWidth = style.itemButton.width;
        // The text area takes the item button's position and width with the top button's height.
        // The field itself starts at 0,0 and is two pixels wider than the item button.
        bounds = new Rectangle(style.itemButton.position.x, style.itemButton.position.y, buttonWidth, buttonHeight);
        width = buttonWidth + 2;
        height = buttonHeight;
        setBounds(0, 0, width, height);
        setBorder(null);
        setEditable(false);
        setOpaque(false);
        setVisible(true);
        addMouseListener(this);
    }

    @Override
    public void setText(String s) {
        super.setText(s);
        // The caption is shifted 5 pixels right of the item button's x and keeps its width and
        // height.
        Rectangle rectangle = new Rectangle((int) bounds.getX() + 5, (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight());
        image = owner.getSkin().textBlock(rectangle, style.topButton.caption, s);
    }

    @Override
    public void paint(Graphics graphics) {
        Image leftImage = style.topButton.normalLeft;
        BufferedImage middleImage = style.topButton.normalImage;
        Image rightImage = style.topButton.normalRight;
        int height = this.height;
        int x = (int) style.topButton.position.getX();
        int y = (int) style.topButton.position.getY();
        int width = this.width;
        // Caps are stretched to the field height. The middle image fills the field width between
        // the caps, and the right cap ends at the field width.
        graphics.drawImage(leftImage, x, y, leftImage.getWidth(null), height, null);
        int middleX = x + leftImage.getWidth(null);
        // For example, an item width of 100 gives a field width of 102. With 8-pixel caps the
        // middle spans 86 pixels from x + 8, and the right cap starts at x + 94.
        graphics.drawImage(middleImage, middleX, y, width - leftImage.getWidth(null) - rightImage.getWidth(null), height, null);
        graphics.drawImage(rightImage, x + width - rightImage.getWidth(null), y, rightImage.getWidth(null), height, null);
        // image is set only in setText; without it the field has no text to paint.
        if (image != null) {
            TextPainter.paintText((Graphics2D) graphics, image);
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
        repaint();
    }

    public void mouseExited(MouseEvent e) {
        repaint();
    }

    public void mousePressed(MouseEvent e) {
        // Assumes the field sits directly inside a JComboBox. A press shows a hidden popup or
        // hides a visible one.
        JComboBox parent = (JComboBox) getParent();
        if (parent.isPopupVisible()) {
            parent.hidePopup();
        } else {
            parent.showPopup();
        }
        repaint();
    }

    public void mouseReleased(MouseEvent e) {
        repaint();
    }
}
