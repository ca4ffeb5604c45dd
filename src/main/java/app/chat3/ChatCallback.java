/*
 * Callback with a string-message hook and a closing hook, delivered through onCallbackEvent.
 */
package app.chat3;

public interface ChatCallback {

    void onMessage(String msg);

    void onClosed();
}
