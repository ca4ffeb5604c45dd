/*
 * Supplies lobby table rows from the game model's display statistics, formatted with its betting
 * limit, a time formatter and default credits. onActivate is called on every model change and
 * every setEnabled call. isActive reports only the last value passed to setEnabled.
 */
package app.view2;

import app.base.BaseController;
import app.client2.GameModel;
import app.display.ResultRowBuilder;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import game.rules.BettingType;
import app.model.snapshot.ModelListener;
import lingo.MessageProvider;
import time.TimeFormatterImpl;

public class ModelTablePanel extends BaseController implements TablePanelView, ModelListener {

	private GameModel model;
	private boolean shown;

	public ModelTablePanel(GameModel model,MessageProvider m) {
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
		// A new formatter and credits factory are created on each call, and stats are read from
		// the model each time, so every refresh reflects the model's current state.
		TimeFormatterImpl impl = new TimeFormatterImpl();
		BettingType bettingType = model.getDisplayModel().getLimit();
		CreditsFactory credits = CreditsFactory.createDefault();
		return new ResultRowBuilder(getLayoutDelegate()).buildRows(model.getDisplayModel().getStats(),impl,bettingType,credits);
	}

	public void onModelChanged(long when) {
		onActivate();
	}

	@Override
	public boolean isActive() {
		return shown;
	}
}
