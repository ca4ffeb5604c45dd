/*
 * Turns table model callbacks into calls on its TablePlayController, reading and writing the
 * controller's listener and lastIndex fields directly.
 */
package app.chips;

import app.betting.BettingAction;
import app.client2.Player;
import app.i18n.Credits;
import app.listener.NoOpListener;

import java.util.List;

class ChipModelAdapter extends NoOpListener
{
	final TablePlayController owner;

	ChipModelAdapter(TablePlayController owner)
	{
		this.owner = owner;
	}

	@Override
	public void onOpen()
	{
		owner.reset();
	}

	@Override
	public void onListChanged(List modelState)
	{
		// The listener gets the previous lastIndex before it is replaced; for example, a stored 0
		// and a three-pot list call onRowChanged(list, 0) and then store 2, while an empty list
		// stores -1.
		owner.listener.onRowChanged(modelState, owner.lastIndex);
		owner.lastIndex = modelState.size() - 1;
	}

	@Override
	public void onRemoved(Player item, Credits amount)
	{
		owner.listener.onChipUpdated(item, amount);
	}

	@Override
	public void onItemChanged(Player item, Credits amount)
	{
		// The amount argument is ignored. The chip always shows the player's current bet.
		owner.updateChip(
				(item.getSeat().getSeatNumber()),
				item.getBet());
	}

	@Override
	public void onBlindsPosted(Player item, Credits amount, boolean adding, boolean value)
	{
		// As in onItemChanged, the amount and both flags go unused, and the chip shows
		// item.getBet().
		owner.updateChip(
				(item.getSeat().getSeatNumber()),
				item.getBet());
	}

	@Override
	public void onBringInPosted(Player item, Credits amount, boolean cleared, boolean value)
	{
		owner.updateChip(
				(item.getSeat().getSeatNumber()),
				item.getBet());
	}

	@Override
	public void onPlayerAction(Player item, BettingAction action)
	{
		owner.updateChip(
				(item.getSeat().getSeatNumber()),
				item.getBet());
	}
}
