/*
 * Supplies the ItemRef for one fixed seat of the selected lobby table, built from that seat's info
 * and the row's credits builder, but only in cash view; otherwise, or when no row is selected, it
 * returns null.
 */
package app.lobby;

import app.client2.LobbyModel;
import app.client2.LobbySelection;
import app.client2.SeatInfo;
import app.records.SeatIndex;
import app.lobby3.LobbyRow;
import overlay.ItemRef;
import overlay.ItemRefSource;

class ChangeDetector
	implements ItemRefSource {

	private final SeatIndex seat;
	private final LobbyModel tableLookup;
	private LobbySelection settings;

	public ChangeDetector(SeatIndex seat, LobbyModel tableLookup,
		LobbySelection settings) {
		this.seat = seat;
		this.tableLookup = tableLookup;
		this.settings = settings;
	}

	@Override
	public ItemRef getRef() {
		if (settings.isCashView()) {
			LobbyRow row = tableLookup.getSelectedRow(settings.getSubView());
			if (row != null) {
				SeatInfo info = row.getAttributeByIndex(seat.getIndex());
				// A seat whose info equals SeatInfo.NONE also yields null, just like a missing
				// row.
				if (!SeatInfo.NONE.equals(info)) {
					return new ItemRef(
						info.getSeatNumber(),
						info.getName(), info.getPosition(),
						row.toCreditsBuilder().create(info.getId()),
						info.isReserved());
				}
			}
		}

		return null;
	}
}
