package app.layout3;

import app.card.CardList;
import app.client2.Table;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.game2.TableContext;
import app.i18n.Credits;
import app.pot.PotPayoutInfo;
import app.records.SeatIndex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.swing.Timer;

/**
 * This timing class is the clock that drives the award of players' winnings.
 *
 * It does this by listening for HandEvents, and on a HAND_FINISHED event with
 * pending payouts it starts an internal swing Timer.
 * Each tick of this timer pays out the next batch of payouts obtained
 * during the HAND_FINISHED event, until all of them are used up.
 * Registered SeatListeners are notified of each step.
 */
public class SeatUpdateTimer implements ActionListener, HandEventListener
{
    /**
     * A singleton instance of the class that will not respond to any events or
     * supply any update information.
     */
    public static final SeatUpdateTimer NO_OP = new NoOpSeatTracker();
    
    /** The timer itself */
    private Timer timer;
    
    /** The payouts still to be made */
    private Queue pendingChanges;
    
    /** The current amount of each pot */
    private List seatStates;
    
    /** The payouts made on the previous tick */
    private List lastBatch;
    
    /** A list of active seat listeners */
    private List listeners;
    
    /** A reference to the active table, used to obtain pot and event queue */
    private TableContext table;

    /**
     * Default constructor. Establishes internal timer and registers
     * listener with model.
     *
     * @param tableContext the active game context.
     */
    public SeatUpdateTimer(TableContext tableContext)
    {
        this.table = tableContext;
        // The first tick comes 1150 ms after start, then one tick every 650 ms; each tick pays out
        // one batch.
        this.timer = new Timer(650, this);
        this.timer.setInitialDelay(1150);
        
        this.listeners = new ArrayList();
        this.pendingChanges = new LinkedList();
        this.seatStates = new ArrayList();
        // Starts empty so the first tick has no previous batch to report.
        this.lastBatch = Collections.emptyList();

        // Registration happens during construction, so dispose must be called to unregister from
        // the table model.
        registerListener();
    }
    
    /**
     * Constructor used only by the NoOpSeatTracker.
     */
    SeatUpdateTimer() 
    {}
    /**
     * Register for handEvent.
     */
    private void registerListener()
    {
        getTableModel().addListener(this);
    }
    /**
     * Unregister for handEvent.
     */
    private void unregisterListener()
    {
        getTableModel().removeListener(this);
    }
    /**
     * Add a listener to the timer list.
     *
     * @param l the listener to add.
     */
    public void addListener(SeatListener l)
    {
        listeners.add(l);
    }
    /**
     * Unregisters from hand events, removes all listeners
     * and stops this class' timer.
     */
    public void dispose()
    {
        unregisterListener();
        listeners.clear();
        // Listeners are cleared before the timer stops, so any later tick notifies no one.
        timer.stop();
    }

    /*******************************************************************************
     * Main Logic
     *******************************************************************************/
    /***
     * Executed on each tick of the internal timer. 
     * Pays out the pending payouts in batches.
     */
    public void actionPerformed(ActionEvent e)
    {
        //Reset all last changes
        if (!lastBatch.isEmpty())
        {
            // Seats paid on the previous tick are reported before the next batch is drawn, one
            // tick after their payout.
            notifyLastBatch();
        }

        lastBatch = Collections.emptyList();

        //batches remain
        if (!pendingChanges.isEmpty() && !seatStates.isEmpty())
        {
            // A batch is drawn only while pot amounts are known; pending payouts with no pot
            // amounts end the hand instead.
            List batch = pollSeatBatch();
            // Kept so the next tick can report each of these seats through onSeatUpdate.
            lastBatch = new ArrayList(batch);

            CardList merged = combineStates(batch);
            // The merged hand is sent before the per-seat amounts of the same batch.
            notifyStates(merged);
            //Carry out updates and notify.
            applyBatch(batch);
        }
        else
        {
            // Reached once the queue is empty or no pot amounts were received; stops the timer and
            // resets listeners.
            onHandComplete();
        }
    }

    /*******************************************************************************
     * Listeners
     *******************************************************************************/

    /**
     * Listens for important events and sets the state of timer if necessary.
     *
     * @param event
     */
    public void onEvent(HandEvent event)
    {
        // Any other event type is ignored.
        switch (event.getType())
        {
            case HAND_FINISHED:
                onHandFinished();
                break;
            case POT_UPDATED:
                onPotUpdated();
                break;
            case HAND_COMPLETE:
                onHandComplete();
                break;
            default:
                break;
        }
    }

    /**
     * Removes the next batch of payouts: the head of the queue plus any following
     * split pot payouts of the same pot.
     */
    private List pollSeatBatch()
    {
        List seatBatch = new ArrayList();
        // The head is always taken; this is only called with a non-empty queue.
        seatBatch.add(pendingChanges.poll());

        while (!pendingChanges.isEmpty())
        {
            PotPayoutInfo last = (PotPayoutInfo) seatBatch.get(seatBatch.size() - 1);
            PotPayoutInfo next = (PotPayoutInfo) pendingChanges.peek();

            // Only consecutive split payouts of the same pot join a batch, so a non-split payout
            // is always alone. E.g. split payouts for pots 0, 0, 1 give batches [0, 0] and [1].
            if (!last.splitPot || !next.splitPot
                || (next.potIndex != last.potIndex))
            {
                break;
            }

            seatBatch.add(pendingChanges.poll());
        }

        return seatBatch;
    }

    /**
     * Compose a single hand from the subhands currently awarded.
     *
     * @return a collective <code>CardList</code>
     */
    private CardList combineStates(List batch)
    {
        CardList cl = new CardList();

        for (PotPayoutInfo payout : (List<PotPayoutInfo>) batch)
        {
            // Starts from an empty list and unions each payout's winning hand in batch order.
            cl = CardList.union(cl, payout.winningHand);
        }

        return cl;
    }

    /**
     * Notifies all listeners of the combined winning hand.
     *
     */
    private void notifyStates(CardList cl)
    {
        for (SeatListener l : (List<SeatListener>) listeners)
        {
            l.onStatesMerged(cl);
        }
    }

    /**
     * Notifies listeners of each seat paid in the previous batch.
     */
    private void notifyLastBatch()
    {
        for (PotPayoutInfo payout : (List<PotPayoutInfo>) lastBatch)
        {
            notifySeatUpdate(payout.seat);
        }
    }

    /**
     * Pass through the existing seatbatch, updating
     * the pot amounts and notifying listeners.
     *
     */
    private void applyBatch(List seatBatch)
    {
        for (PotPayoutInfo payout : (List<PotPayoutInfo>) seatBatch)
        {
            SeatIndex visSeat = payout.seat;
            int potIndex = payout.potIndex;

            //Offload seat changes
            Credits prizePot = payout.winAmount;
            // The batch is already off the queue, so only later payouts decide whether this pot
            // keeps a balance.
            Credits newSeatValue = resolveSeatState(potIndex, prizePot,
                pendingChanges);
            // potIndex must be a valid position in the pot amounts from the last POT_UPDATED.
            seatStates.set(potIndex, newSeatValue);

            //Now notify seat changes
            notifySeatChanged(visSeat, prizePot, potIndex, newSeatValue);
        }
    }

    /**
     * Returns the pot amount left after paying the prize, or zero if no
     * further payout of this pot is pending.
     */
    private Credits resolveSeatState(int potIndex, Credits prize, Queue changeQueue)
    {
        Credits oldValue = (Credits) seatStates.get(potIndex);

        // Example: pot 100 and prize 40 give 60 if another payout of this pot is still queued,
        // otherwise zero.
        Credits newptValue = oldValue.subtract(prize);
        //Now we decide whether to use the old or new value
        for (PotPayoutInfo pinfo : (Queue<PotPayoutInfo>) changeQueue)
        {
            if (pinfo.potIndex == potIndex)
                return newptValue;
        }

        // The last payout of a pot shows the pot as emptied, whatever the subtraction left.
        return Credits.ZERO;
    }

    /**
     * Notifies all listeners of a change to an amount
     * shown on a seat.
     *
     * @param prize the prize added to the numeric displays
     * @param potIndex the pot this seat represents
     * @param newSeatValue the updated value
     */
    private void notifySeatChanged(SeatIndex seat, Credits prize, int potIndex,
        Credits newSeatValue)
    {
        for (SeatListener l : (List<SeatListener>) listeners)
        {
            // The seat check and pot refresh run once per listener, not once per payout.
            if (table.getTable().isSeatActive(seat))
            {
                table.getTable().getChangeListeners().onPotWon();
            }

            l.onSeatChanged(seat, prize, potIndex, newSeatValue);
        }
    }

    /**
     * Notifies all listeners of an update to the supplied seat.
     */
    private void notifySeatUpdate(SeatIndex seat)
    {
        for (SeatListener l : (List<SeatListener>) listeners)
        {
            l.onSeatUpdate(seat);
        }
    }

    


    /**
     * Notifies all listeners to reset.
     */
    private void notifyReset()
    {
        for (SeatListener l : (List<SeatListener>) listeners)
        {
            l.onReset();
        }
    }

    /***
     * Updates the pot amounts from the table model.
     *
     */
    private void onPotUpdated()
    {
        List pots = getTableModel().getPotList();

        //Block if no pot to be paid out
        if (pots.isEmpty())
            return;

        // An empty pot list keeps the previous amounts; otherwise they are replaced by a copy of
        // the model's list.
        this.seatStates = new ArrayList(pots);
    }

    private void onHandFinished()
    {
        //Find out which seats need to be updated
        Queue eventQueue = table.getTable().getEventQueue();

        //First copy the current PotPayoutInfo objects to the pending changes
        this.pendingChanges = new LinkedList(eventQueue);

        // The copy above discards any payouts still pending; the timer starts only when there is
        // something to pay.
        if (!pendingChanges.isEmpty())
        {
            timer.start();
        }

        //Otherwise we're done
    }

    private void onHandComplete()
    {
        // Does nothing unless the timer is running, so listeners are reset only while a payout
        // sequence is in progress.
        if (timer.isRunning())
        {
            notifyReset();
            // clear and abort
            timer.stop();
            // Pending payouts are kept here; the next HAND_FINISHED replaces them.
            this.seatStates = new ArrayList();
            this.lastBatch = Collections.emptyList();

        }
    }

    private Table getTableModel()
    {
        return table.getTable();
    }
}
