package app.action;

import app.betting.BettingOptions;
import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.AbstractTableContext;
import app.client2.Tournament2;
import app.convert.HandIdConverter;
import app.i18n.CreditsFactory;
import messages.PlayerTurnIndication;
import time.Clock;

/**
 * Interprets a request for action from the server, notifies the change listeners and
 * the action listeners of the betting options. 
 */
public class PotDistributionAction extends TableHandlerBase
{
	private PlayerTurnIndication request;
	private CreditsFactory creditsFactory;
	private final Clock clock;
	
	/**
	 * @param request Encapsulates the action request
	 * @param state Packages relevant table and deck data
	 * @param clock Supplies the current time for the deadline
	 */
    public PotDistributionAction(PlayerTurnIndication request, GameModel state, Clock clock)
    {
	    super(state);
	    this.request = request;
	    this.clock = clock;
	}

	@Override
	public void execute() 
	{
		Table table = this.getTable(this.request);
		AbstractTableContext base = table.getGame();
    	// Tournaments take their amounts from the tournament builder, all other games from the
    	// settings policy. The builder and the converter share this factory, so every amount uses
    	// the same units.
    	if (base.isActive())
    	{
    		Tournament2 state = (Tournament2) base;
    		this.creditsFactory = state.getTournamentBuilder();
    	}
    	else
    		this.creditsFactory = base.getSettingsPolicy();
    	
    	PotResultBuilder builder = new PotResultBuilder(this.creditsFactory);
		HandIdConverter converter = new HandIdConverter(this.creditsFactory);
    	// The same minimum and maximum are passed for both pairs of bounds.
    	BettingOptions options = builder.buildBettingOptions(table, 
    	    this.request.getMinBetOrRaise(),
    	    this.request.getMaxBetOrRaise(),
    	    this.request.getMinBetOrRaise(),
    	    this.request.getMaxBetOrRaise(),
    	    this.request.getCallAmount(),
    	    this.request.getOptions(),
    	    converter.convertCredits(this.request.getCurrentBet()));
    	
    	// The options are built before the change listeners are notified, so they reflect the pot as
    	// it stood when the message arrived.
    	table.getChangeListeners().onTurnToAct();
    	// The deadline counts from the moment the message is handled, not from when it was sent.
    	Deadline deadline = new Deadline(this.request.getTimeAllowed().intValue(), this.clock);
    	table.getActionListeners().onEvent(deadline, options);
	}
}
