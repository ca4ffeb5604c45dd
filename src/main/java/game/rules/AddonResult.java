/*
 * Outcomes of an add-on request. AddonInfo.toResult maps server response codes onto these, using
 * ERROR for any code it does not list.
 */
package game.rules;

public enum AddonResult {
	SUCCESS,
	NOT_ENOUGH_FUNDS,
	ADDON_NOT_ACTIVE,
	NOT_ALLOWED_PENDING_CASHIER_RESPONSE,
	SERVICE_TEMPORARILY_UNAVAILABLE,
	NOT_ALLOWED_COLLUDER,
	ERROR,
	WITHDRAW_LIMIT_EXCEEDED,
	SUPERVISOR_DENIED,
	SUPERVISOR_UNAVAILABLE

}
