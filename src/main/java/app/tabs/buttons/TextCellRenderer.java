package app.tabs.buttons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import app.client2.GameModel;
import app.layout2.ImageTiler;

/**
 * Base renderer of the lobby lists: a label in the row colours and font of a SortableTable. A
 * selected row is drawn over the table's selection image when the table has one. Row icons come
 * from an IconSet built from the four images (own user, fallback, star player, selected star
 * player).
 */
public class TextCellRenderer extends DefaultTableCellRenderer {

    private final IconSet icons;
    private Image selectionImage;
    private boolean paintSelectionImage;

    /**
     * A renderer without row icons.
     */
    public TextCellRenderer(GameModel model) {
        this(null, null, null, null, model);
    }

    public TextCellRenderer(Image defaultIcon, Image fallbackIcon, Image normalIcon, Image activeIcon, GameModel model) {
        super();
        this.icons = new IconSet(defaultIcon, fallbackIcon, normalIcon, activeIcon, model);
    }

    public void setSelectionImage(Image selectionImage) {
        this.selectionImage = selectionImage;
    }

    public Image getSelectionImage() {
        return selectionImage;
    }

    /**
     * Sets text, colours and font for the cell, clears the icon left from the previous cell and
     * returns the label; subclasses wrap it (getRendererComponent) for their name column.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setIcon(null);
        if (table instanceof SortableTable) {
            SortableTable sortable = (SortableTable) table;
            setBackground(sortable.getRowBackground(row));
            setForeground(sortable.getRowForeground(row));
            setFont(sortable.getRowFont(row));
        }
        paintSelectionImage = table.isRowSelected(row) && selectionImage != null;
        setOpaque(!paintSelectionImage);
        return this;
    }

    /**
     * Subclasses may wrap the label, e.g. in a panel with note buttons; the base returns it as it
     * is.
     */
    public JComponent getRendererComponent(String text, JLabel label, JTable table, boolean isSelected, int row) {
        return label;
    }

    protected ImageIcon iconForName(String nickname, boolean selected) {
        return icons.iconForName(nickname, selected);
    }

    protected ImageIcon iconForValue(long handId, long nextAction, long selected, boolean rowSelected) {
        return icons.iconForValue(handId, nextAction, selected, rowSelected);
    }

    protected ImageIcon getMainIcon(boolean selected) {
        return icons.getMainIcon(selected);
    }

    protected void paintComponent(Graphics g) {
        if (paintSelectionImage) {
            ImageTiler.tile(g, selectionImage, new Rectangle(0, 0, getWidth(), getHeight()));
        }
        super.paintComponent(g);
    }
}
