/*
 * Task returned once the owning writer is disabled; running it writes nothing.
 */
package app.solneno;

class NoOpWriteTask implements WriteTask {

	final TournamentSolneNoWriter owner;

	NoOpWriteTask(TournamentSolneNoWriter owner) {
		this.owner = owner;
	}

	public void run() {
	}

}
