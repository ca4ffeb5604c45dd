/*
 * Checked exception for storage failures, with the four usual message and cause constructors.
 */
package app.storage;

public class DataException
	extends Exception
{

	public DataException()
	{
	}

	public DataException(String msg)
	{
		super(msg);
	}

	public DataException(Throwable cause)
	{
		super(cause);
	}

	public DataException(final String msg, Throwable cause)
	{
		super(msg, cause);
	}
}
