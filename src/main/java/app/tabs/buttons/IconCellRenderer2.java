/*
 * Renders each header cell of a table with one reused label. getTableCellRendererComponent sets
 * the column name and, when the table's model is a SortableTableModel sorted by this column, the
 * ascending or descending icon. paintComponent then draws the header button's left cap, tiled
 * middle and right cap before the label draws its text and icon on top. getPreferredSize keeps the
 * header at least as tall as the middle image, so the background is never cut off.
 */
package app.tabs.buttons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import app.graphics.GeometryConverter;
import app.gfx.TextAlign;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextWidget;

/**
 * Table header renderer. Each header cell is drawn on the header button's normal images (left
 * cap, tiled middle, right cap) with the column name in the header text style. The column the
 * SortableTableModel sorts by shows the ascending or descending icon after its name.
 */
public class IconCellRenderer2 extends JLabel implements TableCellRenderer {
    private final ImageIcon ascendingIcon;
    private final ImageIcon descendingIcon;
    private final SplitImageButtonSkin background;

    public IconCellRenderer2(Image ascendingImage, Image descendingImage,
                             SplitImageButtonSkin background, TextWidget text) {
        this.ascendingIcon = new ImageIcon(ascendingImage);
        this.descendingIcon = new ImageIcon(descendingImage);
        this.background = background;
        setOpaque(false);
        setFont(text.textType.font);
        setForeground(text.color);
        TextAlign align = GeometryConverter.toModelAlign(text.align);
        setHorizontalAlignment(align.getHorizontalGroup());
        setVerticalAlignment(align.getVerticalGroup());
        // LEADING places the text on the leading side of the icon, so the sort icon trails the
        // column name.
        setHorizontalTextPosition(SwingConstants.LEADING);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column) {
        setText(value == null ? "" : value.toString());
        // The same label serves every header cell, so the icon is cleared first; otherwise a sort
        // icon would stay on whichever column was drawn next.
        setIcon(null);
        if (table != null && table.getModel() instanceof SortableTableModel) {
            SortableTableModel model = (SortableTableModel) table.getModel();
            // View and model indexes differ once columns are dragged: if model column 0 is moved
            // to view position 2, column 2 converts to 0, which is then matched against the sort
            // column.
            int modelColumn = table.convertColumnIndexToModel(column);
            if (model.getSortColumn() == modelColumn) {
                setIcon(model.isColumnDescending(modelColumn) ? descendingIcon : ascendingIcon);
            }
        }
        return this;
    }

    /**
     * The header is as tall as the header button's middle image.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        size.height = Math.max(size.height, background.normalImage.getHeight(null));
        return size;
    }

    protected void paintComponent(Graphics g) {
        int leftWidth = background.normalLeft.getWidth(null);
        int rightWidth = background.normalRight.getWidth(null);
        // For example, a width of 100 with caps 10 and 12 wide leaves 78 pixels of tiled middle;
        // when the caps are wider than the cell, the middle is skipped and the right cap overlaps
        // the left.
        int middleWidth = getWidth() - leftWidth - rightWidth;
        g.drawImage(background.normalLeft, 0, 0, leftWidth, getHeight(), null);
        if (middleWidth > 0) {
            TexturePainter.fillTiled(g, background.normalImage, leftWidth, 0, middleWidth, getHeight());
        }
        g.drawImage(background.normalRight, getWidth() - rightWidth, 0, rightWidth, getHeight(), null);
        // Called last so the text and icon land on the background; the label is not opaque, so
        // this call does not fill over the images.
        super.paintComponent(g);
    }
}
