/*
 * Button that asks a link sender to show the hand history for a tracked hand id. It listens to the
 * table for hand events: HAND_ID_UPDATED enables the button and takes the previous hand id,
 * falling back to the hand-id text, while HAND_FINISHED takes the hand-id text. A click sends
 * "HAND_HISTORY" with a parameter map split from that id, but only when the id is non-empty.
 */
package R;

import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.game2.TableContext;
import app.links.ParamMap;
import app.link.LinkSender;
import app.log.Logger2;
import app.tabs.keys.ButtonSkin;

public class SolneNoButton extends SeatPanelBase implements HandEventListener {

	private TableContext table;
	/**
	 * Null until the first hand event, so clicks before then send nothing.
	 */
	private String handId;
	private LinkSender historyView;

	public SolneNoButton(TableContext table, ButtonSkin skin, LinkSender historyView) {
		super(skin, table.getComponentBuilder());
		this.table = table;
		this.historyView = historyView;
		subscribeSeat();
	}

	@Override
	public void resetState() {
		// super.resetState is not called, so the button container's visibility is left unchanged.
		refreshEnabled();
	}

	private void refreshEnabled() {
		setEnabled(table.getTable().getPreviousHandId() != null);
	}

	@Override
	public void dispose() {
		unsubscribeSeat();
	}

	private void subscribeSeat() {
		table.getTable().addListener(this);
	}

	private void unsubscribeSeat() {
		table.getTable().removeListener(this);
	}

	@Override
	public void onEvent(HandEvent event) {
		if (event.getType() == HandEventType.HAND_ID_UPDATED) {
			this.setEnabled(true);
			this.handId = this.currentHandId();
			Logger2.getInstance().debug(this, "Updating hand history button to display last hand: " + this.handId);
		} else if (event.getType() == HandEventType.HAND_FINISHED) {
			this.handId = this.latestHandId();
			Logger2.getInstance().debug(this, "Updating hand history button to display current hand: " + this.handId);
		}
	}

	@Override
	public void onAction(String str) {
		if (this.hasHandId()) {
			this.historyView.send("HAND_HISTORY", buildRoundReference());
			Logger2.getInstance().debug(this, "Displaying hand history for hand id: " + this.handId);
		}
	}

	private ParamMap buildRoundReference() {
		ParamMap map = new ParamMap();
		// Expects exactly three dash-separated parts: "A-12-3" gives code A, id 12 and round 3.
		// Two or four parts log an error and the empty map is still sent.
		String[] parts = this.handId.split("-");
		if (parts.length == 3) {
			map.put("game.code", parts[0]);
			map.put("game.id", parts[1]);
			map.put("game.round", parts[2]);
		} else {
			Logger2.getInstance().error("Could not create a RoundReference for hand history with hand id = " + this.handId);
		}
		return map;
	}

	private boolean hasHandId() {
		return this.handId != null && !this.handId.equals("");
	}

	private String currentHandId() {
		String currentId = table.getTable().getPreviousHandId();
		// With no previous hand yet, the current hand-id text is used instead.
		if (currentId == null) {
			currentId = this.latestHandId();
		}
		return currentId;
	}

	private String latestHandId() {
		return table.getTable().getHandIdText();
	}
}
