/*
 * Holds the limits a chat rate limiter reads: the ceiling of the politeness balance, the balance
 * needed to send, and how much each sent message takes off.
 */
package app.chat.spam;

public class PolitenessConfig {
   private final long maxPoliteness;
   private final long threshold;
   private final long chatCost;

   public PolitenessConfig(long max, long threshold, long chatCost) {
      assert chatCost > -1;
      assert max >  -1;
      assert threshold >  -1;
      
      // Both comparisons are strict, and the asserts only run when assertions are enabled.
      assert max > chatCost; 
      assert max > threshold;

      this.maxPoliteness = max;
      this.threshold = threshold;
      this.chatCost = chatCost;
   }

   public long getMaxPoliteness() {
      return maxPoliteness;
   }

   public long getThreshold() {
      return threshold;
   }
   
   public long getChatCost() {
      return chatCost;
   }
}
