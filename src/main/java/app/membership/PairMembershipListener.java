package app.membership;

import app.tabs.TabSelection;
import app.tabs.TabSelectionListener;
import waitinglist.WaitingListListener;

import java.util.List;

/**
 * event tabselectionchanged, interested if the current or the previous tab is inside the membership
 *
 * if the current tab is part of membership -> enable
 *
 * else disable
 */
public class PairMembershipListener implements TabSelectionListener {

	/** list of members. */
	private List members;
	/** callback. */
	private WaitingListListener callback;

	/**
	 * Constructor.
	 * 
	 * @param members list of members
	 * @param callback callback
	 */
	public PairMembershipListener(List members, WaitingListListener callback) {
		this.members = members;
		this.callback = callback;
	}

	/**
	 * @param sel TabSelection
	 *
	 * @see TabSelectionListener#onSelectionChanged(TabSelection)
	 */
	public void onSelectionChanged(TabSelection sel) {
		// With no previous tab, only landing on a member tab matters: it enables, and anything
		// else does nothing.
		if (!sel.hasPrevious()) {
			if (members.contains(sel.getCurrent())) {
				callback.enable();
			}
		} else {
			// Moving between two tabs outside the membership fires neither callback.
			if (members.contains(sel.getCurrent()) || members.contains(sel.getPrevious())) {
			
				if (members.contains(sel.getCurrent()) && members.contains(sel.getPrevious())) {
					// both part of membership: nothing changes
				} else if (members.contains(sel.getCurrent())) {
					// Only entering the membership from outside enables; leaving it disables.
					callback.enable();
				} else {
					// current not part of membership
					callback.disable();
				}
			}
		}
	}
}
