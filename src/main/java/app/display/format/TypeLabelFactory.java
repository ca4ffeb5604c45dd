package app.display.format;

import app.activity.ActivityType;
import app.client2.Player;
import app.layout3.ViewSeatIndex;
import app.settings.entries.BooleanSetting;
import app.settings.entries.SettingEntry;
import app.table.ActivityFactory;
import app.table.ActivityTextFormatter;

/**
 * This factory produces setting entries for displaying activity types.
 */
public class TypeLabelFactory implements ActivityFactory {

	/** The source of the text. */
	private final ActivityTextFormatter source;


	/**
	 * Creates a new instance.
	 * 
	 * @param source The source of the text displayed.
	 */
	public TypeLabelFactory(ActivityTextFormatter source) {
		this.source = source;
	}


	/**
	 * @see app.table.ActivityFactory#createActivity(app.layout3.ViewSeatIndex, app.client2.Player)
	 */
	public SettingEntry createActivity(ViewSeatIndex viewSeat, Player player) {
		ActivityType activityType = player.getActivity();
		// The text is identical to that of TypeTextFactory and TypeDescriptionFactory. Only the
		// type of the setting entry differs.
		String text = source.formatActivity(activityType);
		// Wraps the text in a BooleanSetting bound to the view seat, not to the player's own seat.
		return new BooleanSetting(viewSeat, text);
	}

}
