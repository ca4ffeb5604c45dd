/*
 * Stands in while no waiting list is subscribed. subscribe and unsubscribe only write a debug log,
 * and isSubscribedTo is false for every id, so WaitingListManager always replaces it on the next
 * subscribe.
 */
package waitinglist;

import app.log.Logger2;

/**
 * Represents a sng subscription that has NOT been subscribed (yet?).
 */
public class NoWaitingListSubscription implements WaitingListSubscription {

   public void subscribe() {
      Logger2.getInstance().debug(this, "Trying to subscribe on a non subscription");
   }

   public void unsubscribe() {
      Logger2.getInstance().debug(this, "Trying to unsubscribe on a non subscription");
   }

   public boolean isSubscribedTo(long waitingListId) {
      return false;
   }

   @Override
   public String toString() {
      return "NoCalneZoSubscription";
   }
}
