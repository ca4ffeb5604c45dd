/*
 * Builds lobby rows from the session's bet, call and raise registries and stores them in the
 * owning task's pending arrays. The rows are then post-processed with the session's subscription.
 * A callback is posted to the Swing event thread to flush them.
 */
package app.action;

import app.lobby3.LobbyRow;
import lobby4.LobbySubscription;
import app.lobby5.LobbyId;
import app.property.PropertyRegistry;
import ui.presenter.ComponentFactory;

import java.util.List;

import javax.swing.SwingUtilities;

class ReloadTask implements Runnable
{
	final PotDistributeTask owner;
	
	ReloadTask(PotDistributeTask owner)
	{
		this.owner = owner;
	}
	
	public void run() 
	{
		LobbyId table = this.owner.session.getLobbyId();
		LobbySubscription active = this.owner.session.getLogo();
		List<PropertyRegistry> bets = this.owner.session.getBets();
		List<PropertyRegistry> calls = this.owner.session.getCalls();
		List<PropertyRegistry> raises = this.owner.session.getRaises();
		
		// convert each entry into a row
		ComponentFactory factory = new ComponentFactory(table);
		// Each array is sized to its registry list, so an empty list gives an empty array rather
		// than null.
		this.owner.pendingBets = new LobbyRow[bets.size()];
		this.owner.pendingCalls = new LobbyRow[calls.size()];
		this.owner.pendingRaises = new LobbyRow[raises.size()];
		
		for (int i = 0; i < bets.size(); i++)
			this.owner.pendingBets[i] = factory.create(bets.get(i));

		for (int i = 0; i < calls.size(); i++)
			this.owner.pendingCalls[i] = factory.create(calls.get(i));
		
		for (int i = 0; i < raises.size(); i++)
			this.owner.pendingRaises[i] = factory.create(raises.get(i));
		
		// post-process the rows with the subscription and flush them on the event thread
		this.owner.pendingBets = this.owner.applyToEach(this.owner.pendingBets, active);
		this.owner.pendingCalls = this.owner.applyToEach(this.owner.pendingCalls, active);
		this.owner.pendingRaises = this.owner.applyToEach(this.owner.pendingRaises, active);
		
		// The arrays are assigned before the callback is posted, so flushPending reads these rows;
		// nothing is posted when the owner reports no pending rows.
		if (this.owner.hasPending())
			SwingUtilities.invokeLater(new ReloadCallback(this));
	}
}
