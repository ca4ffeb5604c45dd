/*
 * Checked exception with an optional message and cause; each constructor passes its arguments
 * straight to Exception.
 */
package app.io;

/**
 * Checked exception, declared by every MessageWriter write.
 */
public class WriteException extends Exception
{

	public WriteException()
	{
		super();
	}

	public WriteException(Throwable cause)
	{
		super(cause);
	}

	public WriteException(String message)
	{
		super(message);
	}

	public WriteException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
