/*
 * Swing panel shown when a tournament finishes. populate lays out a title, a winner label, an OK
 * button and a scrollable results table, all built from layout definitions, and gives every table
 * column one shared highlight renderer. The owning screen then sets the winner text with
 * setMessage and fills rows through getResultsModel. Clicking OK reports "ACTION_BUTTON_CLICKED"
 * to the handler, and setZoom repositions the dialog. populate must run before the other methods,
 * because they use the fields it sets.
 */
package app.tournament.ui;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import app.graphics.GeometryConverter;
import app.tabs.buttons.HighlightCellRenderer;
import app.ui.playerslist.PlayerTableModel;
import app.ui.seat.PlayerSeatPane;
import common.Assert;
import definitions.ConfigDefinitions;
import lingo.TranslationKey;
import winner.WinnerDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

public class TournamentFinishedDialog extends BasePanel implements ActionListener {

   /**
    * Widths for the rank, name and prize columns. They pair index by index with columnNames, and
    * both arrays have three entries.
    */
   private final static int columnWidths[] = new int[]{32, 100, 136};
   private JTable resultsTable;
   private JLabel  messageLabel;
   private String columnNames[];
   private ActionHandler listener;
   /**
    * The game model, passed on to both the table builder and the cell renderer in populate.
    */
   private GameModel tournament;
   private ConfigDefinitions tournamentData;

   public TournamentFinishedDialog(ActionHandler listener, GameModel tournament, ComponentBuilder builder) {
      super(builder, new DefaultButtonFactory());

      setSmooth(false);

      this.listener = listener;
      this.tournament = tournament;

      // Headers are translated once in the constructor, so they follow the language that is active
      // at that moment. Their order, rank then name then prize, must match columnWidths.
      columnNames = new String[]{
              translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_RANK).format(),
              translate(TranslationKey.SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME).format(),
              translate(TranslationKey.SPECIFICLOBBY_PRIZESLIST_HEADER_PRIZE).format()};
   }

   public void populate(ConfigDefinitions tournamentData) {
      this.tournamentData = tournamentData;
      WinnerDialog comp = tournamentData.tableDefs.tourFinishedDialog;
      // The panel takes the background image's size. getWidth(null) returns -1 if the image has
      // not finished loading.
      setSize(comp.background.image.getWidth(null), comp.background.image.getHeight(null));
      setLocation(tournamentData.tableDefs.defaultDialog.position);
      setBackgroundImage(comp.background.image);

      JLabel title = getComponentBuilder().createBoxLabel(comp.title);
      title.setText(translate(TranslationKey.TABLE_TOURNAMENT_FINISHED_TITLE).format());
      add(title);

      messageLabel = getComponentBuilder().createBoxLabel(comp.winnerText);
      add(messageLabel);

      JButton button = getComponentBuilder().createButton(comp.okButton);
      button.setText(translate(TranslationKey.DIALOG_OK_CAPTION).format());
      button.setVisible(true);
      button.addActionListener(this);
      add(button);

      // The same rectangle positions both the table and its scroll pane.
      Rectangle r = GeometryConverter.shapeRectangle(comp.playerList);
      PlayerTableModel playerModel = new PlayerTableModel(isModal());
      resultsTable = getComponentBuilder().buildTable(r, tournamentData.commonDefs.tableList, columnNames, columnWidths, false, playerModel, tournamentData, tournament);
      // The table reaches the panel through the scroll pane from createScrollPaneWithCorner; it is
      // not added on its own.
      add(getComponentBuilder().createScrollPaneWithCorner(r, resultsTable, tournamentData.commonDefs.verticalScrollbar, tournamentData.commonDefs.tableList.headerButton));

      // Reuses the notes icon of the first seat pane. playerInfos must be non-empty, and its first
      // entry must be a PlayerSeatPane, or the cast fails.
      JButton smallButton = getComponentBuilder().createImageButtonFromImage(((PlayerSeatPane) tournamentData.tableDefs.playerInfos.get(0)).notesIcon);

      // A single renderer built from the list's colours and icon images, the notes button, the
      // player categories and the game model. The loop below installs this same instance in every
      // column.
      HighlightCellRenderer htcr = new HighlightCellRenderer(tournamentData.commonDefs.tableList.selectedCell.alternate.color,
              tournamentData.commonDefs.tableList.cell.alternate.color,
              tournamentData.commonDefs.tableList.iconCell.icon.image,
              tournamentData.commonDefs.tableList.iconCell.iconSelected.image,
              tournamentData.commonDefs.tableList.iconCell.starPlayer.image,
              tournamentData.commonDefs.tableList.iconCell.starPlayerSelected.image,
              smallButton,
              tournamentData.commonDefs.playerCategories,
              tournament);

      // The column count comes from the table's column model as built, not from columnWidths.
      for (int i = 0; i < resultsTable.getColumnModel().getColumnCount(); i++) {
         resultsTable.getColumnModel().getColumn(i).setCellRenderer(htcr);
      }
      // These checks run after layout is complete. The last one fails if buildTable produced a
      // table without columns.
      Assert.requireTrue(messageLabel.isVisible(), "The message label must be visible");
      Assert.requireTrue(button.isVisible(), "The button must be visible");
      Assert.requireTrue(button.isEnabled(), "The button must be enabled");
      Assert.requireTrue(resultsTable.isVisible(), "The results table must be visible");
      Assert.requireTrue(resultsTable.getColumnModel().getColumnCount() > 0, "The results table must have more than 0 columns");
   }

   /**
    * Casts the table's model back to PlayerTableModel, which works only if buildTable installed
    * the playerModel passed to it. Calling this before populate fails because resultsTable is
    * still null.
    */
   protected PlayerTableModel getResultsModel() {
      return (PlayerTableModel) resultsTable.getModel();
   }

   public void setMessage(String message) {
      messageLabel.setText(message);
   }

   /**
    * Every action event sends the same string; in this class only the OK button registers this
    * listener.
    */
   public void actionPerformed(ActionEvent e) {
      listener.onAction("ACTION_BUTTON_CLICKED");
   }

   @Override
   public void setZoom(double zoom) {
      super.setZoom(zoom);
      // Same interpolation as ClientEliminatedDialog.setZoom: the location is recomputed from
      // three stored positions and the zoom, so populate must have set tournamentData first.
      setLocation(TransitionMath.interpolatePoint(tournamentData.tableDefs.smallTable.table.position, tournamentData.tableDefs.defaultDialog.position, tournamentData.tableDefs.largeTable.userLayer.position, zoom));
   }
}
