/*
 * Controller whose close action starts a FrameContainer; setTarget must be called before close,
 * because close dereferences the stored target.
 */
package app.dialog;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.frame.FrameContainer;

public class DialogHandler extends BaseController {

	private FrameContainer target;

	DialogHandler (final VisibilityListener visibilityListener)
	{
		super (visibilityListener);
	}

	public void setTarget (FrameContainer target)
	{
		this.target = target;
	}

	public void close ()
	{
		target.start ();
	}

}
