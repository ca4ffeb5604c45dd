/*
 * Supplies a user name and a text value for chat user events.
 */
package app.chat3;

public interface ChatCredentials {

    String getUserName();

    String getText();

}
