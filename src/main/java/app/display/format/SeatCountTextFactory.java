package app.display.format;

import app.client2.Player;
import app.layout3.ViewSeatIndex;
import app.settings.entries.BooleanSetting;
import app.settings.entries.SettingEntry;
import app.table.ActivityFactory;
import app.table.ActivityTextFormatter;

/**
 * This factory produces setting entries for displaying the seat index.
 */
public class SeatCountTextFactory implements ActivityFactory {

	/** The source of the text. */
	private final ActivityTextFormatter source;


	/**
	 * Creates a new instance.
	 * 
	 * @param source The source of the text displayed.
	 */
	public SeatCountTextFactory(ActivityTextFormatter source) {
		this.source = source;
	}


	/**
	 * @see app.table.ActivityFactory#createActivity(app.layout3.ViewSeatIndex, app.client2.Player)
	 */
	public SettingEntry createActivity(ViewSeatIndex viewSeat, Player player) {
		int seatIndex = player.getSeatIndex();
		// Formats from the player's own seat index, while the entry is bound to the view seat
		// passed in.
		String text = source.formatAuditChanges(seatIndex);
		return new BooleanSetting(viewSeat, text);
	}

}
