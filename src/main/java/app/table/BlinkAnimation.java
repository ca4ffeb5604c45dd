/*
 * Timer listener that pulses one seat's alpha up and down in 0.05 steps, one step per tick.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BlinkAnimation implements ActionListener {
    
    // Implementation detail
    float baseValue;
    float value;
    int step;
    int maxStep;
    int direction; // -1 or +1
    final int seatIndex;
    final TablePanel owner;
    
    BlinkAnimation ( TablePanel owner, int seat ) {
        this.owner = owner;
        this.seatIndex = seat;
        this.baseValue = 0.00f;
        this.value = 0.00f;
        this.step = 0;
        this.maxStep = 14;
        this.direction = 1;
    }

    public void actionPerformed ( ActionEvent e ) {
        // Alpha rises from 0.0 at step 0 to 0.75 at step 15, because direction flips only after
        // step passes maxStep, then falls back to 0.0 and repeats.
        value = baseValue + (float) step * 0.05f;
        owner.seats [ seatIndex ].setAlpha ( value );
        step += direction;
        if ( step > maxStep ) {
            direction = -1;
        } else if ( step < 0 ) {
            direction = 1;
            step = 0;
        }
    }
}
