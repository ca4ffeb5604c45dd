/*
 * Ignores normal transitions but turns any unexpected event into an AssertionError, which escapes
 * from handleEvent before it can return false and leaves the state unchanged.
 */
package fsm;

public class ThrowingTransitionListener implements TransitionListener {
    public void onTransitionRegistered(final Object sourceState, final Object targetState, final Object symbol) {
    }

    public void onTransitionTaken(final Object sourceState, final Object targetState, final Object symbol) {
    }

    public void onTransitionCompleted(final Object sourceState, final Object targetState, final Object symbol) {
    }

    public void onUnexpectedEvent(final Object currentState, final Object event) {
        throw new AssertionError(
                "The state machine does not allow unspecified transition (State, Symbol) : ("
                        + currentState + ", " + event + ")");
    }
}
