/*
 * Bridges table state and hand events to a ChipRowListener. The constructor registers this object
 * and a ChipModelAdapter on the table state, and registers this object on the table context.
 * tearDown removes the same three registrations, and it also runs on CAN_ONLY_BE_CLOSED_STATUS.
 * lastIndex is shared with the adapter, which passes it along with each pot list change.
 */
package app.chips;

import app.card.CardList;
import app.client2.Table;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.game2.TableEvent;
import app.game2.TableEventListener;
import app.game2.TableEventNotice;
import app.i18n.Credits;
import app.layout3.SeatListener;
import app.layout3.TableContext;
import app.records.SeatIndex;

import java.util.ArrayList;
import java.util.List;

public class TablePlayController extends TableContext
		implements TableEventListener, SeatListener, HandEventListener
{
	ChipRowListener listener;
	private ChipModelAdapter adapter;
	/**
	 * Index of the last pot reported; reset and the adapter set it to size - 1, and HAND_FINISHED
	 * returns it to 0.
	 */
	int lastIndex = 0;

	public TablePlayController(
			app.game2.TableContext parent, ChipRowListener listener)
	{
		super(parent);
		this.listener = listener;
		adapter = new ChipModelAdapter(this);
		setGameModel(parent.getGameModel());
		setUp();
	}

	private void setUp()
	{
		Table state = getTableState();
		state.addListener(this);
		state.addListener(adapter);
		getTableContext().addListener(this);
	}

	public void tearDown()
	{
		Table state = getTableState();
		state.removeListener(this);
		state.removeListener(adapter);
		getTableContext().removeListener(this);
	}

	/**
	 * Full redraw: hides and re-shows the chips, sends the pot amounts, then sets every seat's
	 * chip to its player's bet.
	 */
	@Override
	public void reset()
	{
		listener.onHide();
		listener.onShow();
		List l = collectPotAmounts();
		listener.onChipsSet(l);
		// collectPotAmounts is never empty, so this is at least 0. For example, three pots give 2.
		lastIndex = l.size() - 1;
		updateAll();
	}

	@Override
	public boolean isActive()
	{
		return true;
	}

	public void onEvent(HandEvent event)
	{
		if (event.getType() == HandEventType.DEAD_BET_ON_TABLE_UPDATED) {
			listener.onChipsSet(collectPotAmounts());
		} else if (event.getType() == HandEventType.CAN_ONLY_BE_CLOSED_STATUS) {
			tearDown();
		} else if (event.getType() == HandEventType.HAND_FINISHED) {
			lastIndex = 0;
		}
	}

	public void onStatesMerged(CardList list)
	{
	}

	public void onSeatChanged(
			SeatIndex originIndex,
			Credits originAmount,
			int destinationRowIndex,
			Credits destinationAmount)
	{
		listener.onChipMoved(
				toViewSeatIndex(originIndex),
				originAmount,
				destinationRowIndex,
				destinationAmount);
	}

	public void onSeatUpdate(SeatIndex index)
	{
	}

	public void onReset()
	{
		listener.onShow();
	}

	void updateChip(SeatIndex index, Credits value)
	{
		listener.onChipSet(toViewSeatIndex(index), value);
	}

	/**
	 * A rotation change triggers a full reset, which maps every seat through toViewSeatIndex
	 * again.
	 */
	public void onFocus(TableEventNotice e)
	{
		if (e.getEvent() == TableEvent.ROTATION_CHANGED) {
			reset();
		}
	}

	private void updateAll()
	{
		for (SeatIndex index : SeatIndex.values()) {
			updateChip(index, getTableState().getSeat(index).getPlayer().getBet());
		}
	}

	/**
	 * Falls back to the single dead bet when there are no pots, so the list always has at least
	 * one entry.
	 */
	private List collectPotAmounts()
	{
		List list = new ArrayList();
		Table state = getTableState();
		if (state.getPotList().isEmpty()) {
			list.add(state.getDeadBet());
		} else {
			list.addAll(state.getPotList());
		}
		return list;
	}
}
