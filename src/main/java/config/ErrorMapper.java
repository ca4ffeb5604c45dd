/*
 * Maps an error action to an error code: RETRY and SUPPRESS each get a specific code, any other
 * action means no error, and a null action fails the assertion.
 */
package config;

import common.Assert;

import app.security.ErrorCode;
import errorhandling.ErrorAction;

public class ErrorMapper 
{
	public ErrorMapper()
	{
	}
	
	public ErrorCode mapError(ErrorAction action)
	{
		Assert.notNull(action);
		if(action.equals(ErrorAction.RETRY))
			return ErrorCode.VISTA_PROCESS_NOT_ACCEPTED_ERROR;
		if(action.equals(ErrorAction.SUPPRESS))
			return ErrorCode.CERTIFICATE_NOT_ACCEPTED;
		else
			return ErrorCode.NO_ERROR;
	}
}
