/*
 * Supplies lobby table rows built from the tournament source, and calls onActivate on every
 * tournament event and every setEnabled call. shown changes only through setEnabled and is
 * reported by isActive. A visibility listener can therefore refresh the rows and tell whether the
 * panel should show.
 */
package app.view2;

import app.base.BaseController;
import app.display.ResultRowBuilder;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;
import app.lobby2.TournamentSource;
import lingo.MessageProvider;

public class ListTablePanel extends BaseController implements TablePanelView, TournamentEventListener {

	private TournamentSource model;
	private boolean shown;

	public ListTablePanel(TournamentSource model,MessageProvider m) {
		super(m);
		this.model = model;
	}

	public BaseController getPanel() {
		return this;
	}
	
	public void setEnabled(boolean enabled) {
		this.shown = enabled;
		onActivate();
	}

	public String[][] getRows() {
		return new ResultRowBuilder(getLayoutDelegate()).buildTable(model.get());
	}

	@Override
	public boolean isActive() {
		return shown;
	}

	public void onEvent(TournamentEvent args) {
		onActivate();
	}
}
