/*
 * A live subscription to one waiting list id. subscribe posts a TableHolder for that id's
 * waiting-list session on the EventBus. unsubscribe posts a StateHolder, addressed to the same
 * session.
 */
package waitinglist;

import messaging.EventBus;

import app.sessions.SessionId;

import holders.StateHolder;
import holders.TableHolder;

/**
 * Represents a calneZoSession subscription that has been subscribed.
 */
public class WaitingListSubscriptionImpl implements WaitingListSubscription {
   private long gameDescriptor;
   private EventBus waitingList;

   public WaitingListSubscriptionImpl(long gameDescriptor, EventBus waitingList) {
      this.gameDescriptor = gameDescriptor;
      this.waitingList = waitingList;
   }

   /**
    * Equality uses only the id, not the EventBus, so two subscriptions to the same list are equal.
    */
   @Override
   public boolean equals(final Object o) {
      if (this == o)
         return true;
      if (o == null || getClass() != o.getClass())
         return false;

      final WaitingListSubscriptionImpl that = (WaitingListSubscriptionImpl) o;

      return gameDescriptor == that.gameDescriptor;
   }

   @Override
   public int hashCode() {
      // Folds the 64-bit id into 32 bits, for example id 0x100000002 gives 1 ^ 2 = 3.
      return (int) (gameDescriptor ^ (gameDescriptor >>> 32));
   }

   public void subscribe() {
      waitingList.post(new TableHolder(SessionId.forWaitingList(gameDescriptor)));
   }

   public void unsubscribe() {
      waitingList.post(SessionId.forWaitingList(gameDescriptor),
            new StateHolder(SessionId.forWaitingList(gameDescriptor)));
   }

   public boolean isSubscribedTo(long waitingListId) {
      // WaitingListManager uses this to ignore a repeat subscription to the same id.
      return this.gameDescriptor == waitingListId;
   }

   @Override
   public String toString() {
      return "CalneZoSubscriptionImpl{" + "m_gameDescriptor=" + gameDescriptor + '}';
   }
}
