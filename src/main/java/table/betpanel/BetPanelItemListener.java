/*
 * When any player at the owning controller's table acts, the listener drops that table's focus
 * interest; players at other tables are ignored.
 */
package table.betpanel;

import app.betting.BettingAction;
import app.client2.Player;
import app.listener.NoOpListener;

class BetPanelItemListener extends NoOpListener
{
  final BetPanelController owner;

  BetPanelItemListener(BetPanelController owner)
  {
    this.owner = owner;
  }

  @Override
  public void onPlayerAction(Player player, BettingAction action)
  {
  	if (this.owner.gameContext.getTable().hasPlayer(player))
    		this.owner.focus.removeFocusInterest(this.owner.gameContext.getTableId());
  }
}
