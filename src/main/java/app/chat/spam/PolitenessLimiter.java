/*
 * Limits chat with a balance, counted in clock units, that refills with elapsed time. Each
 * handleMessage call first adds the time since the previous call, capped at the maximum. It then
 * spends the chat cost if the balance reaches the threshold, or throws SpamBlockedException with
 * the shortfall. The balance starts full.
 */
package app.chat.spam;

import app.connection.MessageHandler;

import util.log.Logger2;

import util.time.Clock;

public class PolitenessLimiter implements MessageHandler {

   private final Clock clock;
   private final long maxPoliteness;
   private final long threshold;
   private final long chatCost;
   private final Logger2 logger;
   private long politeness;
   private long lastCheckTime;
   /**
    * Whether the previous message was allowed; only the first refusal after an allowed message
    * resets the balance.
    */
   private boolean lastAllowed = true;

   public PolitenessLimiter(Clock clock, PolitenessConfig config, Logger2 logger) {
      assert clock != null;
      assert logger != null;
      assert config != null;

      this.maxPoliteness = config.getMaxPoliteness();
      this.politeness = maxPoliteness;
      this.threshold = config.getThreshold();
      this.chatCost = config.getChatCost();
      this.clock = clock;
      this.logger = logger;
   }

   public void handleMessage(String msg) throws SpamBlockedException {
      long curTime = clock.now();
      // lastCheckTime starts at zero, so the first message sees the whole clock value as elapsed
      // and the cap restores the maximum.
      long timeSinceLastChat = curTime - lastCheckTime;
      lastCheckTime = curTime;

      long prevPoliteness = politeness;
      // politeness regains the elapsed time, capped at the maximum
      politeness = Math.min(politeness + timeSinceLastChat, maxPoliteness);
      logger.logDebug(this, "new politeness: " + politeness+" prev politeness: "+prevPoliteness+" max is: "+maxPoliteness+" threshold is: "+threshold+" time since last chat: "+timeSinceLastChat);
      if (meetsThreshold(politeness)) {
         politeness -= chatCost;
         logger.logDebug(this, "politeness updated:  " + politeness+ " chat cost: "+chatCost);
         lastAllowed = true;
      }
      else {
         logger.logDebug(this, "SPAMBLOCK! ok: " + lastAllowed+ " politeness:  " + politeness+ " chat cost: "+chatCost+" threshold: "+threshold);
         if (lastAllowed) {
            lastAllowed = false;
            // Example: threshold 1000 and a balance of 400 after refill. The first refusal zeroes
            // the balance and reports deficit 1000; later refusals keep refilling and report the
            // remaining gap.
            politeness = 0;
         }
         throw new SpamBlockedException(threshold - politeness);
      }
   }

   private boolean meetsThreshold(long politenessMillis) {
      return politenessMillis >= threshold;
   }
}
