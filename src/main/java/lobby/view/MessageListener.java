/*
 * Single callback that receives a message string to display.
 */
package lobby.view;

public interface MessageListener {

    public void showMessage(String message);

}
