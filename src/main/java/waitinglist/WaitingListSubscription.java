package waitinglist;

/**
 * Represents a calneZoSession subscription to be able to receive calneZoSession update events and updating the calneZoSession list.
 */
public interface WaitingListSubscription {
   /**
    * Subscribe to this calneZoSession.
    */
   void subscribe();

   /**
    * Unsubscribe to this calneZoSession.
    */
   void unsubscribe();

   /**
    * Tells if this subscription is to the supplied waiting list id.
    *
    * @param waitingListId The waiting list id to compare with.
    * @return True if for this calneZoSession, false otherwise.
    */
   boolean isSubscribedTo(long waitingListId);
}
