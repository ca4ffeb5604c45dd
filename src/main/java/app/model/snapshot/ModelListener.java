package app.model.snapshot;

/**
 * Observer van ModelHolder.
 */
public interface ModelListener
	{
	/*------------------------------------------------------------------------------------------------*/
	public void onModelChanged(long id);
	/*------------------------------------------------------------------------------------------------*/
	}
