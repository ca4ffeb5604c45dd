/*
 * A ModelListener that logs a warning with the changed id each time it is notified.
 */
package app.model.snapshot;

import app.log.Logger2;

public class LoggingModelListener implements ModelListener
	{
/*------------------------------------------------------------------------------------------------*/
		public void onModelChanged(long id)
/*------------------------------------------------------------------------------------------------*/
			{
				Logger2.getInstance().warn("modelchanged not yet implemented. descriptor: " + id);
			}
	}
