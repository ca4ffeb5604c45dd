/*
 * Join callback that ignores both text and close; used when no join is active.
 */
package chat;

import app.chat3.ChatCallback;

class NoOpChannelListener implements ChatCallback {
    public void onMessage(String text) {
    }

    public void onClosed() {
    }
}
