/*
 * A single-selection JTable that paints rows in even, odd and selected styles, extends the stripes
 * below the last row, and sorts when a header is clicked. A header click asks a SortableTableModel
 * to sort by that column, notifies an optional Refreshable, and then reselects the object that was
 * selected before. Renderers and editors of known types receive the table's background image just
 * before use. When the model is a SelectedItemListModel, every model change resets the selection
 * to that model's selected item.
 */
package app.tabs.buttons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import app.gfx.TextFont;
import app.gfx.TextRenderer;

public class SortableTable extends JTable implements MouseListener {
    /**
     * This is the background for every selected row style, including styles set through
     * setSelectedRowStyle.
     */
    private static final Color HIGHLIGHT_COLOR = new Color(233, 187, 4);
    private ThemeColors evenRowStyle, oddRowStyle, selectedRowStyle;
    private Refreshable sortListener;
    private boolean sortable;
    private Image backgroundImage;

    public SortableTable(Image backgroundImage) {
        super();
        this.backgroundImage = backgroundImage;
        // At most one row is selected at a time.
        this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.setRequestFocusEnabled(false);
        this.getTableHeader().setReorderingAllowed(false);
        this.setColumnSelectionAllowed(false);
        this.setRowSelectionAllowed(true);
        this.setIntercellSpacing(new Dimension(0, 0));
        this.setShowGrid(false);
        this.setAutoResizeMode(AUTO_RESIZE_NEXT_COLUMN);
        this.getTableHeader().addMouseListener(this);
        // All three default styles share the table's current font with antialiasing off.
        final TextFont normalCardStyle = new TextFont(this.getFont(), false);
        this.evenRowStyle = new ThemeColors(Color.WHITE, Color.WHITE, Color.BLACK, normalCardStyle);
        this.oddRowStyle = new ThemeColors(Color.LIGHT_GRAY, Color.LIGHT_GRAY, Color.BLACK, normalCardStyle);
        this.selectedRowStyle = new ThemeColors(SortableTable.HIGHLIGHT_COLOR, SortableTable.HIGHLIGHT_COLOR, Color.BLACK, normalCardStyle);
        // These UIManager entries are look-and-feel defaults shared by all tables, not just this
        // one. They replace the focus highlight with a one-pixel empty border.
        UIManager.put("Table.focusCellHighlightBorder", new EmptyBorder(1, 1, 1, 1));
        UIManager.put("Table.focusSelectedCellHighlightBorder", new EmptyBorder(1, 1, 1, 1));
    }

    public void setSortListener(final Refreshable sortListener) {
        this.sortListener = sortListener;
    }

    public Component prepareRenderer(final TableCellRenderer renderer, final int rowIndex, final int vColIndex) {
        // The image is set on the renderer on every prepare call, before the parent configures the
        // component.
        if (renderer instanceof TextCellRenderer) {
            ((TextCellRenderer) renderer).setSelectionImage(this.backgroundImage);
        }
        return super.prepareRenderer(renderer, rowIndex, vColIndex);
    }

    public Component prepareEditor(final TableCellEditor editor, final int row, final int column) {
        if (editor instanceof CardCellEditor) {
            ((CardCellEditor) editor).setBackImage(this.backgroundImage);
        }
        else if (editor instanceof ButtonCellEditor) {
            ((ButtonCellEditor) editor).setImage(this.backgroundImage);
        }
        return super.prepareEditor(editor, row, column);
    }

    public Color getRowBackground(final int rowIndex) {
        // Row colors come from styleForRow, so a selected row uses the selected style whatever its
        // parity.
        return this.styleForRow(rowIndex).primaryColor;
    }

    public Color getRowForeground(final int rowIndex) {
        return this.styleForRow(rowIndex).accentColor;
    }

    public Font getRowFont(final int rowIndex) {
        return this.styleForRow(rowIndex).cardStyle.getFont();
    }

    public Color getSelectedForeground() {
        return this.selectedRowStyle.accentColor;
    }

    public TextFont getSelectedTextStyle() {
        return this.selectedRowStyle.cardStyle;
    }

    public void setEvenRowStyle(Color background, Color style, final Color accent, final TextFont cardStyle) {
        this.evenRowStyle = new ThemeColors(background, style, accent, cardStyle);
    }

    public void setOddRowStyle(Color background, Color style, final Color accent, final TextFont cardStyle) {
        this.oddRowStyle = new ThemeColors(background, style, accent, cardStyle);
    }

    public void setSelectedRowStyle(final Color accent, final TextFont cardStyle) {
        this.selectedRowStyle = new ThemeColors(SortableTable.HIGHLIGHT_COLOR, SortableTable.HIGHLIGHT_COLOR, accent, cardStyle);
    }

    public void setSortable(final boolean sortable) {
        this.sortable = sortable;
    }

    private void notifySortListener() {
        if (this.sortListener != null) {
            this.sortListener.refresh();
        }
    }

    private ThemeColors styleForRow(final int rowIndex) {
        // Selection outranks parity. Otherwise rows 0, 2, 4 use the even style and rows 1, 3, 5
        // use the odd style.
        if (this.isRowSelected(rowIndex)) {
            return this.selectedRowStyle;
        }
        if (rowIndex % 2 == 0) {
            return this.evenRowStyle;
        }
        return this.oddRowStyle;
    }

    public void paint(final Graphics g) {
        super.paint(g);
        this.paintStripes(g);
    }

    // Fills the empty area below the last row with alternating stripe colors
    private void paintStripes(final Graphics g) {
        int startRow = this.getRowCount();
        final Rectangle r = g.getClipBounds();
        final int b = r.y + r.height;
        // Example: 3 rows of height 20 with a clip bottom of 100 give maxRow 5. Rows 3, 4 and 5
        // are then filled at y 60, 80 and 100, continuing the alternation of the data rows.
        if (startRow * this.rowHeight < b) {
            final int maxRow = b / this.rowHeight;
            while (startRow <= maxRow) {
                g.setColor(this.getStripeColor(startRow));
                g.fillRect(r.x, startRow * this.rowHeight, r.width, this.rowHeight);
                ++startRow;
            }
        }
    }

    private Color getStripeColor(final int rowIndex) {
        // Stripes use each style's secondary color while data rows use the primary. The default
        // styles set both to the same color.
        return (rowIndex % 2 == 0) ? this.evenRowStyle.secondaryColor : this.oddRowStyle.secondaryColor;
    }

    public boolean getScrollableTracksViewportHeight() {
        if (this.getParent() instanceof JViewport) {
            // When the viewport is taller than the rows, the table is stretched to fill it, which
            // gives paintStripes an area below the rows to cover.
            return ((JViewport) this.getParent()).getHeight() > this.getPreferredSize().height;
        }
        return false;
    }

    public void mouseClicked(final MouseEvent mouseEvent) {
        // Header clicks do nothing until setSortable(true) is called.
        if (this.sortable) {
            final JTableHeader h = (JTableHeader) mouseEvent.getSource();
            final TableColumnModel columnModel = h.getColumnModel();
            final int viewColumn = columnModel.getColumnIndexAtX(mouseEvent.getX());
            // A click beyond the last column gives -1 and is ignored.
            if (viewColumn < 0) {
                return;
            }
            final TableModel tableModel = this.getModel();
            if (tableModel instanceof SortableTableModel) {
                final SortableTableModel atm = (SortableTableModel) tableModel;
                final int rowIndex = this.getSelectedRow();
                // The selected row object is remembered before sorting so it can be found again at
                // its new position.
                final Object item = (rowIndex != -1) ? atm.getRows().get(rowIndex) : null;
                ((SortableTableModel) tableModel).setSortColumn(viewColumn);
                this.notifySortListener();
                // keep the previously selected item selected after resorting
                if (rowIndex != -1) {
                    for (int i = 0; i < atm.getRows().size(); ++i) {
                        // The match uses identity (==), not equals. If the same object appeared
                        // twice, the last position would end up selected.
                        if (atm.getRows().get(i) == item) {
                            this.getSelectionModel().setSelectionInterval(i, i);
                        }
                    }
                }
                // The header is repainted so it reflects the model's new sort state.
                h.repaint();
            }
        }
    }

    public void mousePressed(final MouseEvent mouseEvent) {
    }

    public void mouseReleased(final MouseEvent mouseEvent) {
    }

    public void mouseEntered(final MouseEvent mouseEvent) {
    }

    public void mouseExited(final MouseEvent mouseEvent) {
    }

    public void tableChanged(final TableModelEvent e) {
        // The parent handles the change first, which can reset the selection; the model's selected
        // item is then selected again.
        super.tableChanged(e);
        if (this.getModel() instanceof SelectedItemListModel) {
            final SelectedItemListModel im = (SelectedItemListModel) this.getModel();
            final Object item = im.getSelectedItem();
            // indexOf matches with equals, unlike the identity match used after sorting in
            // mouseClicked.
            final int index = im.getRows().indexOf(item);
            this.getSelectionModel().setSelectionInterval(index, index);
        }
    }

    public boolean anyStyleFlagSet() {
        // Returns true when any of the three row styles asks for antialiased text. paintComponent
        // then turns on text antialiasing for the whole table.
        for (final ThemeColors colors : Arrays.asList(this.evenRowStyle, this.oddRowStyle, this.selectedRowStyle)) {
            if (colors.cardStyle.isAntialiased()) {
                return true;
            }
        }
        return false;
    }

    protected void paintComponent(final Graphics g) {
        // Quality hints and text antialiasing are set on the Graphics before the parent paints, so
        // every cell renderer draws with them.
        TextRenderer.applyQualityHints((Graphics2D) g);
        final boolean anyAntialiased = this.anyStyleFlagSet();
        TextRenderer.setTextAntialiasing((Graphics2D) g, anyAntialiased);
        super.paintComponent(g);
    }
}
