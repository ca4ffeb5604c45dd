package app.tabs.buttons;

import app.client2.GameModel;

import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Renders the flag column of the cash table list (see PlayerFlagFormatter) as an icon: "U", a
 * table the user sits at, gets the own-table icon; "*", a table with a star player, gets the star
 * icon (its selected variant on a selected row); "-" stays empty.
 */
public class SymbolCellRenderer extends TextCellRenderer {

    private final Image ownTableIcon;

    public SymbolCellRenderer(Image ownTableIcon, Image fallbackIcon, Image starIcon,
                              Image starSelectedIcon, GameModel model) {
        super(ownTableIcon, fallbackIcon, starIcon, starSelectedIcon, model);
        this.ownTableIcon = ownTableIcon;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        setHorizontalAlignment(SwingConstants.CENTER);
        Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Only the icon shows, never the flag letter itself.
        setText("");
        String flag = value == null ? "" : value.toString();
        if ("U".equals(flag)) {
            setIcon(new ImageIcon(ownTableIcon));
        } else if ("*".equals(flag)) {
            setIcon(getMainIcon(isSelected));
        }
        return comp;
    }
}
