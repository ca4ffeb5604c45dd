package app.table.dialog;

import app.listener.NoOpListener;
import app.result.BalanceResult;
import app.result.ReserveMoneyOptions;

/**
 * Listens to action panel (reserve, money request)
 * events for the show hand panel.
 */
class OwnerActionListener extends NoOpListener
{
	final ShowHandPanel owner;

	OwnerActionListener(ShowHandPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onSelection(BalanceResult result)
	{
		// Successful balance results leave the panel unchanged. Only failures refresh its actions.
		if (!result.isSuccess())
			owner.updateActions();
	}

	@Override
	public void onOpen()
	{
		owner.updateActions();
	}

	@Override
	public void onEntryAdded(ReserveMoneyOptions options)
	{
		// Receiving reserve options disables the owner panel without refreshing its actions.
		owner.setEnabled(false);
	}
}
