package app.display.format;

import app.client2.Player;
import app.layout3.ViewSeatIndex;
import app.settings.entries.PersistentStringSetting;
import app.settings.entries.SettingEntry;
import app.table.ActivityFactory;
import app.table.ActivityTextFormatter;

/**
 * This factory produces setting entries showing the muck cards text.
 */
public class NameFieldFactory implements ActivityFactory {

	/** The source of the text. */
	private final ActivityTextFormatter source;


	/**
	 * Creates a new instance.
	 * 
	 * @param source The source of the text displayed.
	 */
	public NameFieldFactory(ActivityTextFormatter source) {
		this.source = source;
	}


	/**
	 * @see app.table.ActivityFactory#createActivity(app.layout3.ViewSeatIndex, app.client2.Player)
	 */
	public SettingEntry createActivity(ViewSeatIndex viewSeat, Player player) {
		// The text does not depend on the player. Every seat gets the same muck cards text,
		// formatted again on each call.
		String text = source.formatMuckCards();
		return new PersistentStringSetting(viewSeat, text);
	}

}
