/*
 * Lists the kinds of add-on event an AddonEvent can carry, covering period start and end, rebuy
 * timing and the performed count.
 */
package game.rules;

public enum AddonEventType {
	PERIOD_STARTED,
	PERIOD_ENDED,
	REBUY_IS_UPCOMING,
	REBUY_TIME_LEFT,
	PERFORMED_NUMBER

}
