/*
 * Holds a current state and a table from each state to its outgoing transitions keyed by symbol,
 * where each transition names a target and an action. addTransition fills the table, and
 * handleEvent follows one entry and runs its action between the listener's taken and completed
 * callbacks. States and symbols are plain objects matched by equals and hashCode.
 */
package fsm;

import app.error.ConnectionException;
import app.error.TimeoutException;

import java.util.HashMap;
import java.util.Map;

public class StateMachine {
    /**
     * Maps each source state to its own HashMap from symbol to Transition.
     */
    private final Map transitions = new HashMap();
    private Object currentState;
    private final TransitionListener listener;

    public StateMachine(final Object initialState) {
        this(initialState, new NullTransitionListener());
    }

    public StateMachine(final Object initialState, final TransitionListener listener) {
        transitions.put(initialState, new HashMap());
        currentState = initialState;
        this.listener = listener;
    }

    public void addTransition(final Object sourceState, final Object symbol, final Object targetState, final Action action) {
        // Reported before the duplicate check, so the listener also hears of transitions that are
        // then rejected.
        listener.onTransitionRegistered(sourceState, targetState, symbol);
        // A second transition for the same state and symbol is refused, and the table stays
        // unchanged: TimeoutException if the target equals the existing one, ConnectionException
        // otherwise.
        if (hasTransition(sourceState, symbol)) {
            if (targetOf(sourceState, symbol).equals(targetState)) {
                throw new TimeoutException();
            } else {
                throw new ConnectionException();
            }
        }
        final Map outgoing = transitionsFor(sourceState);
        outgoing.put(symbol, new Transition(this, targetState, action));
        // Needed because transitionsFor hands back a fresh, unstored map for a state seen for the
        // first time.
        transitions.put(sourceState, outgoing);
    }

    public void addTransition(final Object sourceState, final Object symbol, final Object targetState) {
        addTransition(sourceState, symbol, targetState, new NoOpAction());
    }

    /**
     * Self-loop form; a third argument statically typed as Action selects this overload over the
     * target-state one.
     */
    public void addTransition(final Object state, final Object symbol, final Action action) {
        addTransition(state, symbol, state, action);
    }

    public void addTransition(final Object state, final Object symbol) {
        addTransition(state, symbol, state);
    }

    public boolean handleEvent(final Object symbol) {
        if (hasTransition(currentState, symbol)) {
            final Object sourceState = currentState;
            // The state changes before the action runs, so the action sees the new state through
            // getState.
            currentState = targetOf(sourceState, symbol);
            final Action action = actionOf(sourceState, symbol);
            listener.onTransitionTaken(sourceState, currentState, symbol);
            action.execute();
            listener.onTransitionCompleted(sourceState, currentState, symbol);
            // A self-loop runs its action yet returns false, because the state is unchanged.
            return !sourceState.equals(currentState);
        }
        listener.onUnexpectedEvent(currentState, symbol);
        return false;
    }

    public Object getState() {
        return currentState;
    }

    private Map transitionsFor(final Object state) {
        final Map candidate = (Map) transitions.get(state);
        if (candidate == null) {
            return new HashMap();
        }
        return candidate;
    }

    private boolean hasTransition(final Object state, final Object symbol) {
        return findTransition(state, symbol) != null;
    }

    private Transition findTransition(final Object state, final Object symbol) {
        return (Transition) transitionsFor(state).get(symbol);
    }

    private Object targetOf(final Object state, final Object symbol) {
        return findTransition(state, symbol).getTarget();
    }

    private Action actionOf(final Object state, final Object symbol) {
        return findTransition(state, symbol).getAction();
    }
}
