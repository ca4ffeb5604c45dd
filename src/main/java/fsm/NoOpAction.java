/*
 * Does nothing when run; used for transitions that are given no action.
 */
package fsm;

public class NoOpAction implements Action {
    public NoOpAction() {
    }

    public void execute() {
    }
}
