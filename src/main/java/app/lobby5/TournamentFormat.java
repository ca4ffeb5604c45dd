/*
 * Names the tournament formats, SCHEDULED and SIT_AND_GO, plus NULL.
 */
package app.lobby5;

public enum TournamentFormat {
	NULL,
	SCHEDULED,
	SIT_AND_GO,
}
