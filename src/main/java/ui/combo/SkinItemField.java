/*
 * Non-editable field that draws the closed drop-down face from the display skin, switching images
 * on press and hover, and paints its text on one line or two. setText builds a caption node with
 * the owner's converter, and paint builds it too if it is absent. paint then chooses how to split
 * the text across the two multi-line areas: at the marker sequence, before the first opening
 * parenthesis, or at spaces when the text is wider than the display. The mouse handlers keep the
 * pressed and hover flags and toggle the combo box popup.
 */
package ui.combo;

import app.gfx.TextNode;
import app.graphics.GeometryConverter;
import app.tabs.buttons.TextPainter;
import ui.dropdown.DropDownPane;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JTextField;

class SkinItemField extends JTextField implements MouseListener {

    private final DropDownPane style;

    private final Rectangle textBounds;

    private final Rectangle leftBounds;

    private final Rectangle rightBounds;

    private final int width;

    private TextNode text;

    private boolean pressed;

    private boolean hovered;

    final SkinEditor owner;

    public SkinItemField(SkinEditor owner, DropDownPane style) {
        this.owner = owner;
        this.style = style;
        int height = (int) GeometryConverter.boxRectangle(style.display).getHeight();
        // textBounds places the single-line caption at the caption's own position. leftBounds and
        // rightBounds are the first and second line areas used when the text is split.
        textBounds = new Rectangle(style.display.caption.getX(), style.display.caption.getY(), style.display.width, height);
        leftBounds = GeometryConverter.toAwtRectangle(style.multiLine1);
        rightBounds = GeometryConverter.toAwtRectangle(style.multiLine2);
        pressed = false;
        hovered = false;
        width = style.display.width + 2;
        setBounds(0, 0, width, height);
        setBorder(null);
        setEditable(false);
        setOpaque(false);
        setVisible(true);
        addMouseListener(this);
    }

    @Override
    public void setText(String s) {
        // The text node is rebuilt on every setText. paint builds it if setText has not run yet.
        super.setText(s);
        text = owner.getSkin().textBlock(textBounds, style.display.caption, s);
    }

    @Override
    public void paint(Graphics graphics) {
        BufferedImage background;
        Image leftImage;
        Image rightImage;
        // Pressed takes priority over hover, and hover over the normal images.
        if (pressed) {
            background = style.display.pressedImage;
            leftImage = style.display.pressedLeft;
            rightImage = style.display.pressedRight;
        } else if (hovered) {
            background = style.display.rolloverImage;
            leftImage = style.display.rolloverLeft;
            rightImage = style.display.rolloverRight;
        } else {
            background = style.display.normalImage;
            leftImage = style.display.normalLeft;
            rightImage = style.display.normalRight;
        }
        // The background starts after the left cap, and the right cap ends at the field width,
        // which is the display width plus 2.
        graphics.drawImage(background, leftImage.getWidth(null), 0, null);
        graphics.drawImage(leftImage, 0, 0, null);
        graphics.drawImage(rightImage, width - rightImage.getWidth(null), 0, null);
        // Text containing the marker sequence is split there. The first part goes to the first
        // line area and the second part to the second, which may be empty.
        if (text == null) {
            text = owner.getSkin().textBlock(textBounds, style.display.caption, getText());
        }
        if (text.getText().contains("\u00ef\u00bf\u00bd")) {
            // The limit of -1 keeps a trailing empty part, so ss[1] exists even when the marker
            // ends the text.
            String[] ss = text.getText().split("\u00ef\u00bf\u00bd", -1);
            TextNode leftText = owner.getSkin().textBlock(leftBounds, style.multiLine1, ss[0]);
            TextNode rightText = owner.getSkin().textBlock(rightBounds, style.multiLine2, ss[1]);
            TextPainter.paintText((Graphics2D) graphics, leftText);
            TextPainter.paintText((Graphics2D) graphics, rightText);
        } else if (text.getText().contains("(")) {
            String[] ss = new String[2];
            String s = text.getText();
            // Text before the first parenthesis goes to the first line and the rest to the second:
            // "Table 5 (NL)" gives "Table 5 " and "(NL)".
            ss[1] = s.substring(0, s.indexOf('('));
            ss[0] = s.substring(s.indexOf('('));
            TextNode leftText = owner.getSkin().textBlock(leftBounds, style.multiLine1, ss[1]);
            TextNode rightText = owner.getSkin().textBlock(rightBounds, style.multiLine2, ss[0]);
            TextPainter.paintText((Graphics2D) graphics, leftText);
            TextPainter.paintText((Graphics2D) graphics, rightText);
        } else if (isTooWide((Graphics2D) graphics, text, style.display.width - 6)) {
            String s = text.getText();
            String s1 = s;
            String s2 = "";
            // Splits at the last space, and the second part keeps that space: "Alpha Beta Gamma"
            // gives "Alpha Beta" and " Gamma". With no space, the whole text stays on the first
            // line and the second line is empty.
            if (s.lastIndexOf(" ") > -1) {
                s1 = s.substring(0, s.lastIndexOf(" "));
                s2 = s.substring(s.lastIndexOf(" "), s.length());
            }
            TextNode leftText = owner.getSkin().textBlock(leftBounds, style.multiLine1, s1);
            // If the first line is still too wide, one more word moves down, giving "Alpha" and "
            // Beta Gamma". No further split is tried.
            if (isTooWide((Graphics2D) graphics, leftText, style.display.width - 6)) {
                if (s1.lastIndexOf(" ") > -1) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(s1.substring(s1.lastIndexOf(" "), s1.length()));
                    buffer.append(s2);
                    s2 = buffer.toString();
                    s1 = s1.substring(0, s1.lastIndexOf(" "));
                }
                leftText = owner.getSkin().textBlock(leftBounds, style.multiLine1, s1);
            }
            TextNode rightText = owner.getSkin().textBlock(rightBounds, style.multiLine2, s2);
            TextPainter.paintText((Graphics2D) graphics, leftText);
            TextPainter.paintText((Graphics2D) graphics, rightText);
        } else {
            TextPainter.paintText((Graphics2D) graphics, text);
        }
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
        hovered = true;
        repaint();
    }

    public void mouseExited(MouseEvent e) {
        hovered = false;
        repaint();
    }

    public void mousePressed(MouseEvent e) {
        JComboBox parent = (JComboBox) getParent();
        if (parent.isPopupVisible()) {
            parent.hidePopup();
        } else {
            parent.showPopup();
        }
        // pressed stays true until the release, so the pressed images show while the button is
        // held.
        pressed = true;
        repaint();
    }

    public void mouseReleased(MouseEvent e) {
        pressed = false;
        repaint();
    }

    private boolean isTooWide(Graphics2D g, TextNode node, int maxWidth) {
        // Measures with the font of the node's style and compares against the limit paint passes
        // in, which is the display width minus 6.
        return g.getFontMetrics(node.getStyle().getFont().getFont()).stringWidth(node.getText()) > maxWidth;
    }
}
