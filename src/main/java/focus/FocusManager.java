package focus;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import app.game2.TableContext;
import app.log.Logger2;
import app.preferences.UserPreferences;
import app.sessions.SessionId;

/**
 * Utility for tracking focus requests. This takes into account all the various
 * scenarios under which sessions might request focus, lose focus, need focus,
 * or cancel focus requests. It also provides the ability to later ask if a
 * session is still interested in focus.
 * 
 */
public class FocusManager implements FocusManagement
{

    /**
     * The entry that holds focus, or null. The methods below keep it out of pendingEntries.
     */
    private FocusEntry activeEntry;

    private UserPreferences config;

    private FocusScheduler scheduler;

    /**
     * A set of sessions waiting for focus. Use a set to ensure there cannot be
     * duplicates. Note that we are using a sorted set instead so we can ensure
     * that put put them in a nice order that corresponds to how we wanted to
     * give focus.
     */
    private SortedSet pendingEntries;

    /**
     * Create a new instance..
     * 
     * @param p_config The user preferences deciding whether focus requests are
     *            scheduled.
     * @param p_scheduler The implementation of a scheduling policy used to
     *            determine when to have sessions gain focus.
     */
    public FocusManager(UserPreferences p_config, FocusScheduler p_scheduler)
    {
        config = p_config;
        scheduler = p_scheduler;
        // The TreeSet detects duplicates through the comparator, not equals. Two entries with the
        // same time out count as one, so add drops the second and contains reports true for it.
        pendingEntries = new TreeSet(new FocusEntryComparator());
    }

    /**
     * Request focus for a session sometime in the future. The request is
     * forwarded to the scheduler to actually change the focus. <br>
     * <br>
     * If no other sessions have requested focus, the request is granted
     * immediately. Otherwise, it is "scheduled" for focus pending all other
     * entries.
     * 
     * @param fe The session that would like to receive input focus.
     */
    public void requestFocus(FocusEntry fe)
    {
        logPre("requestFocus: " + fe);
        // The first request becomes active at once. Later ones are queued unless already pending
        // or active. Scheduling depends on focus on action, but the entry becomes active either
        // way.
        if (activeEntry == null)
        {
            /*
             * Only schedule when focus on action is enabled.
             */
            if (config.getFocusOnActionEnabled())
                scheduler.schedule(fe);
            activeEntry = fe;
        }
        else
        {
            /*
             * A client could request focus for itself, so we cannot put it in
             * the pending entries.
             */
            // If the entry is not already there and the entry is not the
            // active entry put it in the pendingEntries set.
            if (!pendingEntries.contains(fe) && !fe.equals(activeEntry))
            {
                addIfNotNull(pendingEntries, fe);
            }
        }
        logPost("requestFocus: ");
    }

    /**
     * Some session/window has lost focus because of something (other than focus
     * based routines provided in this manger).
     * 
     * @param te The session that lost focus.
     */
    public void lostFocus(TableContext te)
    {
        // An unknown session, or one that is only pending, leaves the state unchanged.
        SessionId sessionId = te.getTableId();
        FocusEntry fe = findEntry(sessionId);
        logPre("lostFocus:" + sessionId);
        // The active entry goes back into the queue, so it can be promoted again when another
        // entry's interest is removed.
        if (fe != null && fe.equals(activeEntry))
        {
            addIfNotNull(pendingEntries, fe);
            /* After adding the entry we are not the active entry anymore. */
            activeEntry = null;
        }
        logPost("lostFocus:");
    }

    /**
     * A session has gotten focus. If the focus change is an expected result of
     * the focus manager, then we're fine. If it was unexpected--then just make
     * that session the active.
     * 
     * @param te The session which has focus.
     */
    public void gainedFocus(TableContext te)
    {
        // Focus arriving at the active entry or at an unknown session changes nothing. Otherwise
        // the old active entry is queued and the focused entry, which must come from the queue,
        // takes its place.
        SessionId sessionId = te.getTableId();
        FocusEntry entry = findEntry(sessionId);

        logPre("gainedFocus: " + sessionId);

        // If the active one does not have focus anymore.
        if (entry != null && !entry.equals(activeEntry))
        {
            // Put it in pending.
            addIfNotNull(pendingEntries, activeEntry);
            // No activeEntry since the activeEntry lost focus.
            activeEntry = null;
            // Get from pending entry the one that is now focused.
            if (hasPending(entry))
            // Only do this if the entry is in the pendingEntry.
            {
                // Make it active.
                activeEntry = entry;
                // Remove it from pending.
                pendingEntries.remove(entry);
            }
        }
        logPost("gainedFocus: ");
    }

    /**
     * Add the given object to the list if it is not NULL.
     * 
     * @param set the set to add object to
     * @param o the object to possibly add
     */
    void addIfNotNull(SortedSet set, FocusEntry o)
    {
        // Null is skipped because activeEntry may be null here, and the comparator would call
        // getTimeOut on it.
        if (o != null)
            set.add(o);
    }

    /**
     * Find a known entry based on its contained session ID. This method is
     * O(n).
     * 
     * @param sessionId the key of the entry to find
     * @return the entry in the queue with the expected ID. Otherwise, NULL if
     *         no such entry exists.
     */
    private FocusEntry findEntry(SessionId sessionId)
    {
        // Linear scan: the set is ordered by time out, not by session, so no keyed lookup is
        // possible.
        if (activeEntry != null && activeEntry.matches(sessionId))
            return activeEntry;
        // Not the activeEntry check the pendingEntries for
        // a matching entry.
        Iterator iter = pendingEntries.iterator();
        while (iter.hasNext())
        {
            FocusEntry tmp = (FocusEntry) iter.next();
            if (tmp.matches(sessionId))
                return tmp;
        }
        return null;
    }

    /**
     * Remove the focus request made by the given session. The default
     * assumption is that the session no longer wants focus. <br>
     * <br>
     * If the session is the active focused window, the next pending entry
     * becomes active.
     * 
     * @param sessionId the session removing interest in focus
     */
    public void removeFocusInterest(SessionId sessionId)
    {
        // For an unknown session nothing changes and nothing is scheduled.
        FocusEntry fe = findEntry(sessionId);

        logPre("removeFocusInterest: " + fe);

        if (fe == null)
            return;

        // Removing the active entry promotes the pending entry with the smallest time out. If the
        // queue is empty, the method returns without scheduling.
        if (fe.equals(activeEntry))
        {
            if (pendingEntries.isEmpty())
            {
                activeEntry = null;
                return;
            }
            else
            {
                activeEntry = ((FocusEntry) pendingEntries.first());
                pendingEntries.remove(activeEntry);
            }
        }
        else if (activeEntry == null && !pendingEntries.isEmpty())
        {
            // With no active entry, the entry leaves the queue and the earliest remaining one is
            // promoted.
            pendingEntries.remove(fe);
            if (!pendingEntries.isEmpty())
            {
                activeEntry = ((FocusEntry) pendingEntries.first());
                pendingEntries.remove(activeEntry);
            }
        }
        else if (activeEntry != null)
        {
            // With another entry active, only the queue shrinks; that active entry is scheduled
            // again below.
            pendingEntries.remove(fe);
        }

        /*
         * Schedule the active here, else the active does not get to request
         * focus.
         */
        if (activeEntry != null && config.getFocusOnActionEnabled())
            scheduler.schedule(activeEntry);

        logPost("removeFocusInterest");
    }

    /**
     * Determine whether a session is currently queued up for focus.
     * 
     * @param fe the entry to find in the queue
     * @return boolean flag indicating whether the session has a pending focus
     *         request.
     */
    public boolean hasPending(FocusEntry fe)
    {
        // Membership goes through the time-out comparator, so an entry with the same time out as a
        // queued one also returns true.
        return pendingEntries.contains(fe);
    }

    /**
     * This is only for debug statements.
     * 
     * @param entry
     */
    private void logPre(String entry)
    {
        // Returns before dump builds a listing of every pending entry.
        if (!Logger2.isDebugEnabled(this))
            return;

        dump("\n^^^^^^^^^^^^^^^^^^^^^^^^\n pre-" + entry);
    }

    /**
     * This is only for debug statements.
     */
    private void logPost(String entry)
    {
        if (!Logger2.isDebugEnabled(this))
            return;

        dump("post-" + entry + "\n -----------------------\n");
    }

    private void dump(String p_entry)
    {
        if (!Logger2.isDebugEnabled(this))
            return;

        // Lists the active entry, then the pending entries in time-out order, one per line.
        String s = "\nFocusmanager dump:\n" + p_entry + "\nACTIVE: "
                + activeEntry + "\n";
        StringBuffer b = new StringBuffer();
        b.append(s);
        Iterator i = pendingEntries.iterator();
        while (i.hasNext())
        {
            FocusEntry z = (FocusEntry) i.next();
            b.append(z);
            b.append("\n");
        }
        Logger2.getInstance().debug(this, b.toString());
    }
}
