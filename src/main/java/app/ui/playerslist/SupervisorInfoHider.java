/*
 * Scheduled by the presenter; clears the supervisor-shown flag and redraws the supervisor info.
 */
package app.ui.playerslist;

class SupervisorInfoHider implements Runnable {

	final PlayersListPresenter presenter;

	SupervisorInfoHider(PlayersListPresenter presenter) {
		this.presenter = presenter;
	}

	public void run() {
		((PlayerListState) presenter.getStateProvider()).setSupervisorShown(false);
		presenter.refreshSupervisorInfo();
	}

}
