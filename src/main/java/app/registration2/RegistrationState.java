/*
 * Three registration states: closed, open, already registered.
 */
package app.registration2;

public enum RegistrationState {
	
	REGISTRATION_STATE_CLOSED,
	REGISTRATION_STATE_OPEN,
	REGISTRATION_STATE_ALREADY_REGISTERED;
}
