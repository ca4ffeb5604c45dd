/*
 * Declares the per-seat display callbacks that TableModel2 drives, each addressed by a
 * ViewSeatIndex. It also declares table-wide notices for hand completion and the close-only state,
 * and extends VisibilityListener. TablePresenter implements it by updating a TablePanel.
 */
package app.table;

import app.base.VisibilityListener;
import app.client2.Deadline;
import app.client2.Player;
import app.i18n.Credits;
import app.layout3.ViewSeatIndex;

public interface SeatView2 extends VisibilityListener {

    void setNickname(ViewSeatIndex view, String nickname);

    void showMessage(ViewSeatIndex view, Credits credits);

    void setOccupied(ViewSeatIndex view, boolean occupied);

    void setAway(ViewSeatIndex view, boolean away);

    void setSittingOut(ViewSeatIndex view, boolean sittingOut);

    void showActivity(ViewSeatIndex view, Player player);

    void showAction(ViewSeatIndex view, Deadline deadline);

    void setNotes(ViewSeatIndex view, String nickname);

    void clearSeat(ViewSeatIndex view);

    void onHandComplete();

    void clearSeatAction(ViewSeatIndex view);

    void showTurnToAct(ViewSeatIndex view);

    void onCanOnlyBeClosed();
}
