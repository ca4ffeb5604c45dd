/*
 * Pairs the target state and the action for one table entry, and also holds the StateMachine it
 * belongs to.
 */
package fsm;

class Transition {
    private final Object targetState;
    private final Action action;
    final StateMachine owner;

    public Transition(final StateMachine owner, final Object targetState, final Action action) {
        this.owner = owner;
        this.targetState = targetState;
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public Object getTarget() {
        return targetState;
    }
}
