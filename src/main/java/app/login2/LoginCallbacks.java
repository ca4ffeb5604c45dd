/*
 * Events that a login form state reacts to; LoginModel forwards each one to its current handler.
 */
package app.login2;

import common.SecureString;

interface LoginCallbacks {
	void submitCredentials(String username, SecureString password);
	boolean canSubmit();
	void onCredentialsGathering();
	void onLoggedIn();
	void onLoginError();
}
