package app.game;

/**
 * Why a login attempt failed, as carried by a ResultEnvelope to the login flow (app.login.LoginController),
 * which picks the next login state from it, and shown to the user by app.login2.LoginModel.
 */
public enum LoginFailureReason {
	AUTHENTICATION_FAILED,
	CONNECTION_FAILED,
	ALREADY_CONNECTED,
	USER_BLOCKED,
	MAINTENANCE,
	SELF_EXCLUDED,
	KICKED,
	OTHER
}
