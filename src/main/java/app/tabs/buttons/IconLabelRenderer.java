/*
 * Shows an image instead of text in a centered table cell, chosen from the cell's string: R, T, F
 * and P each map to one of the four constructor images.
 */
package app.tabs.buttons;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import app.client2.GameModel;

public class IconLabelRenderer extends TextCellRenderer {
    private Image rIcon;
    private Image tIcon;
    private Image fIcon;
    private Image pIcon;

    public IconLabelRenderer(Image reRolledImage, Image triBaseImage, Image copperImage, Image pipsImage, GameModel gameModel) {
        super(gameModel);
        rIcon = reRolledImage;
        tIcon = triBaseImage;
        fIcon = copperImage;
        pIcon = pipsImage;
    }


    public Component getTableCellRendererComponent(JTable jtable, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        setHorizontalAlignment(SwingConstants.CENTER);
        Component comp = super.getTableCellRendererComponent(jtable, value, isSelected, hasFocus, row, column);
        // Text is cleared after the superclass has set it from the value, so only the icon shows.
        setText("");
        String message = value.toString();

        // Only R is matched case-sensitively, while T, F and P also match lowercase. Any other
        // value sets no icon here, and value must be non-null.
        if ("R".equals(message)) {
            setIcon(new ImageIcon(rIcon));
        } else if ("T".equalsIgnoreCase(message)) {
            setIcon(new ImageIcon(tIcon));
        } else if ("F".equalsIgnoreCase(message)) {
            setIcon(new ImageIcon(fIcon));
        } else if ("P".equalsIgnoreCase(message)) {
            setIcon(new ImageIcon(pIcon));
        }

        return comp;
    }
}
