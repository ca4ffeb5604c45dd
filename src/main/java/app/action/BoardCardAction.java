/*
 * Applies an auto-in-turn change indication to the table state of the message's session, storing
 * the converted selection as the deck state's auto action.
 */
package app.action;

import app.client2.GameModel;
import app.client2.Table;
import app.convert.AutoOptionConverter;
import messages.AutoInTurnChangeIndication;
import poker.action.ActionType;
import poker.protocol.AutoInTurnOption;

public class BoardCardAction extends GameAction {

	private AutoInTurnChangeIndication request;

	public BoardCardAction(AutoInTurnChangeIndication request, GameModel context) {
		super(context);
		this.request = request;
	}

	@Override
	public void execute() {
		Table state = getGameContext().getTableState(request.getSessionId());
		AutoOptionConverter converter = new AutoOptionConverter();
		AutoInTurnOption option = request.getOption();
		// A null option leaves the deck state's existing auto action unchanged.
		if (option != null) {
			ActionType currentSelection = converter.convertAutoOption(option);
			state.getDeckState().setAutoAction(currentSelection);
		}
	}

}
