/*
 * Checked exception thrown by TransportConnection.send. Each constructor passes its message and
 * cause straight to Exception.
 */
package transport;

public class TransportException extends Exception {
   public TransportException() {
      super();
   }

   public TransportException(Throwable cause) {
      super(cause);
   }

   public TransportException(final String message) {
      super(message);
   }

   public TransportException(final String message, final Throwable cause) {
      super(message, cause);
   }
}
