/*
 * Runnable type for the append or no-op tasks that TournamentSolneNoWriter gives its executor.
 */
package app.solneno;

interface WriteTask extends Runnable {
}
