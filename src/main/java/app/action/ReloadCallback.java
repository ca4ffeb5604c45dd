/*
 * Flushes the reload task owner's pending rows; posted by ReloadTask through invokeLater.
 */
package app.action;

class ReloadCallback implements Runnable
{
	final ReloadTask task;
	
	ReloadCallback(ReloadTask task)
	{
		this.task = task;
	}
	
	public void run()
	{
		this.task.owner.flushPending();
	}
}
