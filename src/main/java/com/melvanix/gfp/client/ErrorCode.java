/*
 * Reasons passed to login failure and connection close callbacks, each carrying a readable
 * message.
 */
package com.melvanix.gfp.client;

public enum ErrorCode
{
	AUTHENTICATION_FAILED("Authentication failed"),
	INVALID_CREDENTIALS("Invalid credentials"),
	INVALID_USER("User unknown"),
	UNSUPPORTED_PROTOCOL("Unsupported protocol"),
	USER_BLOCKED("User is blocked"),
	MAINTENANCE("System is under maintenance"),
	LIMIT_REACHED("Limit reached"),
	USER_SELF_EXCLUDED("User self excluded"),
	IDLE_TIMEOUT("User timed out"),
	KICKED("User kicked"),
	ALREADY_CONNECTED("User already connected"),
	SESSION_HIJACKED("Session hijacked"),
	CONNECTION_ERROR("Connection error"),
	LOGOUT("Logout"),
	UNKNOWN("Unknown error code");

	private final String message;

	ErrorCode(String message)
	{
		this.message = message;
	}

	/**
	 * Returns the message, so KICKED prints as "User kicked"; name() still gives the constant's
	 * identifier.
	 */
	@Override
	public String toString()
	{
		return message;
	}
}
