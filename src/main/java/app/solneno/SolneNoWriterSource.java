/*
 * Produces a new TournamentSolneNoWriter on each call to create.
 */
package app.solneno;

public interface SolneNoWriterSource {

	TournamentSolneNoWriter create();

}
