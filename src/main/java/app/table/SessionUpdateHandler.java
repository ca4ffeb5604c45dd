/*
 * On each game event, reads the table's deck-state seat index, converts it to a view seat index
 * through the presenter's state provider, which must be a TableModel2, and shows that seat's turn.
 */
package app.table;

import app.client2.Table;
import app.layout3.ViewSeatIndex;
import game.events.GameEventAdapter;
import time.Timestamp;

class SessionUpdateHandler extends GameEventAdapter
  {

  SessionUpdateHandler(TablePresenter owner)
    {
    super();
    this.owner = owner;
    }

  @Override
  public void onEvent(Timestamp timestamp)
    {
    Table table = owner.gameContext.getTable();
    ViewSeatIndex windowIdx = ((TableModel2) owner.getStateProvider()).toViewSeatIndex(table.getDeckState().getSeatIndex());
    owner.showTurnToAct(windowIdx);
    }

  final TablePresenter owner;
  }
