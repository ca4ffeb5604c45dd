package app.action;

import app.client2.ClientInfo;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import game.rules.BlindType;
import poker.protocol.BlindsInfo;
import poker.protocol.BlindsType;

public class ResultUpdater 
{
	/**
	 * Updates blind-related data in the deck state.
	 * 
	 * @param state Deck state object in which to update the kind and total contribution of the blind
	 * @param options Indicates the blind type and monetary amounts
	 * @param factory Allows to represent the chip quantities to be set
	 */
	public static void applyBlindsInfo(ClientInfo state, BlindsInfo options, CreditsFactory factory)
	{
		state.setBlindType(ResultUpdater.toBlindKind(options.getType()));
		// The combined live and dead amount is stored through setBlindAmount.
		state.setBlindAmount(buildBlindAmount(options, factory));
	}
	
	private static Credits buildBlindAmount(BlindsInfo data, CreditsFactory factory)
	{
		// Total is live plus dead, for example 20 + 10 = 30.
		return factory.create(data.getLiveAmount().getAmount()).add(factory.create(data.getDeadAmount().getAmount()));
	}
	
	private static BlindType toBlindKind(BlindsType type)
	{
		// Wire values 0 to 4 map to blind types; any other value gives UNDEFINED instead of an
		// exception.
		switch (type.getValue())
		{
			case 0: return BlindType.BIG_BLIND;
			case 1: return BlindType.SMALL_BLIND;
			case 2: return BlindType.ENTRANCE_BLIND;
			case 3: return BlindType.PENALTY_SMALL_BLIND;
			case 4: return BlindType.PENALTY_BIG_SMALL_BLIND;
			default: return BlindType.UNDEFINED;
		}
	}

}
