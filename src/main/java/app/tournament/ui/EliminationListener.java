/*
 * Relays a table index change to EliminationState. It sets the place and prize before calling
 * onActivate and setActive3(true), so both texts are already built when the state is activated.
 */
package app.tournament.ui;

import app.client2.BuyInOptions;
import app.listener.NoOpListener;

class EliminationListener extends NoOpListener {
   final EliminationState owner;

   EliminationListener(EliminationState s) {
      this.owner = s;
   }

   @Override
   public void onIndexChanged(int indexOf, BuyInOptions prize) {
      owner.setEliminatedAt(indexOf);
      owner.setPrize(prize);
      owner.onActivate();
      owner.setActive3(true);
   }
}
