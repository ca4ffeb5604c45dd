/*
 * Applies an auto-in-turn options indication to the deck state of its session's table. The current
 * selection, when present, becomes the auto action, and every listed option is converted in order
 * into the allowed auto action set.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.convert.AutoOptionConverter;
import poker.action.ActionSet;
import poker.action.ActionType;
import poker.action.BettingAction;
import poker.action.BettingActions;
import poker.protocol.AutoInTurnOption;
import java.util.List;
import messages.AutoInTurnOptionsIndication;

public class SeatAssignmentAction extends GameAction {

	private AutoInTurnOptionsIndication action;

	public SeatAssignmentAction(AutoInTurnOptionsIndication action, GameModel context) {
		super(context);
		this.action = action;
	}

	@Override
	void execute() {
		Table state = getGameContext().getTableState(action.getSessionId());
		AutoOptionConverter converter = new AutoOptionConverter();
		// A null current selection leaves the existing auto action in place, while the option set
		// below is always replaced.
		if (action.getCurrentSelection() != null) {
			ActionType currentSelection = converter.convertAutoOption(action.getCurrentSelection());
			state.getDeckState().setAutoAction(currentSelection);
		}
		List<AutoInTurnOption> options = action.getOptions();
		// The options list must be non-null here. An empty list gives an empty ActionSet.
		ActionType[] allowableTypes = new ActionType[options.size()];
		int iter = 0;
		for (AutoInTurnOption det : options) {
			allowableTypes[iter++] = converter.convertAutoOption(det);
		}
		BettingAction[] allowableActions = BettingActions.createAll(allowableTypes);
		state.getDeckState().setAutoActionOption(new ActionSet(allowableActions)); 
	}
	
}
