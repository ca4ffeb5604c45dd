package app.display;

import app.client2.Tournament2;
import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.i18n.CreditsFormatter;
import app.model.Level;
import app.model.LevelSchedule;
import app.model.LevelUpRule;
import game.rules.BettingType;
import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;
import time.TimeFormatter;
import time.TimeFormatterImpl;

import java.util.List;

/**
 * Creates results table rows that can be displayed in the lobby. The rows are created as strings using
 * values taken from the input structure and should be later formatted for actual display.
 *
 */
public class ResultRowBuilder {
	private MessageProvider strings;

	/**
	 * Initializes the builder with the message provider.
	 * @param strings Message provider used to get the ante caption.
	 */
	public ResultRowBuilder(MessageProvider strings) {
		this.strings = strings;
	}

	/**
	 * Builds an array of rows based on the blind level structure of a tournament. Each row holds
	 * the level number, the blinds (with the ante, if any) and the level duration.
	 * The built table does not include header rows with column captions.
	 *
	 * @param levels Tournament level structure containing level data.
	 * @param timeFormatter Time interval formatter to display round duration in a human-readable format.
	 * @param bettingType The betting type to use for formatting.
	 * @param creditsFactory Credits formatting rules for the current lobby.
	 * @return Array of results table rows, where each cell is filled with pre-formatted text. Null if
	 * level structure was null.
	 */
	public String[][] buildRows(LevelSchedule levels, TimeFormatter timeFormatter, BettingType bettingType,
			CreditsFactory creditsFactory) {
		if (levels == null)
			return null;

		// The same duration value goes into every row. It is the level length, or the hand count
		// when the level-up type is 0.
		LevelUpRule mode = levels.getLevelUp();
		long timeStamp = mode.getLength();
		if (mode.getType() == 0)
			timeStamp = mode.getHands();

		// One row per level.
		List lvl = levels.getLevels();
		String[][] table = new String[lvl.size()][];

		for (int i = 0; i < table.length; i++) {
			Level level = (Level) lvl.get(i);
			table[i] = new String[3];
			// Level numbers are one-based, so the first row shows "1".
			table[i][0] = String.valueOf(i+1);

			// The small amount comes from regularAmount and the big from doubledAmount, joined as
			// "small/big", both truncated.
			String small = Tournament2.regularAmount(level.getBigBlind(), bettingType, creditsFactory).formatWith(CreditsFormatter.TRUNCATED);
			String big = Tournament2.doubledAmount(level.getBigBlind(), bettingType, creditsFactory).formatWith(CreditsFormatter.TRUNCATED);
			table[i][1] = String.valueOf(small + "/" + big);

			// The ante caption is added only for a positive ante. The parameter goes onto a copy
			// rather than onto the message the provider returned.
			if (level.getAnte() > 0) {
				Message msg = strings.get(TranslationKey.CAPTION_ANTE_DETAILS).copy();
				msg.addParam(new Credits(level.getAnte()).formatWith(CreditsFormatter.TRUNCATED));
				table[i][1] = table[i][1] + " " + msg.format();
			}

			table[i][2] = timeFormatter.formatDuration(timeStamp);
		}
		return table;
	}

	/**
	 * Returns a portion of the result table starting from the current level.
	 * @param tournament Tournament whose table to take.
	 * @return Array of result rows starting from the current level. Array is never null and may have 0 length
	 * if level structure was null or no levels are present.
	 */
	public String[][] buildTable(Tournament2 tournament) {
		// The tournament's default settings serve as the credits factory for every amount in the
		// table.
		String[][] data = buildRows(tournament.getLevelStructure(), new TimeFormatterImpl(),
			tournament.getBettingType(), tournament.getDefaultSettings());

		// Do not create an actual table if no rows present.
		if ((data == null) || (data.length == 0))
			return new String[0][0];

		// Remove already played levels from the current structure.
		return trimRows(data, tournament.getLevelIndex());
	}

	/**
	 * Removes tournament levels that are not required for display. The current level is always kept.
	 * @param table Table containing all current tournament levels.
	 * @param current One-based number of the current level, to serve as a start row.
	 * @return Trimmed table containing only future levels, including the current one.
	 */
	private static String[][] trimRows(String[][] table, int current) {
		// With 10 levels and current level 4, the result has 7 rows, table[3] to table[9]. current
		// must be from 1 to table.length, and table.length + 1 gives an empty array. The row
		// arrays are shared with the input table, not copied.
		String[][] results = new String[table.length - current + 1][];
		int id = current - 1;
		for (int i = 0; id < table.length; i++) {
			results[i] = table[id];
			id++;
		}
		return results;
	}
}
