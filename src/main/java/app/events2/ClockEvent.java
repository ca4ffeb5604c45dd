/*
 * Event carrying a start time and an end time as longs. No getters are shown, so only this class
 * reads them.
 */
package app.events2;

import messaging.BaseEvent;

public class ClockEvent extends BaseEvent {

    private long startTime;
    private long endTime;

    public ClockEvent(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
