package app.action;

import app.client2.BuyInCache;
import app.client2.ClientUserInfo;
import app.client2.Table;
import app.client2.TablePlayer;
import app.convert.HandIdConverter;
import app.i18n.Credits;
import app.result.BetCalculator;
import app.result.ReserveMoneyOptions;
import poker.protocol.ReserveChipsOptions;

public class PotSummaryBuilder 
{
	/**
	 * Computes reserve monetary bounds for the specified table.
	 * 
	 * @param options Defines buy-in restrictions and the account balance
	 * @param table The table whose game provides the current settings
	 * @param info Stores the balance of the client user, tracks buy-ins
	 * @return The lower and upper monetary bounds for the current reserve
	 */
	public static ReserveMoneyOptions buildReserveMoneyOptions(ReserveChipsOptions options, Table table, ClientUserInfo info)
	{
		// Null options return DEFAULT without touching the user's balance.
		if (options == null)
			return ReserveMoneyOptions.DEFAULT;
		
		// Precondition: the table's game must be a TablePlayer, or the cast throws
		// ClassCastException.
		TablePlayer game = (TablePlayer) table.getGame();
		HandIdConverter converter = new HandIdConverter(game.getSettingsPolicy());
		// Updating the user's balance is a side effect that happens before the limits are
		// computed.
		info.updateBalance(converter.convertCredits(options.getAccountBalance()));
		Credits maxBuyIn = converter.convertCredits(options.getMaxBuyIn());
		Credits minBuyIn = converter.convertCredits(options.getMinBuyIn());
		ReserveMoneyOptions safePot = game.getNullPotState();
		boolean noLimit = game.getBettingType().isNoLimit();
		Credits smallStake = game.getSmallStake();
		BuyInCache buyIns = info.getLimits();
		return BetCalculator.computeRaiseLimits(safePot.getMinInterval(), safePot.getMinBuyIn(), minBuyIn, maxBuyIn, smallStake, buyIns.getDefaultBuyIn(game), noLimit);
	}
}
