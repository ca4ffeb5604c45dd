package app.action;

import app.client2.BreakRule;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;
import app.events5.TournamentEventType;
import app.model.LevelSchedule;
import app.model.LevelUpRule;
import app.protocol.messages.PartitionStarted;
import app.tournament.TableInfo;
import events.StateListener;
import game.rules.AddonInfo;
import game.rules.RebuyInfo;
import time.Clock;
import time.Timestamp;
import tournament.model.TournamentStatus;

import java.util.List;

/**
 * Interprets a game protocol message and reacts to the incoming data.
 *
 */
public class TournamentStartAction extends TournamentHandlerBase
{
	private PartitionStarted request;
	private final StateListener callback;
	private final Clock clock;
	
	/**
	 * @param message Encapsulates initial information about a tournament launch
	 * @param sink Accepts table state updates
	 * @param state Defines the game state in internal terms
	 * @param clock Supplies the current time
	 */
	public TournamentStartAction(PartitionStarted message, StateListener sink, GameModel state, Clock clock)
	{
		super(state);
		this.request = message;
		this.callback = sink;
		this.clock = clock;
	}
	
	/**
	 * <p>Interprets a game request protocol message and reacts to the incoming data.
	 * </p>
	 * Handles tournament start up. More specifically, initializes addon policy, level schedule, 
	 * breaks, rebuy policy, seating data, etc.
	 */
	@Override
    public void execute()
    {
    	Tournament2 state = this.getTournamentTable(this.request);
    	// Marks the tournament as running before any schedules are applied.
    	state.setState(TournamentStatus.RUNNING);
    	state.setStartTime(0L);
    	
    	state.setFinishing(true);
    	// The start time comes from the injected clock, which keeps the time testable.
    	state.setActualStart(new Timestamp(this.clock.currentMillis()));

    	// the average stack
    	state.setAverageStack(state.getTournamentBuilder().create(this.request.getAverageStack()));
    	
    	// synchronize levels, breaks, rebuy and addon policies and tables
    	this.applyBlindBonus(state);
    	// Break times are set only when a break schedule exists.
    	this.applyTimeBank(state);
    	this.resetActionFlags(state);
    	this.settleBet(state);
    	this.applyStateUpdates(state);
    	// Timers start only after levels, breaks, rebuy and addon settings and tables are in
    	// place.
    	state.startTimers();
    	if (state.isAddonAllowed())
    	{
    		// The pending flag is set before the callback, so a table that is opened or already
    		// pending is never requested twice.
    		Table table = state.findTable(state.getActiveSeat());
    		if (!table.isOpened() && !table.isPendingOpen())
	        {
    			table.setPendingOpen(true);
	            this.callback.onUpdate(state.getActiveSeat(), true, state.getSeating().getNumber(), null);
	        }
    	}
    	
    	// The start event is fired before the general change notification.
    	state.fireEvent(TournamentEventType.TOURNAMENT_STARTED);
    	state.fireGeneralChange();
    }
    
    /**
     * An addon policy equal to NONE is left untouched.
     */
    private void settleBet(Tournament2 state)
    {
    	// the remaining addon time starts with the used time of the policy
    	if (!state.getAddonPolicy().equals(AddonInfo.NONE))
    		state.getAddonPolicy().setTimeLeft(state.getAddonPolicy().getTimeUsed());	
    }
    
    private void applyBlindBonus(Tournament2 state)
    {
    	LevelSchedule level = state.getLevelStructure();
    	if (level != null)
    	{
    		LevelUpRule raise = level.getLevelUp();
    		// Only level-up rules of type 1 set an addon end; other types leave it unchanged.
    		if (raise.getType() == 1)
    		{
    			state.setNextLevelTime(new Timestamp(this.clock.now().getMillis() + raise.getLength()));
    			state.setAddonEnd(raise.getLength());
    		}
    	}
    }

    private void applyTimeBank(Tournament2 state)
    {
    	if (state.hasBreakSchedule())
    	{
    		BreakRule breakDef = state.getBreakSchedule();
    		state.setLateRegChips(new Timestamp(this.clock.now().getMillis() +  breakDef.getEndTime()));
    		state.setRebuyChipsMax(new Timestamp(
    			this.clock.now().getMillis() + breakDef.getStartTime() + breakDef.getEndTime()));
    	}
    }
    
    /**
     * An EMPTY rebuy policy is left untouched; otherwise the period opens and the rebuys left
     * reset to the full quota.
     */
    private void resetActionFlags(Tournament2 state)
    {
    	if (!state.getRebuyPolicy().equals(RebuyInfo.EMPTY))
    	{
    		state.getRebuyPolicy().setPeriodStarted(true);
    		state.getRebuyPolicy().setPeriodEnded(false);
    		state.getRebuyPolicy().setRebuysLeft(state.getRebuyPolicy().getRebuysLeft());

    	}
    }
    
    /**
     * Each table info creates the table if it is missing, then updates it.
     */
    private void applyStateUpdates(Tournament2 match)
    {
    	for (TableInfo info: (List<TableInfo>) this.request.getTableInfos())
    		SeatUpdater.applySeatUpdate(match, info.getTableKey(), info.getTableInfo());
    }
}
