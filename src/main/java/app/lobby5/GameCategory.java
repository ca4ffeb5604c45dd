/*
 * Names the lobby game categories, alongside a NULL constant.
 */
package app.lobby5;

public enum GameCategory {
	NULL,
	CASH,
	SIT_AND_GO,
	SCHEDULED,
	TRIAL,
	QUICK_SEAT;
}
