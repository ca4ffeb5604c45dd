package app.display.format;

import app.card.HandDescription;
import app.client2.Player;
import app.layout3.ViewSeatIndex;
import app.settings.entries.PersistentBooleanSetting;
import app.settings.entries.SettingEntry;
import app.table.ActivityFactory;
import app.table.ActivityTextFormatter;

/**
 * This factory produces setting entries for displaying the player's hand descriptions.
 */
public class AmountTextFactory implements ActivityFactory {

	/** The source of the text. */
	private final ActivityTextFormatter source;


	/**
	 * Creates a new instance.
	 * 
	 * @param source The source of the text displayed.
	 */
	public AmountTextFactory(ActivityTextFormatter source) {
		this.source = source;
	}


	/**
	 * @see app.table.ActivityFactory#createActivity(app.layout3.ViewSeatIndex, app.client2.Player)
	 */
	public SettingEntry createActivity(ViewSeatIndex viewSeat, Player player) {
		HandDescription handEvalHigh = player.getHandEvalHigh();
		// A missing description is replaced by the shared NULL_DESCRIPTION instance, so that
		// formatAmounts can test by identity.
		handEvalHigh = (handEvalHigh != null) ? handEvalHigh : HandDescription.NULL_DESCRIPTION;
		HandDescription handEvalLow = player.getHandEvalLow();
		// The low hand is normalized in the same way as the high hand.
		handEvalLow = (handEvalLow != null) ? handEvalLow : HandDescription.NULL_DESCRIPTION;
		String text = formatAmounts(handEvalHigh, handEvalLow);
		return new PersistentBooleanSetting(viewSeat, text);
	}


	/**
	 * Formats high and low hand descriptions appearing for a particular player.
	 * 
	 * @param high The high hand description.
	 * @param low  The low hand description.
	 * 
	 * @return A string to describe the player's best hands.
	 */
	private String formatAmounts(HandDescription high, HandDescription low) {
		// Identity comparison: only the shared NULL_DESCRIPTION instance means "no low hand". Any
		// other object, even one equal to it, gives the two-line form.
		if (low != HandDescription.NULL_DESCRIPTION) {
			return formatAmountPair(high, low);
		}
		// Without a low hand the text is the show cards label, a newline, and then the high
		// category. The high category may come from NULL_DESCRIPTION.
		return formatAmount(high);
	}


	/**
	 * Formats single hand description.
	 * 
	 * @param high The high hand description.
	 * 
	 * @return A string to describe the player's best high hand.
	 */
	private String formatAmount(HandDescription high) {
		StringBuilder text = new StringBuilder();
		text.append(source.formatShowCards());
		text.append("\n");
		text.append(high.getCategory());
		return text.toString();
	}


	/**
	 * Formats high and low hand descriptions appearing for a particular player.
	 * 
	 * @param high The high hand description.
	 * @param low  The low hand description.
	 * 
	 * @return A string to describe the player's best hands.
	 */
	private String formatAmountPair(HandDescription high, HandDescription low) {
		StringBuilder text = new StringBuilder();
		// With a low hand the text is the high category on the first line, then the low hand label
		// directly followed by the low description.
		text.append(high.getCategory());
		text.append("\n");
		text.append(source.formatLowHand());
		text.append(low.toString());
		return text.toString();
	}

}
