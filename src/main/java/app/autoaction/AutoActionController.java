/*
 * Routes appended events according to an application settings flag, using a state machine whose
 * current state is itself the EventLog in use. Until a flag arrives, events are queued. The first
 * true flag flushes the queue to the handler and then forwards events live, while a false flag
 * discards events from then on. No transition returns to the queue, so queued events are delivered
 * once, or never if false comes first.
 */
package app.autoaction;

import messaging.EventBus;
import messaging.EventListener2;
import messaging.SettingsHolder;
import app.events3.EventHandler;
import app.item.FlagValue;
import app.sessions.SessionId;
import data.history.EventLog;
import data.history.TimestampedEvent;
import fsm.StateMachine;

public class AutoActionController implements EventListener2, EventLog {

    private StateMachine machine;

    public AutoActionController(EventHandler eventHandler) {
        ActionQueue queue = new ActionQueue(eventHandler);
        ActionForwarder forwarder = new ActionForwarder(eventHandler);
        NullActionHandler nullHandler = new NullActionHandler();

        // Starts by queueing; false drops events, true forwards them (the queue is flushed on the first switch).
        machine = new StateMachine(queue);
        machine.addTransition(queue, Boolean.FALSE, nullHandler);
        machine.addTransition(queue, Boolean.TRUE, forwarder, new FlushCallback(this, queue));
        machine.addTransition(forwarder, Boolean.FALSE, nullHandler);
        machine.addTransition(nullHandler, Boolean.TRUE, forwarder);
    }

    /**
     * The flag's value is the event the machine transitions on.
     */
    public void applySettings(FlagValue flag) {
        machine.handleEvent(flag.getFlag());
    }

    /**
     * Delegates to whichever EventLog the machine is in, so every state added to it must implement
     * EventLog.
     */
    @Override
    public void append(TimestampedEvent event) {
        ((EventLog)machine.getState()).append(event);
    }

    /**
     * Registers for settings under the application session id.
     */
    public void bindView(EventBus eventBus) {
        eventBus.register(new SettingsHolder(SessionId.application()), this);
    }
}
