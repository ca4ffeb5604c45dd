/*
 * Callbacks that a StateMachine makes on registration, on each taken and completed transition, and
 * for events with no matching transition.
 */
package fsm;

public interface TransitionListener {
    void onUnexpectedEvent(Object currentState, Object event);

    void onTransitionRegistered(Object sourceState, Object targetState, Object symbol);

    void onTransitionTaken(Object sourceState, Object targetState, Object symbol);

    void onTransitionCompleted(Object sourceState, Object targetState, Object symbol);
}
