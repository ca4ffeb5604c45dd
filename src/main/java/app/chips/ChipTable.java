/*
 * Swing-side receiver of chip events. A TablePlayController created in the constructor calls these
 * ChipRowListener methods, and each one converts its arguments and forwards them to the
 * ChipBoardPanel window. dispose must run to detach the controller's listeners and release the
 * panel.
 */
package app.chips;

import app.base.BaseComponent;
import app.client2.Player;
import app.game2.TableContext;
import app.i18n.Credits;
import app.layout3.ViewSeatIndex;

import java.util.List;

public class ChipTable extends BaseComponent implements ChipRowListener
{

	public ChipTable(TableContext parent, ChipBoardPanel component)
	{
		super(false, BaseComponent.LAYER_FRAME, parent.getResources());
		setState(new TablePlayController(parent, this));
		setWindow(component);
	}

	@Override
	public void resetState()
	{
		super.resetState();
		((ChipBoardPanel) getWindow()).setVisible(true);
	}

	@Override
	public void dispose()
	{
		((TablePlayController) getStateProvider()).tearDown();
		((ChipBoardPanel) getWindow()).release();
	}

	/**
	 * An empty pot list is ignored; otherwise the list must hold only Credits and is copied into
	 * an array for distributeChips.
	 */
	public void onRowChanged(List pots, int lastIndex)
	{
		if (pots.isEmpty()) {
			return;
		}

		Credits[] potAmounts = new Credits[pots.size()];
		potAmounts = (Credits[]) pots.toArray(potAmounts);
		((ChipBoardPanel) getWindow()).distributeChips(potAmounts, lastIndex);
	}

	public void onChipSet(ViewSeatIndex index, Credits credits)
	{
		((ChipBoardPanel) getWindow()).placeChip(index.getIndex(), credits);
	}

	public void onChipsSet(List amounts)
	{
		Credits[] amountArray = new Credits[amounts.size()];
		amountArray = (Credits[]) amounts.toArray(amountArray);
		((ChipBoardPanel) getWindow()).showChips(amountArray);
	}

	public void onChipMoved(
			ViewSeatIndex originIndex,
			Credits originAmount,
			int destinationIndex,
			Credits destinationAmount)
	{
		((ChipBoardPanel) getWindow()).moveChip(
				originIndex.getIndex(),
				originAmount,
				destinationIndex,
				destinationAmount);
	}

	public void onShow()
	{
		((ChipBoardPanel) getWindow()).updatePositions();
	}

	/**
	 * TablePlayController.reset calls onHide before onShow, so updateLayout runs before
	 * updatePositions.
	 */
	public void onHide()
	{
		((ChipBoardPanel) getWindow()).updateLayout();
	}

	/**
	 * The seat's chip is first set to the player's current bet, then dropChip is called with the
	 * given amount at the same view index.
	 */
	public void onChipUpdated(Player item, Credits amount)
	{
		TablePlayController state = (TablePlayController) getStateProvider();
		ViewSeatIndex vIdx = state.toViewSeatIndex(item.getSeat().getSeatNumber());
		int idx = vIdx.getIndex();
		((ChipBoardPanel) getWindow()).placeChip(idx, item.getBet());
		((ChipBoardPanel) getWindow()).dropChip(idx, amount);
	}

}
