/*
 * Registration status, including pending states between registered and unregistered.
 */
package app.client2;

public enum RegistrationState {

    REGISTERED,

    UNREGISTERED,

    REGISTER_PENDING,

    UNREGISTER_PENDING;
}
