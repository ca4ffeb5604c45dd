package app.display.format;

import app.activity.ActivityType;
import app.client2.Player;
import app.layout3.ViewSeatIndex;
import app.settings.entries.PersistentIntegerSetting;
import app.settings.entries.SettingEntry;
import app.settings.entries.StringSetting;
import app.table.ActivityFactory;
import app.table.ActivityTextFormatter;

/**
 * This factory produces setting entries for displaying percent amounts.
 */
public class PercentTextFactory implements ActivityFactory {

	/** The source of the text. */
	private final ActivityTextFormatter source;


	/**
	 * Creates a new instance.
	 * 
	 * @param source The source of the text displayed.
	 */
	public PercentTextFactory(ActivityTextFormatter source) {
		this.source = source;
	}


	/**
	 * @see app.table.ActivityFactory#createActivity(app.layout3.ViewSeatIndex, app.client2.Player)
	 */
	public SettingEntry createActivity(ViewSeatIndex viewSeat, Player player) {
		// A negative value is shown as the all-in activity text.
		if (player.getSharePercent() < 0) {
			String text = source.formatActivity(ActivityType.ALL_IN_ACTIVITY);
			// This branch yields a StringSetting, while the percent branch yields a
			// PersistentIntegerSetting.
			return new StringSetting(viewSeat, text);
		}
		// A non-negative value is shown as a percent. For example, 40 becomes "40%".
		String text = formatPercent(player.getSharePercent());
		return new PersistentIntegerSetting(viewSeat, text);
	}


	/**
	 * Formats a percent amount.
	 * 
	 * @param percent The percent.
	 * 
	 * @return Percent description.
	 */
	private String formatPercent(int percent) {
		StringBuilder text = new StringBuilder();
		// A negative value gives an empty string. From createActivity this cannot happen, because
		// negatives return earlier.
		if (percent >= 0) {
			text.append(percent).append('%');
		}
		return text.toString();
	}

}
