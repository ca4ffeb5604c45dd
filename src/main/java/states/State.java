/*
 * One step of the write state machine: an entry action and value handling.
 */
package states;

public interface State {
    void enter();
    void apply(String value);
}
