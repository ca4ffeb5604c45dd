/*
 * Checked exception for connection operations, with constructors taking no detail, a message, a
 * cause, or both.
 */
package connection2;

public class ConnectionException extends Exception {

  public ConnectionException() {

  }

  public ConnectionException(String text) {

    super(text);
  }

  public ConnectionException(Throwable e) {

    super(e);
  }

  public ConnectionException(String text, Throwable e) {

    super(text, e);
  }
}
