package app.net.listener;

import app.property.ErrorCode;

import java.util.List;

public interface SeatEventListener {

	public abstract void onPlayersChanged(int count, List seatNo, List screenName, List chipsInPlay);
	public abstract void onPlayerChanged(int seatNo, ErrorCode reason);

}
