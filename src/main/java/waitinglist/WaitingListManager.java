package waitinglist;

import messaging.EventBus;

import app.log.Logger2;

import app.model.snapshot.ModelHolder;

/**
 * Holds at most one waiting list subscription at a time, starting from the non-subscribed
 * placeholder.
 */
public class WaitingListManager {

   private EventBus waitingListService;
   private WaitingListSubscription subscription;
   private ModelHolder callback;

   public WaitingListManager(EventBus eventBus, ModelHolder callback) {
      waitingListService = eventBus;
      subscription = new NoWaitingListSubscription();
      this.callback = callback;
   }

   public void subscribe(long waitingListId) {
      // Asking again for the current id is a no-op, so the bus sees no unsubscribe and
      // resubscribe.
      if (subscription.isSubscribedTo(waitingListId)) {
         Logger2.getInstance().debug(this,
               String.format("Already subscribing to waiting list: %s, new subscription ignored.", waitingListId));
      } else {
         // Unsubscribe from old (nothing if no subscription was set yet)
         Logger2.getInstance().debug(this, "Unsubscribing waiting list: " + subscription);
         // The old subscription is dropped before the new one is made, so two lists are never
         // subscribed at once.
         subscription.unsubscribe();
         // Create subscription for the new waiting list
         subscription = new WaitingListSubscriptionImpl(waitingListId, waitingListService);
         // Subscribe to the new waitinglist
         subscription.subscribe();
         Logger2.getInstance().debug(this, "Subscribing to waiting list: " + subscription);
      }
   }

   public void unsubscribe() {
      reset();
   }

   /**
    * Also resets the model callback, even when nothing was subscribed.
    */
   public void reset() {
      subscription.unsubscribe();
      subscription = new NoWaitingListSubscription();
      // reset the state when not subscribed
      callback.reset();
   }
}
