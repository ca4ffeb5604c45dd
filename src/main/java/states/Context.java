/*
 * Host of the states: begins work, writes values and swaps the current state.
 */
package states;

public interface Context {
    void begin();
    void write(String value);
    void setState(State state);
}
