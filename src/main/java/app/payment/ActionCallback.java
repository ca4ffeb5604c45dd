/*
 * Callback interface with a single no-argument method, invoke, that runs an action.
 */
package app.payment;

public interface ActionCallback {
    void invoke();
}
