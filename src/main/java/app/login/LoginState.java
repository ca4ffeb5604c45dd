/*
 * Tags identifying each login flow state; transitions are checked by comparing these tags, not
 * state objects.
 */
package app.login;

/**
 * All possible login states.
 */
public enum LoginState {
    UNINITIALIZED,
    APP_PRE_START,
    APP_START,
    CERTIFICATE_FAILED,
    TOKEN_CREDENTIALS_GATHERING,
    UPWD_CREDENTIALS_GATHERING,
    REQUEST_TOKEN_FROM_OPERATOR,
    HANDSHAKE,
    HANDSHAKE_PENDING,
    DIALOG_LOGIN_ERROR,
    LOGGING_IN,
    FETCHING_USER_PREFERENCES,
    METADATA_REQUEST,
    LOGGED_IN,
    RECONNECTING,
    USER_ALREADY_LOGGED_IN,
    USER_BLOCKED,
    MAINTENANCE,
    CONNECTION_FAILED,
    LOGGED_OUT_IDLE,
    LOGGED_OUT_SELF_LIMITATION,
    TOKEN_TIMEOUT,
    OTHER_ERROR,
    SELF_EXCLUDED,
    CREDENTIALS_NO_LONGER_VALID;

    /**
     * True only for LOGGED_OUT_IDLE and LOGGED_OUT_SELF_LIMITATION; package-private, and
     * reconnectIfNeeded skips reconnecting in these.
     */
    boolean isLoggedOut() {
        return this == LOGGED_OUT_IDLE || this == LOGGED_OUT_SELF_LIMITATION;
    }
}
