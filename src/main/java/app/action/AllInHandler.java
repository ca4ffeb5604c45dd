/*
 * Applies a broadcast betting action to the table of its session. The staked amount is converted
 * with the game's credits factory and moved from the seat player's stack to their bet, and the
 * player's activity is set from the action. The action then goes to the table's change listeners
 * with the player's new bet total. Transient and auto-action state is cleared where it applies. An
 * all-in that leaves chips in the stack is reported to the crash reporter without being thrown.
 */
package app.action;

import app.betting.ActivityType;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.convert.BettingActionConverter;
import app.convert.HandIdConverter;
import app.i18n.Credits;
import app.log.Logger2;
import app.records.SeatIndex;
import crash.report.CrashReporter;
import lingo.MessageProvider;
import messages.BettingActionBroadcast;
import app.betting.BettingAction;

public class AllInHandler extends GameAction
{
	private HandActionSync actionHandler;

	private BettingActionBroadcast	request;
	private CrashReporter logger;

	public AllInHandler(final BettingActionBroadcast request, GameModel gameContext, CrashReporter logger, MessageProvider messageProvider)
	{
		super(gameContext, messageProvider);
		this.request = request;
		this.logger = logger;
		actionHandler = new HandActionSync(messageProvider);

	}

	@Override
	public void execute()
	{
		// The session's table is used without a null check, so the session must already be known
		// here.
		final Table table = getGameContext().getTableState(request.getSessionId());

		BettingActionConverter converter = new BettingActionConverter();
		final BettingAction action = converter.convertBettingAction(request.getOption());

		final Credits bet = getStakedAmount(table);

		SeatIndex seatIndex = SeatIndex.ofIndex(request.getParticipantIndex().byteValue());
		final Player player = table.getSeat(seatIndex).getPlayer();

		// Only an option value of 2 clears the seat state through HandActionSync, and this happens
		// before any chips move.
		resetSeatOnOption(table, seatIndex);

		// Staking comes before recording, so recordBettingAction reports the bet total with this
		// stake included. For example, an earlier bet of 20 plus a stake of 50 is reported as 70,
		// with 50 as the staked amount.
		stakePlayer(bet, player);

		applyActivity(action, player);

		recordBettingAction(table, action, bet, player);

		resetSeatIfOccupied(table, seatIndex);

		clearAutoActionOnBet(table, action);
		
		checkAllInStack(action, player);
	}
	
	private void checkAllInStack(BettingAction action, Player player)
	{
		// Runs last, so the stack checked is what remains after the stake was subtracted. The
		// report passes false and does not stop the handler.
		if (action.isAllIn() && player.getStack().getAmount() != 0)
		{
			logger.reportException("ALL IN ACTION: " + action.getActionType() + ". Player ("+player.getNickname()+") " +
					"stack (should be zero) = " + player.getStack(), new IllegalArgumentException("Incorrect player stack size when all-in. "), false);
		}
		
	}

	private void clearAutoActionOnBet(final Table table, final BettingAction action)
	{
		if (action.getActionType() == ActivityType.ACTIVITY_BET || action.getActionType() == ActivityType.ACTIVITY_RAISE)
		{
			table.getDeckState().clearAutoAction();
		}
	}

	private void resetSeatIfOccupied(final Table table, SeatIndex index)
	{
		if (table.isSeatOccupied(index))
		{
			table.getDeckState().clearTransientState();
		}
	}

	void recordBettingAction(final Table table, final BettingAction action, final Credits bet, final Player player)
	{
		final BettingAction seatInfo = new BettingAction(action.getActionType(), player.getBet(), bet, action.isAllIn());

		table.getChangeListeners().onPlayerAction(player, seatInfo);
	}

	private void applyActivity(final BettingAction action, final Player player)
	{
		player.setActivity(app.activity.ActivityType.fromBetAction(action));
	}

	private void stakePlayer(final Credits bet, final Player player)
	{
		Logger2.getInstance().debug(this, "Stack: " + player.getStack() + " Staked: " + bet);
		player.subtractFromStack(bet);
		player.addToBet(bet);
	}

	private void resetSeatOnOption(final Table table, SeatIndex index)
	{
		if (request.getOption().getValue() == 2)
		{
			actionHandler.resetSeatState(table, index);
		}
	}

	private Credits getStakedAmount(final Table table)
	{
		final HandIdConverter converter2 = new HandIdConverter(getCreditsFactory(table.getGame()));

		return converter2.convertCredits(request.getStaked());
	}
}
