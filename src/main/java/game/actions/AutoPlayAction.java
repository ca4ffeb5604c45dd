/*
 * Reacts to a table change by either leaving the table or refreshing the header, depending on
 * whether the player is seated and whether the game is running.
 */
package game.actions;

import handlers.ChangeHandler;
import app.client2.Table;
import app.client2.Tournament2;
import app.game2.TableContext;
import app.records.SeatIndex;
import app.table2.TableController;
import game.rules.TableEventListener;

public class AutoPlayAction implements ChangeHandler {

	private TableEventListener table;
	private TableContext game;
	private TableController view;

	public AutoPlayAction(TableEventListener table, TableContext game, TableController view) {
		this.table=table;
		this.game=game;
		this.view=view;
	}

	public void handle() {
		final Table state=game.getTable();
		final SeatIndex autoPlay=state.getDeckState().getSeatIndex();
		if (!autoPlay.isSeated()) {
			table.leaveTable(game.getTableId());
		}
		else {
			if (state.getGame().isActive()) {
				if (view.isSitOutEnabled()) {
					// The cast requires the active game to be a Tournament2; any other type throws
					// ClassCastException.
					view.onGameStarted((Tournament2) state.getGame());
				}
				view.showHeaderInfo();
			}
			else {
				// With the game inactive, the player stays only while the seat is still active.
				if (state.isSeatActive(autoPlay)) {
					view.showHeaderInfo();
				}
				else {
					table.leaveTable(game.getTableId());
				}
			}
		}
	}
}
