package app.action;

import app.betting.ActionBuilder;
import app.betting.ActionSelector;
import app.betting.AlternateActionBuilder;
import app.betting.BetSizing;
import app.betting.BettingOptions;
import app.betting.RaiseSelector;
import app.client2.ClientInfo;
import app.client2.Table;
import app.convert.HandIdConverter;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import game.rules.GameType;
import poker.protocol.BettingAction;
import java.util.List;

/**
 * Turns the five raw bet values into betting options and stores them, with sizing and selector, on
 * the table's deck state.
 */
public class PotResultBuilder
{

	CreditsFactory	creditsFactory;

	public PotResultBuilder(CreditsFactory creditsFactory)
	{
		this.creditsFactory = creditsFactory;
	}

	/**
	 * Sets up the betting options on the specified table. The five bet values bet, raise, betLimit, raiseLimit and
	 * call are converted with the credits factory of this builder.
	 * 
	 * @param tableState
	 *            the table state cache object
	 * @param bettingOptions
	 *            the complete betting options available to player
	 * @param currentBet
	 *            the amount player must call to stay in hand
	 */
	public BettingOptions buildBettingOptions(final Table tableState, final poker.protocol.Credits bet, final poker.protocol.Credits raise, final poker.protocol.Credits betLimit, final poker.protocol.Credits raiseLimit,
										final poker.protocol.Credits call, final List bettingOptions, final Credits currentBet)
	{

		HandIdConverter converter = new HandIdConverter(creditsFactory);

		Credits bet0 = converter.convertCredits(bet);
		Credits bet1 = converter.convertCredits(raise);
		Credits bet2 = converter.convertCredits(betLimit);
		Credits bet3 = converter.convertCredits(raiseLimit);
		Credits bet4 = converter.convertCredits(call);

		BettingAction[] aOptions = (BettingAction[]) bettingOptions.toArray(new BettingAction[bettingOptions.size()]);

		ClientInfo deckState = tableState.getDeckState();

		// In seven card stud, an offered action with value 5 doubles bet0 and copies it into bet1
		// to bet3; bet4 is kept. For example, bet0 2 makes all four 4.
		if (tableState.getGame().getGameState().isSevenCardStud() && hasFiveCardHand(aOptions))
		{
			bet0 = bet0.add(bet0);
			bet1 = bet0;
			bet2 = bet0;
			bet3 = bet0;
		}

		final BetSizing sizing = new BetSizing(currentBet, bet0, bet1, bet2, bet3, bet4, deckState.getBettingType());

		// The largest sizing amount caps what the selector allows.
		final Credits maxBet = Credits.max(sizing.getAmounts());

		ActionSelector selector = createActionSelector(tableState.getGame().getGameState(), aOptions, maxBet);
		ActionBuilder builder = createActionBuilder(tableState, aOptions, deckState, sizing);

		// now build the betting options from the valid actions
		final BettingOptions opts = new BettingOptions(builder.buildOptions());

		// record some state data
		deckState.clearTransientState();
		// Transient state is cleared before the new options are stored, so stale choices from the
		// previous decision do not survive.
		deckState.setBettingOptions(opts, sizing, selector);

		return opts;
	}

	/**
	 * Both stud variants use the raise-based selector and the alternate builder. All other game
	 * types use the defaults.
	 */
	private ActionSelector createActionSelector(GameType gameType, BettingAction[] aOptions, Credits maxBet)
	{
		if (GameType.SEVEN_CARD_STUD.equals(gameType) || GameType.SEVEN_CARD_STUD_HI_LO.equals(gameType))
		{
			return new RaiseSelector(aOptions, maxBet);
		}
		return new ActionSelector(aOptions, maxBet);
	}

	private ActionBuilder createActionBuilder(final Table tableState, BettingAction[] aOptions, ClientInfo deckState, final BetSizing sizing)
	{

		final GameType gameState = tableState.getGame().getGameState();
		if (GameType.SEVEN_CARD_STUD.equals(gameState) || GameType.SEVEN_CARD_STUD_HI_LO.equals(gameState))
		{
			return new AlternateActionBuilder(aOptions, sizing, tableState.getSmallestChip(), deckState.getBettingType());
		}
		else
		{
			return new ActionBuilder(aOptions, sizing, tableState.getSmallestChip(), deckState.getBettingType());
		}

	}

	private boolean hasFiveCardHand(BettingAction[] options)
	{
		for (BettingAction action : options)
		{
			if (action.getValue() == 5)
				return true;
		}
		return false;
	}

}
