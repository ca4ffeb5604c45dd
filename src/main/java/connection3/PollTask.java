/*
 * TimerTask whose every run calls connect on the proxy connection given at construction, so a
 * Timer can schedule connection attempts.
 */
package connection3;

import app.game.ProxyConnection;

import java.util.TimerTask;

public class PollTask
    extends TimerTask
{
    private ProxyConnection target;

    public PollTask(ProxyConnection target)
    {
        this.target = target;
    }

    @Override
    public void run()
    {
        target.connect();
    }
}
