/*
 * Callbacks for subscribing to a waiting list by id and for turning subscriptions on or off.
 */
package waitinglist;

public interface WaitingListListener {

   void subscribe(long waitingListId);

   void enable();

   void disable();
}
