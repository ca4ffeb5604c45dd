package app.layout3;

import app.events5.HandEvent;

import java.awt.event.ActionEvent;

/**
 * A seat update timer that ignores all events.
 *
 * @see SeatUpdateTimer#NO_OP
 */
final class NoOpSeatTracker extends SeatUpdateTimer
{

    NoOpSeatTracker()
    {
        // The no-argument constructor creates no timer or lists and registers for no hand events.
        super();
    }

    @Override
    public void addListener(SeatListener listener)
    { /* no-op */ }

    @Override
    public void actionPerformed(ActionEvent e)
    { /* no-op */ }

    @Override
    public void onEvent(HandEvent event)
    { /* no-op */ }

}
