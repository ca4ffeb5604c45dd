/*
 * Change handler that refreshes the wrapped Refreshable each time it is handled.
 */
package ui.command;

import app.sessions.Refreshable;
import handlers.ChangeHandler;

public class ActionAdapter implements ChangeHandler
{
	private Refreshable action;

	public ActionAdapter(Refreshable action)
	{
		this.action = action;
	}

	public void handle()
	{
		action.refresh();
	}
}
