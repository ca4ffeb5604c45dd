/*
 * Ignores every callback; the one-argument StateMachine constructor uses it, so an unexpected
 * event there only makes handleEvent return false.
 */
package fsm;

class NullTransitionListener implements TransitionListener {
    public void onTransitionRegistered(final Object sourceState, final Object targetState, final Object symbol) {
    }

    public void onTransitionTaken(final Object sourceState, final Object targetState, final Object symbol) {
    }

    public void onTransitionCompleted(final Object sourceState, final Object targetState, final Object symbol) {
    }

    public void onUnexpectedEvent(final Object currentState, final Object event) {
    }
}
