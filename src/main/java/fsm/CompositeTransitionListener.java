/*
 * Broadcasts each state-machine callback to every registered listener in the order they were
 * added, so several listeners can share one StateMachine.
 */
package fsm;

import java.util.ArrayList;
import java.util.List;

public class CompositeTransitionListener implements TransitionListener {
    /**
     * Holds only TransitionListener instances, since addListener is the only way in; a listener
     * added twice is called twice.
     */
    private final List listeners = new ArrayList();

    public CompositeTransitionListener() {
    }

    public void addListener(final TransitionListener listener) {
        listeners.add(listener);
    }

    /**
     * With no listeners each callback does nothing; an exception from one listener ends the loop,
     * so later listeners miss that callback.
     */
    public void onTransitionRegistered(final Object sourceState, final Object targetState, final Object symbol) {
        for (final Object listener1 : listeners) {
            final TransitionListener listener = (TransitionListener) listener1;
            listener.onTransitionRegistered(sourceState, targetState, symbol);
        }
    }

    public void onTransitionTaken(final Object sourceState, final Object targetState, final Object symbol) {
        for (final Object listener1 : listeners) {
            final TransitionListener listener = (TransitionListener) listener1;
            listener.onTransitionTaken(sourceState, targetState, symbol);
        }
    }

    public void onTransitionCompleted(final Object sourceState, final Object targetState, final Object symbol) {
        for (final Object listener1 : listeners) {
            final TransitionListener listener = (TransitionListener) listener1;
            listener.onTransitionCompleted(sourceState, targetState, symbol);
        }
    }

    public void onUnexpectedEvent(final Object currentState, final Object event) {
        for (final Object listener1 : listeners) {
            final TransitionListener listener = (TransitionListener) listener1;
            listener.onUnexpectedEvent(currentState, event);
        }
    }
}
