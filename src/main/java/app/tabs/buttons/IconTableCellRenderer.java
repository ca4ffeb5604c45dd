/*
 * Renders table cells whose text may start with an icon prefix of the form [icons:a,b]text, after
 * the base text renderer has set up the cell. When the prefix lists a * entry, the main icon for
 * the current selection state is set. The cell text is then replaced by whatever follows the first
 * closing bracket. Values without the prefix are left as the base renderer drew them.
 */
package app.tabs.buttons;

import app.client2.GameModel;

import java.awt.Component;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JTable;

public class IconTableCellRenderer extends TextCellRenderer {

    public IconTableCellRenderer(final Image normalImage,
                                 final Image hoverImage,
                                 final Image pressedImage,
                                 final GameModel context) {
        super(null, normalImage, hoverImage, pressedImage, context);
    }

    public Component getTableCellRendererComponent(final JTable table,
            final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        // Parse icon list - format: [icons:id,*]text
        final Component comp = super.getTableCellRendererComponent(table, value,
                isSelected, hasFocus, row, column);
        if (value != null && !value.toString().equals("")) {
            final String chat_id = value.toString();
            // Only the first ] counts: for "[icons:a,*]hi" the icon list is a and *, and the text
            // becomes hi.
            if (chat_id.startsWith("[icons:") && chat_id.indexOf("]") > -1) {
                // first find icons
                final List icons = parseIconList(chat_id);
                if (hasWildcard(icons)) {
                    setIcon(getMainIcon(isSelected));
                }
                // A value that ends right at the bracket, such as "[icons:*]", leaves an empty
                // label.
                if (chat_id.length() <= chat_id.indexOf("]") + 1) {
                    this.setText("");
                } else {
                    final String chat_text = chat_id.substring(chat_id
                            .indexOf("]") + 1, chat_id.length());
                    this.setText(chat_text);
                }
            }
        }

        return comp;
    }

    private boolean hasWildcard(final List icons) {
        return icons.contains("*");
    }

    private List parseIconList(final String chat_id) {
        // Skips the seven characters of "[icons:"; a prefix like "[icons:]" yields a one-element
        // list holding an empty string.
        String iconstring = chat_id.substring(7, chat_id.indexOf("]"));
        final ArrayList list = new ArrayList();
        Collections.addAll(list, iconstring.split(","));
        return list;
    }
}
