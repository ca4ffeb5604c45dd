package app.chips;

import java.awt.Point;

/**
 * Finish action of a settled move: hides the moved stack and puts it back on its start point, so
 * the next move starts from there.
 */
class HidePlayerMove implements Runnable
{
	final ChipAnimator2 owner;
	final ChipView view;
	final Point home;

	HidePlayerMove(ChipAnimator2 owner, ChipView view, Point home)
	{
		this.owner = owner;
		this.view = view;
		this.home = home;
	}

	public void run()
	{
		view.setVisible(false);
		view.setLocation(home);
	}
}
