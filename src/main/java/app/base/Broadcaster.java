/*
 * An action handler that also lets handlers be added and removed.
 */
package app.base;

public interface Broadcaster extends ActionHandler {

    void addListener(ActionHandler handler);

    void removeListener(ActionHandler handler);

    void onAction(String key);

}
