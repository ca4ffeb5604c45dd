/*
 * Ignores every chat event, for callers that need a listener with no effect.
 */
package app.chat4;

public class NoOpChatListener implements ChatEventListener {

    public void onConnect() {
    }

    public void onOpenChat(String userName) {
    }

    public void onInput(String input) {
    }

    public void onCloseChat(String userName) {
    }
}
