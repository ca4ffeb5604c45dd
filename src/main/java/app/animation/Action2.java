/*
 * Single-method callback interface: implementers put the work to run in execute.
 */
package app.animation;

public interface Action2 {

    void execute();
}
