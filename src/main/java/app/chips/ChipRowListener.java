/*
 * Receives chip changes from TablePlayController and is implemented by ChipTable to redraw pots
 * and seat chips; seat positions arrive as ViewSeatIndex values.
 */
package app.chips;

import app.client2.Player;
import app.i18n.Credits;
import app.layout3.ViewSeatIndex;

import java.util.List;

public interface ChipRowListener
{
	void onRowChanged(List pots, int lastIndex);

	void onChipSet(ViewSeatIndex index, Credits amount);

	void onChipMoved(ViewSeatIndex fromIndex, Credits fromAmount, int toIndex, Credits toAmount);

	void onShow();

	void onHide();

	void onChipsSet(List amounts);

	void onChipUpdated(Player item, Credits amount);
}
