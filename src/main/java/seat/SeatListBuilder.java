/*
 * Builds a SeatPanel for either the normal or the plates table layout from a TableLayout. Each
 * create method walks seat indexes and, for seat i, combines the small-table seat position, the
 * button pane position and the large-table seat position into a ClassificationPosition. That list
 * and the matching pane list go into SeatPositions, and the panel makes one button per pane. The
 * seat widget lists must hold at least as many entries as the loop count.
 */
package seat;

import app.context.ComponentBuilder;
import app.layout3.ClassificationPosition;
import app.menu.model.TableLayout;
import app.table2.TableLayoutFactory;
import app.tabs.keys.BaseWidget;
import ui.button.ButtonPane;

import java.util.ArrayList;
import java.util.List;

public class SeatListBuilder extends TableLayoutFactory {

  private TableLayout game;
  private ComponentBuilder parent;

  public SeatListBuilder(TableLayout game, ComponentBuilder parent) {

    this.game = game;
    this.parent = parent;
  }

  @Override
  protected SeatPanel createNormalLayout() {

    List list = new ArrayList();

    for (int i = 0; i < game.userInterface.buttonPanes.size(); i++) {

      ClassificationPosition classificationPosition = new ClassificationPosition(
          ((BaseWidget) game.smallTable.seatWidgets.get(i)).position,
          ((ButtonPane) game.userInterface.buttonPanes.get(i)).position,
          ((BaseWidget) game.largeTable.seatWidgets.get(i)).position);

      list.add(classificationPosition);
    }

    // The position list comes first and the panes second; index i in both refers to the same seat.
    SeatPositions seatPositions = new SeatPositions(list, game.userInterface.buttonPanes);

    return new SeatPanel(seatPositions, parent);
  }

  @Override
  protected SeatPanel createPlatesLayout() {
    List list = new ArrayList();

    // The loop count comes from the normal layout's button panes, while the positions and panes
    // come from the plates tables, so those lists need at least that many entries.
    for (int i = 0; i < game.userInterface.buttonPanes.size(); i++) {

      ClassificationPosition position = new ClassificationPosition(
          ((BaseWidget) game.platesTableSmall.seatWidgets.get(i)).position,
          ((ButtonPane) game.platesTable.frame.buttonPanes.get(i)).position,
          ((BaseWidget) game.platesTableLarge.seatWidgets.get(i)).position);

      list.add(position);
    }

    SeatPositions seatPositions = new SeatPositions(list, game.platesTable.frame.buttonPanes);

    return new SeatPanel(seatPositions, parent);
  }
}
