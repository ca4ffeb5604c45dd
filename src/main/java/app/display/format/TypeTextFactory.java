package app.display.format;

import app.activity.ActivityType;
import app.client2.Player;
import app.layout3.ViewSeatIndex;
import app.settings.entries.IntegerSetting;
import app.settings.entries.SettingEntry;
import app.table.ActivityFactory;
import app.table.ActivityTextFormatter;

/**
 * This factory produces setting entries for displaying activity types.
 */
public class TypeTextFactory implements ActivityFactory {

	/** The source of the text. */
	private final ActivityTextFormatter source;


	/**
	 * Creates a new instance.
	 * 
	 * @param source The source of the text displayed.
	 */
	public TypeTextFactory(ActivityTextFormatter source) {
		this.source = source;
	}


	/**
	 * @see app.table.ActivityFactory#createActivity(app.layout3.ViewSeatIndex, app.client2.Player)
	 */
	public SettingEntry createActivity(ViewSeatIndex viewSeat, Player player) {
		ActivityType activityType = player.getActivity();
		// The text is identical to that of TypeLabelFactory and TypeDescriptionFactory. Only the
		// type of the setting entry differs.
		String text = source.formatActivity(activityType);
		// Wraps the text in an IntegerSetting bound to the view seat, not to the player's own
		// seat.
		return new IntegerSetting(viewSeat, text);
	}

}
