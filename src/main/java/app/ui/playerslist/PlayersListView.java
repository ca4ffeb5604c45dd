/*
 * Builds the player-list panel from the tournament layout definitions: a header, a position label,
 * a four-column table in a scroll pane, a supervisor-info button, and labels for the supervisor
 * session text and error text. User input leaves the view only as string actions on eventSink, a
 * copy-on-write broadcaster the presenter subscribes to, and the presenter drives the view back
 * through the setters. The setters forward to components created in build, which the constructor
 * runs.
 */
package app.ui.playerslist;

import app.base.Broadcaster;
import app.base.CopyOnWriteBroadcaster;
import app.base.ActionHandler;
import app.base.BasePanel;
import app.client2.GameModel;
import app.client2.Tournament2;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import definitions.ConfigDefinitions;
import app.graphics.GeometryConverter;
import app.graphics.LayoutConstants;
import app.table.underlying.UnderlyingTextPanel;
import app.tabs.keys.ImageWidget;
import app.tournament4.TournamentLayout;
import app.tabs.buttons.ButtonCellEditor;
import app.tabs.buttons.CardCellEditor;
import app.tabs.buttons.HighlightCellRenderer;
import app.tabs.buttons.SelectedOnlyTextRenderer;
import app.tabs.buttons.SortableTable;
import app.tabs.buttons.StringTableModel;
import app.tabs.buttons.WrappingLabel;
import ui.seat.PlayerInfoView;
import ui.tags.TagGroup;
import lingo.Message;
import lingo.TranslationKey;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class PlayersListView extends BasePanel implements ActionListener {
	/**
	 * Package-visible so PlayerTableMouseListener can send actions through it; the card and button
	 * cell editors also receive it.
	 */
	Broadcaster eventSink;
	private JTable playerTable;
	private WrappingLabel infoLabel; // .. your position is ...
	private PlayerTableModel model;
	private JButton supervisorButton;
	private JLabel supervisorSessionLabel;
	private JLabel supervisorErrorLabel;
	/**
	 * Button caption, formatted once in the constructor with the session text as its parameter and
	 * reapplied by updateButtonText.
	 */
	private String supervisorInfoText;
	private JPanel panel;

	public PlayersListView(String session, ComponentBuilder session1,
			ConfigDefinitions table2, GameModel table) {
		super(session1, new DefaultButtonFactory());
		this.model = new PlayerTableModel(session1.getResources());
		// The broadcaster must exist before build, which passes it to the cell editors.
		eventSink = new CopyOnWriteBroadcaster();
		Message m = translate(
				TranslationKey.SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_INFO_BUTTON)
				.copy();
		m.addParam(session);
		supervisorInfoText = m.format();
		build(table2, table);
	}

	@Override
	public Container getContainer() {
		return panel;
	}

	public void build(ConfigDefinitions table2, GameModel table) {
		TournamentLayout tour = table2.lobbyDefs.lobby.tournamentsPane.specificTour;
		panel = new JPanel();
		// With a null layout, each child is placed by the positions and bounds from the layout
		// definitions.
		panel.setLayout(null);
		panel.setOpaque(false);
		panel.setLocation(tour.tourPlayers.position);
		JLabel header = getComponentBuilder().createBoxLabel(
				tour.tourPlayers.title);
		header.setText(translate(
				TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER).format());
		panel.add(header);
		infoLabel = getComponentBuilder().createBoxLabel(tour.tourPlayers.yourPositionText);
		infoLabel.setText("");
		panel.add(infoLabel);
		Rectangle tableBounds = GeometryConverter
				.shapeRectangle(tour.tourPlayers.tableListPosAndHeight);

		// leave room for the supervisor button below the table
		if (!tour.tourPlayers.ammsInfo.removed) {
			int height = (int) tour.tourPlayers.ammsInfo.defaultText.size
					.getHeight();
			int newHeight = (int) (tableBounds.getHeight() - height);
			tableBounds.setSize((int) tableBounds.getWidth(), newHeight);
		}
		// Set up table colors
		final Color rowColor = table2.commonDefs.tableList.cell.alternate.color;
		final Color SELECTED_COLOR = table2.commonDefs.tableList.selectedCell.alternate.color;
		final BufferedImage bg1 = table2.commonDefs.tableList.iconCell.icon.image;
		final BufferedImage bg2 = table2.commonDefs.tableList.iconCell.iconSelected.image;
		final BufferedImage headerImage = table2.commonDefs.tableList.iconCell.starPlayer.image;
		final BufferedImage footerImage = table2.commonDefs.tableList.iconCell.starPlayerSelected.image;
		ImageWidget note1 = table2.commonDefs.tableList.iconCell.playerNote;

		// Set up table model
		Message[] columns = new Message[4];
		columns[0] = translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_RANK);
		columns[1] = translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME);
		columns[2] = translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_STACK);
		// The action column has a blank header.
		columns[3] = new Message(" ", " ", false);
		playerTable = getComponentBuilder().createTableFromColumns(
				tableBounds,
				table2.commonDefs.tableList,
				columns,
				LayoutConstants.CHIP_OFFSETS,
				true,
				model,
				table2, table);
		// The renderer and the editor each get their own note button built from the same image.
		JButton noteButton = getComponentBuilder().createImageButtonFromImage(note1);
		JButton noteEditorButton = getComponentBuilder().createImageButtonFromImage(note1);
		TagGroup tags = table2.commonDefs.playerCategories;
		HighlightCellRenderer renderer = new HighlightCellRenderer(rowColor,
				SELECTED_COLOR, bg1, bg2, headerImage, footerImage, noteButton, tags, table);

		SelectedOnlyTextRenderer renderer2 = new SelectedOnlyTextRenderer(rowColor,
				SELECTED_COLOR, bg1, bg2, headerImage, footerImage, noteButton, tags, table);

		CardCellEditor editor = new CardCellEditor(bg1, bg2, headerImage,
				footerImage, noteEditorButton, tags, eventSink, table);
		playerTable.setEnabled(true);
		playerTable.addMouseListener(new PlayerTableMouseListener(this));
		playerTable.setRowSelectionAllowed(true);

		// Clicking the action cell sends ACTION_SHOW_PLAYER_TABLE, which the presenter turns into
		// a table selection; the cast requires the builder to have returned a SortableTable.
		ButtonCellEditor buttonEditor = new ButtonCellEditor(eventSink,
				"ACTION_SHOW_PLAYER_TABLE", (SortableTable) playerTable,
				getComponentBuilder());
		model.configure(editor, table.getTableManager(),
				1);
		model.setActionColumn(3);
		// Columns 0 to 2 get the highlight renderer and column 3 gets the selected-only text
		// renderer. Only column 1, with the card editor, and column 3, with the button editor, are
		// made editable.
		for (int i = 0; i < playerTable.getColumnModel().getColumnCount(); i++) {
			TableColumn column = playerTable.getColumnModel().getColumn(i);
			// The cast assumes the table's model is a StringTableModel; the model is fetched on
			// each pass, but it is the same object.
			StringTableModel tableModel = (StringTableModel) playerTable
					.getModel();
			if (i == 3) {
				column.setCellRenderer(renderer2);
			} else
				column.setCellRenderer(renderer);

			if (i == 1) {
				tableModel.setColumnEditable(1);
				column.setCellEditor(editor);
			} else if (i == 3) {
				tableModel.setColumnEditable(3);
				column.setCellEditor(buttonEditor);
			}

		}

		JScrollPane jScrollPane1 = getComponentBuilder()
				.createScrollPaneWithCorner(tableBounds,
						playerTable,
						table2.commonDefs.verticalScrollbar,
						table2.commonDefs.tableList.headerButton);
		panel.add(jScrollPane1);
		createSupervisorButton(tour);
		panel.add(supervisorButton);
		supervisorSessionLabel = createUnderlyingLabel(tour.tourPlayers.ammsInfo);
		panel.add(supervisorSessionLabel);
		supervisorErrorLabel = createUnderlyingLabel(tour.tourPlayers.ammsInfo);
		panel.add(supervisorErrorLabel);
		// The panel bounds are computed from its children, so this must come after all of them are
		// added.
		panel.setBounds(computeExtent(panel));
		add(panel);

	}

	private void createSupervisorButton(TournamentLayout tour) {
		// When the info is not removed, the button is created hidden and shown later by the
		// presenter; otherwise a plain button from the component cache is used, so later setter
		// calls still have an object.
		if (!tour.tourPlayers.ammsInfo.removed) {
			supervisorButton = getComponentBuilder().createButtonAt(
					tour.tourPlayers.ammsInfo.defaultText,
					tour.tourPlayers.ammsInfo.position);
			updateButtonText();
			supervisorButton.addActionListener(this);
			supervisorButton.setEnabled(true);
			supervisorButton.setVisible(false);
		} else {
			supervisorButton = getComponentBuilder().getCache().createButton();
		}
	}

	/**
	 * The two supervisor labels follow the same rule: a hidden empty label at the info position,
	 * or a cache-built label when removed. Both labels share that position.
	 */
	private JLabel createUnderlyingLabel(UnderlyingTextPanel header) {
		if (!header.removed) {
			JLabel underLabel = getComponentBuilder().createEmptyLabel(
					header.underlyingText);
			underLabel.setLocation(header.getX(), header.getY());
			underLabel.setVisible(false);
			return underLabel;
		} else {
			return getComponentBuilder().getCache().createLabel();
		}
	}

	public void updateButtonText() {
		supervisorButton.setText(supervisorInfoText);
	}

	public void actionPerformed(ActionEvent e) {
		// Only the supervisor button sends session_supervisor_info; other sources are ignored.
		if (e.getSource() == supervisorButton) {
			eventSink.onAction("session_supervisor_info");
		}
	}

	public PlayerTableModel getModel() {
		return model;
	}

	public void addListener(ActionHandler supervisorPanel) {
		eventSink.addListener(supervisorPanel);
	}

	public void removeListener(ActionHandler supervisorPanel) {
		eventSink.removeListener(supervisorPanel);
	}

	/**
	 * Replaces the table rows with the tournament's players.
	 */
	public void setPlayers(Tournament2 model) {
		this.model.refresh(model);
	}

	public void refreshTable() {
		// Fires a full data change so every row redraws, e.g. after player notes change.
		model.fireTableDataChanged();
	}
	
	public void setSupervisorButtonVisible(boolean visible) {
		supervisorButton.setVisible(visible);
	}

	public void setSupervisorErrorText(String text) {
		supervisorErrorLabel.setText(text);
	}
	
	public void setErrorVisible(boolean visible) {
		supervisorErrorLabel.setVisible(visible);
	}

	public void setSessionText(String text) {
		supervisorSessionLabel.setText(text);
	}
	
	public void setSessionVisible(boolean visible) {
		supervisorSessionLabel.setVisible(visible);
	}

	public void setYourPositionText(String text) {
		infoLabel.setText(text);
	}

	public int getSelectedRow() {
		// Returns the JTable's selected view row, or -1 when none is selected.
		return playerTable.getSelectedRow();
	}
}
