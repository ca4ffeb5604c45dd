package table.betpanel;

import app.i18n.Credits;
import app.i18n.Wallet;
import definitions.ClientProperty;
import definitions.ConfigDefinitions;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Utility class for calculating bet sizes.
 *
 */
public class BetSizeCalculator {
	/**
	 * Each text is a colon-separated list of integers, read by computePresets.
	 */
	String blind5Text = null;
	String blind10Text = null;
	String blind25Text = null;
	String blind50Text = null;
	String blind100Text = null;
	String blind200Text = null;
	String blind300Text = null;

	// Presets
	private List presetValues;

	// Quickbet amounts
	private List presetLabels;

	// Quickbet labels
	private List quickBetValues;
	private MessageProvider tableSettings;

	/**
	 * Entrypoint for setting up this class
	 *
	 * @param table    The table to get constants from
	 */
	public BetSizeCalculator(ConfigDefinitions table, MessageProvider settings) {
		this.blind5Text = table.constants.get(ClientProperty.BETTABLE_BLIND_5);
		this.blind10Text = table.constants.get(ClientProperty.BETTABLE_BLIND_10);
		this.blind25Text = table.constants.get(ClientProperty.BETTABLE_BLIND_25);
		this.blind50Text = table.constants.get(ClientProperty.BETTABLE_BLIND_50);
		this.blind100Text = table.constants.get(ClientProperty.BETTABLE_BLIND_100);
		this.blind200Text = table.constants.get(ClientProperty.BETTABLE_BLIND_200);
		this.blind300Text = table.constants.get(ClientProperty.BETTABLE_BLIND_300);

		this.tableSettings = settings;
	}

	/**
	 * Get preset values.
	 *
	 * @return Preset values.
	 */
	public List getPresetValues() {
		return this.presetValues;
	}

	/**
	 * Get quick bet amounts.
	 *
	 * @return List of Integers
	 */
	public List getPresetLabels() {
		return this.presetLabels;
	}

	/**
	 * Get quick bet button labels.
	 *
	 * @return List of Strings
	 */
	public List getQuickBetValues() {
		return this.quickBetValues;
	}

	/**
	 * Compute presets for a given blind value.
	 *
	 * @param smallBlind The small blind.
	 * @param betStep    Amount by which new bet amounts increase.
	 * @param minBet     Minimum allowed amount.
	 * @param maxBet     Maximum allowed amount.
	 */
	public void computePresets(Credits smallBlind, Credits betStep, Credits minBet, Credits maxBet) {
		this.presetValues = new ArrayList();
		// A null small blind counts as 1, and a null min or max counts as 0. With max 0, the
		// result is just [0].
		final long blind = smallBlind == null ? 1 : smallBlind.getAmount();
		final long min = minBet == null ? 0 : minBet.getAmount();
		final long max = maxBet == null ? 0 : maxBet.getAmount();

		String blindString;
		int multiplier = 1;
		// Known blinds use their configured list. 500, 1000, 2500 and 5000 reuse a smaller list
		// scaled up, so 500 uses the 50 list times 10.
		if (blind == 5) {
			blindString = this.blind5Text;
		} else if (blind == 10) {
			blindString = this.blind10Text;
		} else if (blind == 25) {
			blindString = this.blind25Text;
		} else if (blind == 50) {
			blindString = this.blind50Text;
		} else if (blind == 100) {
			blindString = this.blind100Text;
		} else if (blind == 200) {
			blindString = this.blind200Text;
		} else if (blind == 300) {
			blindString = this.blind300Text;
		} else if (blind == 500) {
			blindString = this.blind50Text;
			multiplier = 10;
		} else if (blind == 1000) {
			blindString = this.blind100Text;
			multiplier = 10;
		} else if (blind == 2500) {
			blindString = this.blind25Text;
			multiplier = 100;
		} else if (blind == 5000) {
			blindString = this.blind50Text;
			multiplier = 100;
		} else {
			// Any other blind gets its multiples 1 to 43, so blind 20 gives "20:40:...:860".
			StringBuffer buffer = new StringBuffer();
			buffer.append(blind);
			for (int i = 2; i < 44; i++) {
				buffer.append(':');
				buffer.append(blind * i);
			}
			blindString = buffer.toString();
		}

		// Extract values, ignoring those outside the bet range
		for (StringTokenizer tokenizer = new StringTokenizer(blindString, ":"); tokenizer.hasMoreTokens();) {
			String token = tokenizer.nextToken();
			// Tokens must parse as int, and blindString must not be null, because StringTokenizer
			// rejects null.
			final int rawbet = Integer.parseInt(token);
			final long value = multiplier * rawbet;

			// Must be a value that should be available
			if (value >= min && value < max) {
				this.presetValues.add(value);
			}
		}
		// Add a value for the maximum amount
		this.presetValues.add(max);

		// Add minimum value, if it was not otherwise available
		if (((Long) this.presetValues.get(0)).longValue() > min) {
			this.presetValues.add(0, min);
		}

	}

	// create integer from long value, Integer.MIN_VALUE when outside [min, max]
	private Integer boundedValue(long actual, long min, long max) {
		// Both bounds are inclusive. Values outside them become the Integer.MIN_VALUE marker.
		if (actual <= max && actual >= min) {
			return (int) actual;
		} else {
			return Integer.MIN_VALUE;
		}
	}

	/**
	 * Compute quick bet switches.
	 *
	 * @param pot          Amount currently in pot.
	 * @param myCall       Amount player must call.
	 * @param otherBets    Amount other players bet this round.
	 * @param minBet0      Minimum allowed amount.
	 * @param maxBet0      Maximum allowed amount.
	 * @param betStep      Amount by which new bet amounts increase.
	 * @param unitAmount   Amount of one unit.
	 * @param potBet       Use pot based amounts?
	 * @param useRealMoney Use pot fractions instead of unit multiples?
	 */
	public void computeOptions(Credits pot, Credits myCall, Credits otherBets,
			Credits minBet0, Credits maxBet0, Credits betStep,
			Credits unitAmount, boolean potBet,
			boolean useRealMoney) {
		// pot, myCall, betStep and unitAmount must not be null. otherBets, minBet0 and maxBet0
		// default to 0.
		this.quickBetValues = new ArrayList();
		this.presetLabels = new ArrayList();

		final long potAmount = pot.getAmount();
		final long call = myCall.getAmount();
		final long otherBet = otherBets == null ? 0 : otherBets.getAmount();

		final long betStepAmount = betStep.getAmount();
		final long unitBet = unitAmount.getAmount();
		final long minBet = minBet0 == null ? 0 : minBet0.getAmount();
		final long maxBet = maxBet0 == null ? 0 : maxBet0.getAmount();

		BetOptionsBuilder builder;
		if (potBet) {
			builder = buildPotOptions(potAmount, call, otherBet, betStepAmount,
					minBet, maxBet);

		} else {
			builder = buildFixedOptions(pot.getType(), useRealMoney, potAmount, call,
					otherBet, betStepAmount, unitBet, minBet, maxBet);
		}

		// Set new values
		this.quickBetValues = builder.labels;
		// The labels go to quickBetValues and the amounts to presetLabels. Each list has four
		// entries.
		this.presetLabels = builder.values;
	}

	// Ensure calculated rounded amount stays in the [min, max] range
	long roundedAmount(double calculated, long minStep, long minAmount, long maxAmount) {
		// Rounds to the nearest step, and pulls back to a bound only when rounding crossed a bound
		// the raw value respected. For example, 127 with step 10 and max 128 gives 128, while 137
		// with max 128 stays 140.
		long rounded = Math.round(calculated / minStep) * minStep;
		if (rounded > maxAmount && calculated <= maxAmount) {
			rounded = maxAmount;
		} else if (rounded < minAmount && calculated >= minAmount) {
			rounded = minAmount;
		}
		return rounded;
	}

	// Pot-based calculations
	BetOptionsBuilder buildPotOptions(long potAmount, long call, long otherBet,
			long betStepAmount, long minBet, long maxBet) {

		// Raise portions are calculated on the amount of the pot + all players' calls
		long pot = potAmount + call;
		// With pot 100, call 20 and no other bets, the base is 120 and the amounts are 50, 80, 110
		// and 140.
		long raise1 = pot / 4 + call + otherBet;
		long raise2 = pot / 2 + call + otherBet;
		long raise3 = pot * 3 / 4 + call + otherBet;
		long raise4 = pot + call + otherBet;
		BetOptionsBuilder builder = new BetOptionsBuilder(this);

		// Amount 1: 1/4 pot
		long raise = this.roundedAmount(raise1, betStepAmount, minBet, maxBet);

		builder.labels.add(this.tableSettings
				.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_QUARTERPOT)
				.format());
		builder.values.add(boundedValue(raise, minBet, maxBet));

		// Amount 2: half pot
		raise = this.roundedAmount(raise2, betStepAmount, minBet, maxBet);

		builder.labels.add(this.tableSettings
				.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_HALFPOT)
				.format());
		builder.values.add(boundedValue(raise, minBet, maxBet));

		// Amount 3: 3/4 pot
		raise = this.roundedAmount(raise3, betStepAmount, minBet, maxBet);

		builder.labels.add(this.tableSettings
				.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_THREEQUARTERSPOT)
				.format());
		builder.values.add(boundedValue(raise, minBet, maxBet));

		// Amount 4: pot
		if (raise4 > maxBet) {
			// If a full-pot raise exceeds max, an all-in entry marked Integer.MAX_VALUE is used
			// instead. The pot amount is not rounded to the step.
			builder.labels.add(this.tableSettings
					.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_ALLIN)
					.format());
			builder.values.add(Integer.valueOf(Integer.MAX_VALUE));
		} else {
			builder.labels.add(this.tableSettings
					.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_POT)
					.format());
			builder.values.add(boundedValue(raise4, minBet, maxBet));
		}
		return builder;
	}

	// Fixed-limit calculations
	BetOptionsBuilder buildFixedOptions(Wallet currency, boolean useRealMoney,
			long potAmount, long call, long otherBet, long betStepAmount,
			long unitBet, long minBet, long maxBet) {

		// Raise portions are calculated on current amount of the pot
		long pot = potAmount + call;
		// With pot 100 and call 20, the amounts are 80.0, 110.0 and 140. The pot amount is not
		// rounded.
		double raise1 = pot / 2d + call + otherBet;
		double raise2 = pot * 3 / 4d + call + otherBet;
		long raise3 = pot + call + otherBet;

		BetOptionsBuilder builder = new BetOptionsBuilder(this);

		if (useRealMoney) {
			// Amount 1: half pot
			long amount = roundedAmount(raise1, betStepAmount, minBet, maxBet);
			builder.labels.add(this.tableSettings
					.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_HALFPOT)
					.format());
			builder.values.add(boundedValue(amount, minBet, maxBet));

			// Amount 2: 3/4 pot
			amount = roundedAmount(raise2, betStepAmount, minBet, maxBet);
			builder.labels.add(this.tableSettings
					.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_THREEQUARTERSPOT)
					.format());
			builder.values.add(boundedValue(amount, minBet, maxBet));

			// Amount 3: pot
			amount = raise3;
			builder.labels.add(this.tableSettings
					.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_POT)
					.format());
			builder.values.add(boundedValue(amount, minBet, maxBet));

			// Amount 4: all-in
			builder.labels.add(this.tableSettings
					.get(TranslationKey.TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_ALLIN)
					.format());
			// Integer.MAX_VALUE marks all-in. The panel enables it and shows the largest slider
			// amount.
			builder.values.add(Integer.valueOf(Integer.MAX_VALUE));

		} else {
			// Amount 1: 3 units
			long amount = 3 * unitBet;
			builder.labels
					.add(new Credits(amount, currency).format());
			builder.values.add(boundedValue(amount, minBet, maxBet));

			// Amount 2: 4 units
			amount = 4 * unitBet;
			builder.labels
					.add(new Credits(amount, currency).format());
			builder.values.add(boundedValue(amount, minBet, maxBet));

			// Amount 3: 5 units
			amount = 5 * unitBet;
			builder.labels
					.add(new Credits(amount, currency).format());
			builder.values.add(boundedValue(amount, minBet, maxBet));

			// Amount 4: 6 units
			amount = 6 * unitBet;
			builder.labels
					.add(new Credits(amount, currency).format());
			builder.values.add(boundedValue(amount, minBet, maxBet));

		}
		return builder;
	}

}
