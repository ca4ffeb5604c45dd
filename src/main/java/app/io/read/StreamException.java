/*
 * Checked exception for stream read failures; the four constructors pass the message and cause
 * straight to Exception.
 */
package app.io.read;

public class StreamException extends Exception
{
  public StreamException()
  {
    super();
  }
  
  public StreamException(String message)
  {
    super(message);
  }
  
  public StreamException(Throwable cause)
  {
    super(cause);
  }
  
  public StreamException(String message, Throwable cause)
  {
    super(message,cause);
  }
}
