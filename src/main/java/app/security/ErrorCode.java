/*
 * Lists security error codes, with NO_ERROR among them.
 */
package app.security;

public enum ErrorCode {
	NO_ERROR,
	VISTA_PROCESS_NOT_ACCEPTED_ERROR,
	CERTIFICATE_NOT_ACCEPTED,
}
