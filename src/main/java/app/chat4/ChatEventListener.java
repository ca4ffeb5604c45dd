/*
 * Callbacks for a chat connection, typed input lines, and opening or closing a chat by login.
 */
package app.chat4;

public interface ChatEventListener {

    void onConnect();

    void onOpenChat(String login);

    void onInput(String line);

    void onCloseChat(String login);
}
