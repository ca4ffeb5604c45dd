package app.session.supervisor;

/**
 * This enumeration represents the session supervisor reported status.
 */
public enum SupervisorStatus {
	/**
	 * SupervisorResponse treats OK as success and NEVER_RECEIVED as neither success nor error. All
	 * other values count as errors.
	 */
	NEVER_RECEIVED, OK, MISSING_PARAMETER, INVALID_PARAMETER_FORMAT, TECHNICAL_ERROR, NO_SESSION_FOUND,
	WRONG_RESPONSE_FORMAT
}
