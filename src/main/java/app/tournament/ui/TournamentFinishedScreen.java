/*
 * Connects TournamentFinishedState to its dialog. The constructor builds and registers both,
 * onActivate copies the winner message and the sorted results into the dialog, and OK deactivates
 * the state. dispose detaches the state's listener from the tournament.
 */
package app.tournament.ui;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.game2.TableContext;

public class TournamentFinishedScreen extends BaseComponent implements ActionHandler {

	private TournamentFinishedState finishedState;
	private TournamentFinishedDialog dialog;

	public TournamentFinishedScreen(TableContext tableContext) {
		super(true, BaseComponent.LAYER_NOTIFY, tableContext.getResources());

		finishedState = new TournamentFinishedState(this, tableContext);
		setState(finishedState);
		dialog =  new TournamentFinishedDialog(this, tableContext.getGameModel(), tableContext.getComponentBuilder());
		// populate runs in the constructor, so the label and table that onActivate fills already
		// exist.
		dialog.populate(tableContext.getConfigDefinitions());
		setWindow(dialog);
	}

	@Override
	public void dispose() {
		finishedState.removeFromTournament();
	}

	@Override
	public void onActivate() {
		dialog.setMessage(finishedState.getWinnerMessage());
		// Rows are set first, then refresh receives the tournament that the state listens to.
		dialog.getResultsModel().setRows(finishedState.getResults());
		dialog.getResultsModel().refresh(finishedState.getTournament());
	}

	public void onAction(String anActionEvent) {
		// Other action strings are ignored.
		if (anActionEvent.equals("ACTION_BUTTON_CLICKED")) {
			finishedState.setActive3(false);
		}
	}
}
