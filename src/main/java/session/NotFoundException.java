/*
 * Checked exception carrying the key whose lookup failed, with an optional message.
 */
package session;

public class NotFoundException extends Exception {
   private final Object key;

   public NotFoundException(Object key, String message) {
      super(message);
      this.key = key;
   }

   public NotFoundException(Object key) {
      this.key = key;
   }
}
