package app.lobby;

import app.client2.ClientUserInfo;
import app.client2.LobbyModel;
import app.client2.LobbySelection;
import app.client2.SeatInfo;
import app.events5.ListEvent;
import app.events5.ListEventListener;
import app.lobby3.LobbyRow;
import app.records.SeatIndex;
import app.ui.seats.OccupiedSeatsListener;
import app.ui.seats.TableSeatsSource;
import overlay.IdConsumer;
import overlay.IdProvider;
import overlay.ItemRef;
import overlay.ItemRefConsumer;
import overlay.ListConsumer;
import overlay.ListSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The seats and players of the cash table selected in the lobby, for the table preview. It follows
 * the lobby model: whenever the rows or the selected row of the shown game type change, every
 * registered view is told the new state (the dealer seat, each seat's player, the player list and
 * the free seats a sit-down button is offered for).
 */
public class PlayerListRegistry implements ListEventListener, IdProvider, ListSource, TableSeatsSource {

	private final LobbySelection selection;
	private final LobbyModel lobbyModel;
	private final ClientUserInfo userInfo;

	private final List sessionListeners = new ArrayList();
	private final List seatListeners = new ArrayList();
	private final List seatsListeners = new ArrayList();
	private final List rowListeners = new ArrayList();

	public PlayerListRegistry(LobbySelection selection, LobbyModel lobbyModel, ClientUserInfo userInfo) {
		this.selection = selection;
		this.lobbyModel = lobbyModel;
		this.userInfo = userInfo;
	}

	/** Told the dealer seat of the selected table. */
	public void addSessionListener(IdConsumer listener) {
		sessionListeners.add(listener);
	}

	/** Told the player sitting at one seat of the selected table (null for an empty seat). */
	public void addSeatListener(SeatIndex seat, ItemRefConsumer listener) {
		seatListeners.add(new Object[] { seat, listener });
	}

	/** Told the seats of the selected table the user can sit down at. */
	public void addSeatListener(OccupiedSeatsListener listener) {
		seatsListeners.add(listener);
	}

	/** Told the players of the selected table. */
	public void addRowListener(ListConsumer listener) {
		rowListeners.add(listener);
	}

	public void onEvent(ListEvent event) {
		// Only changes of the list on show matter to the preview.
		if (event.getList() == selection.getSubView()) {
			refresh();
		}
	}

	private void refresh() {
		SeatIndex dealer = getId();
		for (Iterator it = sessionListeners.iterator(); it.hasNext();) {
			((IdConsumer) it.next()).select(dealer);
		}
		for (Iterator it = seatListeners.iterator(); it.hasNext();) {
			Object[] entry = (Object[]) it.next();
			SeatIndex seat = (SeatIndex) entry[0];
			((ItemRefConsumer) entry[1]).accept(getPlayerAt(seat));
		}
		List items = getItems();
		for (Iterator it = rowListeners.iterator(); it.hasNext();) {
			((ListConsumer) it.next()).setItems(items);
		}
		List seats = getSeats();
		for (Iterator it = seatsListeners.iterator(); it.hasNext();) {
			((OccupiedSeatsListener) it.next()).seatsChange(seats);
		}
	}

	private LobbyRow getSelectedRow() {
		return lobbyModel.getSelectedRow(selection.getSubView());
	}

	private ItemRef getPlayerAt(SeatIndex seat) {
		return new ChangeDetector(seat, lobbyModel, selection).getRef();
	}

	/** The dealer seat of the selected table, or SeatIndex.NONE when no table is selected. */
	public SeatIndex getId() {
		LobbyRow row = getSelectedRow();
		if (row == null) {
			return SeatIndex.NONE;
		}
		return SeatIndex.ofIndex(row.getMilaNiaDealerButton());
	}

	/** The players seated at the selected table, in seat order. */
	public List getItems() {
		List items = new ArrayList();
		SeatIndex[] seats = SeatIndex.values();
		for (int i = 0; i < seats.length; i++) {
			ItemRef ref = getPlayerAt(seats[i]);
			if (ref != null) {
				items.add(ref);
			}
		}
		return items;
	}

	public String getTableId() {
		LobbyRow row = getSelectedRow();
		return row == null ? null : row.getMilaNiaTableReference();
	}

	/**
	 * The free seats of the selected table, which the seat buttons panel offers to sit down at.
	 * None while the user already sits at that table.
	 */
	public List getSeats() {
		List free = new ArrayList();
		LobbyRow row = getSelectedRow();
		if (row == null || !selection.isCashView()) {
			return free;
		}
		SeatIndex[] seats = SeatIndex.values();
		for (int i = 0; i < seats.length && i < row.getMaxSeats(); i++) {
			SeatInfo info = row.getAttributeByIndex(i);
			if (info == null || !info.isOccupied()) {
				free.add(seats[i]);
			} else if (info.getName().equals(userInfo.getNickName())) {
				return new ArrayList();
			}
		}
		return free;
	}
}
