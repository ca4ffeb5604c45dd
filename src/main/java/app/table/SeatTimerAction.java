/*
 * One-shot timer action that ends a seat's blink: it shows the seat, starts its timer, then stops
 * the blink timer it was given.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class SeatTimerAction implements ActionListener {
    
    // Implementation detail
    final int index;
    final Timer timer;
    final TablePanel owner;
    
    SeatTimerAction ( TablePanel owner, int seat, Timer timer ) {
        this.owner = owner;
        this.index = seat;
        this.timer = timer;
    }

    public void actionPerformed ( ActionEvent e ) {
        owner.seats [ index ].showSeat ();
        owner.seats [ index ].startTimer ();
        timer.stop ();
    }
}
