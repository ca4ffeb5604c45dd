package app.milania;

import app.client2.Table;
import handlers.ChangeHandler;
import progress.LoadingPanel;

/**
 * Closes the loading panel and disables the table heartbeat, if any, on release.
 */
public class SessionReleaser
implements ChangeHandler
{
	public SessionReleaser(LoadingPanel session, Table heartbeat)
	{
		this.session = session;
		this.heartbeat = heartbeat;
	}

	/**
	 * The panel is always closed; heartbeat may be null, in which case only the panel is closed.
	 */
	@Override
	public void handle()
	{
		this.session.close();
		if (this.heartbeat != null)
		{
			this.heartbeat.setPendingOpen(false);
		}
	}
	private LoadingPanel session;
	private Table heartbeat;
}
