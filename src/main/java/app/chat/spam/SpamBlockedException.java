/*
 * Client error raised when a chat message is refused, carrying the balance still missing to reach
 * the threshold.
 */
package app.chat.spam;

import app.connection.ClientException;

public class SpamBlockedException extends ClientException {
   private final long deficit;

   public SpamBlockedException(long deficit) {
      this.deficit = deficit;
   }

   public long getDeficit() {
      return deficit;
   }
}
