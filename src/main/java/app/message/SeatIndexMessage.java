/*
 * Event carrying a seat number; createSeat wraps it in a new WaitingListId on every call.
 */
package app.message;

import game.waitinglist.WaitingListId;
import messaging.BaseEvent;

public class SeatIndexMessage extends BaseEvent {
   private int seat;

   public SeatIndexMessage(int seat) {
      this.seat = seat;
   }

   public WaitingListId createSeat() {
      return new WaitingListId(this.seat);
   }
}
