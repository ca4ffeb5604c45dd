/*
 * Callback with a single tick action, implemented by both dialog presenters.
 */
package app.rebuy;

public interface Tickable {
    void tick();
}
