/*
 * Renders header labels with IconCellRenderer2 and checks which sort icon each one gets as the
 * model's sort column changes. The model is a SortableTableModel with two column names, a string
 * comparator registered on column 0 and an empty row list, so only the sort state matters.
 * assertSame on the icon's image shows which of the two given images the renderer used.
 */
package app.tabs.buttons;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.sessions.SessionComparator;
import app.tabs.keys.Alignment;
import app.tabs.keys.SplitImageButtonSkin;
import app.tabs.keys.TextType;
import app.tabs.keys.TextWidget;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

/**
 * Lobby lists: a click on a column header sorts by that column, a second click reverses it; the
 * header of the sorted column shows the ascending or descending icon, the other headers none.
 */
public class IconCellRenderer2Test {

    /**
     * Adds nothing, so the test runs SortableTableModel's own sorting state.
     */
    private static class Rows extends SortableTableModel {
    }

    private static class ByText extends SessionComparator {
        /**
         * Orders items by their toString text, so each item must be non-null.
         */
        public int compareItems(Object o1, Object o2) {
            return o1.toString().compareTo(o2.toString());
        }
    }

    @Test
    public void sortedColumnShowsDirectionIconOthersNone() {
        BufferedImage up = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
        BufferedImage down = new BufferedImage(5, 5, BufferedImage.TYPE_INT_ARGB);
        TextWidget text = new TextWidget();
        text.textType = new TextType(new Font("Dialog", Font.PLAIN, 11), false);
        text.color = Color.WHITE;
        text.align = Alignment.LEFT;
        IconCellRenderer2 renderer = new IconCellRenderer2(up, down, new SplitImageButtonSkin(), text);

        Rows model = new Rows();
        model.setColumnNames(new String[] {"Name", "Stack"});
        model.registerComparator(0, new ByText());
        model.setRows(new ArrayList());
        JTable table = new JTable(model);

        // Row -1 is the row this test passes for a header cell; column 0 is the Name column.
        JLabel header = (JLabel) renderer.getTableCellRendererComponent(table, "Name", false, false, -1, 0);
        assertNull("nothing sorted yet", header.getIcon());

        // The first call on column 0 makes it the sorted column, and its header gets the first
        // image.
        model.setSortColumn(0);
        header = (JLabel) renderer.getTableCellRendererComponent(table, "Name", false, false, -1, 0);
        assertSame(up, ((ImageIcon) header.getIcon()).getImage());
        // The Stack column is not sorted, so its header has no icon.
        header = (JLabel) renderer.getTableCellRendererComponent(table, "Stack", false, false, -1, 1);
        assertNull("unsorted column", header.getIcon());

        // A second call on the same column reverses the direction, and the header switches to the
        // second image.
        model.setSortColumn(0);
        header = (JLabel) renderer.getTableCellRendererComponent(table, "Name", false, false, -1, 0);
        assertSame(down, ((ImageIcon) header.getIcon()).getImage());
    }
}
