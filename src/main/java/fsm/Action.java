package fsm;

/**
 * The work run by StateMachine when a transition is taken, after the state has switched.
 */
public interface Action {
    void execute();
}
