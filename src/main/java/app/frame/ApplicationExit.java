/*
 * Ends the program when handled: it calls EdtGuard.checkEdt(), stops and then shuts down the
 * client, and exits the JVM with status zero.
 */
package app.frame;

import app.client.GameClient;
import app.client2.EdtGuard;
import handlers.ChangeHandler;

public class ApplicationExit implements ChangeHandler
{
    private GameClient application;

    public ApplicationExit(GameClient p_application)
    {
        application = p_application;
    }

    public void handle()
    {
        EdtGuard.checkEdt();
        application.stop();
        application.shutdown();
        System.exit(0);
    }
}
