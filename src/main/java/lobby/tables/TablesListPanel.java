/*
 * Builds the Swing panel for a tournament's tables with absolute positioning: a tables table, a
 * players table, a single players tab, labels and two open buttons, all placed and styled from
 * ConfigDefinitions. Button clicks and sort notifications become string actions that are broadcast
 * to the registered ActionHandlers, and the same broadcaster is given to the note cell editors.
 * The controller drives this panel through its setters, which show or hide the buttons and set
 * label texts. selectRow finds a table number among the tables model's rows by active index, then
 * selects that row and scrolls to it.
 */
package lobby.tables;

import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;

import definitions.ConfigDefinitions;

import app.client2.GameModel;
import app.client2.Table;

import app.graphics.GeometryConverter;
import app.graphics.LayoutConstants;

import lingo.Message;
import lingo.TranslationKey;

import app.tournament4.TournamentLayout;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.base.Broadcaster;
import app.base.CopyOnWriteBroadcaster;

import ui.seat.PlayerInfoView;

import ui.tags.TagGroup;

import app.tabs.keys.ImageWidget;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

import app.tabs.buttons.EditableRowTableModel;
import app.tabs.buttons.IconCellRenderer;
import app.tabs.buttons.IconColumnRenderer;
import app.tabs.buttons.Refreshable;
import app.tabs.buttons.SingleRowSelectionModel;
import app.tabs.buttons.SortableTable;
import app.tabs.buttons.SortableTableModel;
import app.tabs.buttons.StringTableModel;
import app.tabs.buttons.CardCellEditor;
import app.tabs.buttons.TimedDisableButton;

public class TablesListPanel extends BasePanel implements ActionListener, Refreshable {

	private JButton openMyTableButton;
	private JButton openTableButton;

	private JLabel infoLabel;
	private JLabel yourTableLabel;
	private JTable tablesTable;
	private JScrollPane tablesScroll;
	
	private SortableTableModel tablesSource;
	private SortableTableModel playersSource;
	/**
	 * Package-private broadcaster of string actions; both CardCellEditor instances in buildLayout
	 * also receive it.
	 */
	Broadcaster listener;
	private GameModel session;
	private JPanel panel;
	

	public TablesListPanel(ComponentBuilder builder,
			ConfigDefinitions defs, GameModel session,
			SortableTableModel tablesSource,
			SortableTableModel playersSource) {
		super(builder, new DefaultButtonFactory());
		this.session = session;
		this.tablesSource = tablesSource;
		this.playersSource = playersSource;
		// The broadcaster must exist before buildLayout, because the cell editors built there are
		// given it.
		this.listener = new CopyOnWriteBroadcaster();
		buildLayout(defs);
	}

	@Override
	public Container getContainer() {
		return panel;
	}

	private void buildLayout(ConfigDefinitions defs) {

		TournamentLayout layout = defs.lobbyDefs.lobby.tournamentsPane.specificTour;

		panel = new JPanel();
		// With a null layout, every child is placed only by the bounds or location set from the
		// configuration.
		panel.setLayout(null);
		panel.setOpaque(false);
		panel.setLocation(layout.tourTables.position);

		JLabel tablesListLabel = getComponentBuilder().createBoxLabel(layout.tourTables.title);
		tablesListLabel.setText(translate(TranslationKey.SPECIFICLOBBY_TABLESLIST_HEADER).format());
		panel.add(tablesListLabel);
		
		infoLabel = getComponentBuilder().createBoxLabel(layout.tourTables.youAreSeatedText);
		infoLabel.setText("");
		panel.add(infoLabel);

		Rectangle bounds = GeometryConverter.shapeRectangle(layout.tourTables.tableListBounds);

		// These four images are passed unchanged to every renderer and editor built below.
		BufferedImage normal = defs.commonDefs.tableList.iconCell.icon.image;
		BufferedImage rollover = defs.commonDefs.tableList.iconCell.iconSelected.image;
		BufferedImage pressed = defs.commonDefs.tableList.iconCell.starPlayer.image;
		BufferedImage disabled = defs.commonDefs.tableList.iconCell.starPlayerSelected.image;
		ImageWidget infoButton = defs.commonDefs.tableList.iconCell.playerNote;
		TagGroup tagDefs = defs.commonDefs.playerCategories;


		IconColumnRenderer iconRenderer = new IconColumnRenderer(normal, rollover, pressed, disabled,
				session);

		// One header for each of the four columns of the tables model.
		Message[] headerLabels = new Message[] {
				translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME),
				translate(TranslationKey.SPECIFICLOBBY_TABLESLIST_HEADER_PLAYERS),
				translate(TranslationKey.SPECIFICLOBBY_TABLESLIST_HEADER_SMALLSTACK),
				translate(TranslationKey.SPECIFICLOBBY_TABLESLIST_HEADER_LARGESTACK) };

		tablesTable = getComponentBuilder().createTableFromColumns(bounds, defs.commonDefs.tableList, headerLabels,
				LayoutConstants.SEAT_WIDTHS, true, tablesSource, defs, session);

		tablesTable.addMouseListener(new RowMouseListener(this));
		// Together with SINGLE_SELECTION, this allows at most one selected row, which
		// getSelectedRow and selectRow rely on.
		tablesTable.setSelectionModel(new SingleRowSelectionModel());
		tablesTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// The same icon renderer draws every column of the tables table.
		for (int i = 0; i < tablesTable.getColumnModel().getColumnCount(); i++) {
			tablesTable.getColumnModel().getColumn(i).setCellRenderer(iconRenderer);
		}

		((SortableTable)tablesTable).setSortListener(this);
		// The panel is the table's sort listener; its refresh broadcasts ACTION_SORT_TABLE, and
		// the controller then reselects the stored table number among the re-sorted rows.
		tablesScroll = getComponentBuilder().createScrollPaneWithCorner(bounds, tablesTable,
				defs.commonDefs.verticalScrollbar, defs.commonDefs.tableList.headerButton);
		panel.add(tablesScroll);

		yourTableLabel = getComponentBuilder().createBoxLabel(layout.tourTables.miniTableHeadline.text);
		yourTableLabel.setLocation(layout.tourTables.miniTableHeadline.position);
		panel.add(yourTableLabel);

		JToggleButton playersToggle = getComponentBuilder().createStatefulPanel(layout.tourTables.playerViewTab);
		playersToggle.setText(translate(TranslationKey.SPECIFICLOBBY_PLAYERS_AT_TABLESLIST_TAB).format());
		panel.add(playersToggle);

		// The group holds only the players tab, which starts out selected.
		ButtonGroup group = new ButtonGroup();
		group.add(playersToggle);
		playersToggle.setSelected(true);

		// tr2 draws every players cell, and tr3 edits column 1 only.
		IconCellRenderer tr2 = new IconCellRenderer(normal, rollover, pressed, disabled,
				getComponentBuilder().createImageButtonFromImage(infoButton), tagDefs, session);

		CardCellEditor tr3 = new CardCellEditor(normal, rollover, pressed, disabled,
				getComponentBuilder().createImageButtonFromImage(infoButton), tagDefs, listener, session);

		Rectangle playersBounds = GeometryConverter.shapeRectangle(layout.tourTables.playersListBounds);
		headerLabels = new Message[] {
				translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_RANK),
				translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME),
				translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_STACK) };
		JTable playersTable = getComponentBuilder().createTableFromColumns(playersBounds, defs.commonDefs.tableList, headerLabels,
				LayoutConstants.BUTTON_WIDTHS, true, playersSource, defs, session);
		playersTable.setVisible(true);
		playersTable.setEnabled(true);
		
		// This editor is configured into the players model for column 1, separately from the tr3
		// editor set on the column itself.
		CardCellEditor noteEditor = new CardCellEditor(normal, rollover, pressed, disabled,
				getComponentBuilder().createImageButtonFromImage(infoButton), tagDefs, listener, session);
		
		((EditableRowTableModel)playersSource).configure(noteEditor, session.getTableManager(), 1);
		
		
		for (int i = 0; i < playersTable.getColumnModel().getColumnCount(); i++) {
			TableColumn column = playersTable.getColumnModel().getColumn(i);
			column.setCellRenderer(tr2);
			// Only column 1 is made editable, so that its cells can take clicks through the
			// editor.
			if (i == 1) {
				((StringTableModel)playersTable.getModel()).setColumnEditable(1);
				column.setCellEditor(tr3);
			}
		}
		JScrollPane playersScroll = getComponentBuilder().createScrollPaneWithCorner(playersBounds, playersTable,
				defs.commonDefs.verticalScrollbar, defs.commonDefs.tableList.headerButton);
		panel.add(playersScroll);

		this.openMyTableButton = getComponentBuilder().createButton(layout.tourTables.openMyTableButton);
		openMyTableButton.setLocation(layout.tourTables.altOpenMyTablePos.position);
		openMyTableButton.addActionListener(this);
		// Both open buttons start hidden and are shown later by the controller.
		openMyTableButton.setVisible(false);
		panel.add(openMyTableButton);

		openTableButton = getComponentBuilder().createButton(layout.tourTables.openTableButton);
		openTableButton.addActionListener(this);
		openTableButton.setVisible(false);
		panel.add(openTableButton);

		// The panel's bounds are computed from the children placed above.
		panel.setBounds(computeExtent(panel));

		add(panel);
	}

	public void addListener(ActionHandler _listener) {
		this.listener.addListener(_listener);
	}

	public void removeListener(ActionHandler _listener) {
		this.listener.removeListener(_listener);
	}

	public void refresh() {
		this.listener.onAction("ACTION_SORT_TABLE");
	}

	@Override
	public void actionPerformed(ActionEvent _event) {
		if (_event.getSource() == this.openMyTableButton) {
			this.listener.onAction("open_my_table");
		} else if (_event.getSource() == this.openTableButton) {
			this.listener.onAction("open_table");
		}
	}

	/**
	 * The button must be a TimedDisableButton, otherwise this cast throws ClassCastException.
	 */
	private void setButtonValue(JButton _button, int _seat) {
		((TimedDisableButton)_button).disableForDelay(_seat);
	}

	public void setOpenTableNumber(int value) {
		setButtonValue(openTableButton, value);
	}

	public void setOpenMyTableVisible(boolean visible) {
		openMyTableButton.setVisible(visible);
	}

	public void setOpenTableVisible(boolean visible) {
		openTableButton.setVisible(visible);
	}

	public void setInfoText(String value) {
		infoLabel.setText(value);
	}

	public void setOpenTableLabel(int _message) {
		Message table = translate(TranslationKey.SPECIFICLOBBY_TABLENAME).copy();
		table.addParam(String.valueOf(_message));
		Message caption = translate(TranslationKey.OPEN_SELECTED_TABLE_BUTTON_CAPTION).copy();
		caption.addParam(table.format());

		openTableButton.setText(caption.format());
	}

	public void setYourTableText(String value) {

		yourTableLabel.setText(value);
	}

	public int getSelectedRow() {
		return tablesTable.getSelectedRow();
	}

	/**
	 * The search is linear, by active index. For example, with rows whose indexes are 2, 5 and 7,
	 * table number 5 selects row 1. A number that is not found, or one that is already selected,
	 * changes nothing and does not scroll. -1 clears the selection.
	 */
	public void selectRow(int tableNumber) {
		if (tableNumber != -1) {
			int row = -1;

			TablesTableModel model = (TablesTableModel)tablesTable.getModel();
			for (int i = 0; i < model.getRowCount(); i++) {
				Table table = (Table)model.getRows().get(i);
				if (table.getActiveIndex() == tableNumber) {
					row = i;
					break;
				}
			}

			if (row != -1 && row != tablesTable.getSelectedRow()) {
				tablesTable.getSelectionModel().setSelectionInterval(row, row);
				scrollToRow(tablesScroll, tablesTable);
			}
		} else {
			tablesTable.clearSelection();
			tablesTable.getSelectionModel().setSelectionInterval(-1, -1);
		}
	}

	private void scrollToRow(JScrollPane scroll, JTable table) {
		// The vertical scrollbar is set to the top edge of the selected row, which brings that row
		// to the top of the view as far as the scroll range allows.
		Rectangle cellRect = table.getCellRect(table.getSelectedRow(), 0, false);
		scroll.getVerticalScrollBar().setValue(cellRect.y);
	}

}
