/*
 * Lays items out in rows, left to right, within the bounds of a Sizes, and tunes a Snapshot of
 * layout values so the item count stays at its first measured value. The tuned layout positions
 * only the items in complete rows. The remaining items get a fresh Snapshot and a Rect adjusted by
 * the height those rows used, and are placed with no cutoff. The count from the tuned layout is
 * returned.
 */
package placement;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import app.limit2.CounterRule;
import app.limit2.IncrementCounterRule;
import app.limit2.PrimaryCounterRule;
import app.limit2.SecondaryCounterRule;
import geometry.Margins;
import geometry.Placement;
import geometry.Rect;
import geometry.Sizes;
import layout.Mover;
import layout.NoopMover;
import layout.PackResult;
import layout.Snapshot;

public class GreedyPacker implements PackingStrategy
{
	public GreedyPacker()
	{
	}

	public int pack(List items, Sizes oldSizes, Margins margins) {
		Snapshot snapshot = new Snapshot(margins);
		PackResult result = layoutPasses(items, oldSizes, snapshot);
		// CutoffCallback drops moves at index completeItems and above, so only items in complete
		// rows are positioned by this layout.
		placeItems(items, oldSizes, snapshot,
				new CutoffCallback(result.completeItems()));
		// rest gathers the items from index completeItems on, in list order.
		int index = 0;
		List rest = new ArrayList();
		for (Iterator i = items.iterator(); i.hasNext(); ) {
			Placement placement = (Placement) i.next();
			if (index >= result.completeItems())
				rest.add(placement);
			index++;
		}
		Rect newRect = new Rect(oldSizes.getSpacing(),
				oldSizes.getPadding() - result.completeHeight(),
				oldSizes.getWidth(),
				oldSizes.getHeight() + result.completeHeight()
				);
		Snapshot restSnapshot = new Snapshot(margins);
		layoutPasses(rest, newRect, restSnapshot);
		placeItems(rest, newRect, restSnapshot, new PositionSetter());
		return result.count();
	}

	private PackResult layoutPasses(List items, Sizes oldSizes, Snapshot snapshot) {
		PackResult result;
		final int max = measureRows(items, oldSizes, snapshot);
		// Order matters: each pass starts from the snapshot the previous pass committed.
		CounterRule counterRule = new SecondaryCounterRule();
		applyPass(items, oldSizes, snapshot, max, counterRule);
		counterRule = new PrimaryCounterRule();
		applyPass(items, oldSizes, snapshot, max, counterRule);
		if (items.size() > 0) {
			counterRule = new IncrementCounterRule();
			applyPass(items, oldSizes, snapshot, max, counterRule);
		}
		result = tryLayout(items, oldSizes, snapshot);
		return result;
	}

	// keeps applying the rule while the item count stays at max
	private void applyPass(List items, Sizes oldSizes, Snapshot snapshot,
			final int max, CounterRule counterRule) {
		for (;;) {
			// The rule works on a copy, so a step that changes the count is dropped and the
			// snapshot keeps the last values that fit max items.
			Snapshot r = new Snapshot(snapshot);
			boolean more = counterRule.apply(r);
			PackResult result = tryLayout(items, oldSizes, r);
			if (result.count() != max)
				break;
			snapshot.copyFrom(r);
			if (! more) 
				break;
		}
	}

	private int measureRows(List items, Sizes oldSizes, Snapshot snapshot) {
		// valid stays true only when turning it off fits fewer items; max is always the count with
		// valid on.
		snapshot.valid = true;
		PackResult init = tryLayout(items, oldSizes, snapshot);
		final int max = init.count();
		snapshot.valid = false;
		init = tryLayout(items, oldSizes, snapshot);
		if (init.count() < max) {
			snapshot.valid = true;
		}
		return max;
	}

	private PackResult tryLayout(List items, Sizes oldSizes, Snapshot snapshot) {
		return placeItems(items, oldSizes, snapshot, new NoopMover());
	}

	private PackResult placeItems(List items, Sizes oldSizes, Snapshot snapshot,
			Mover placement) {
		int left = 0;
		int top = 0;
		int total = 0;
		int completeItems = 0;
		int completeHeight = 0;
		for (ListIterator i = items.listIterator(); i.hasNext(); ) {
			// Stops at once when one row is taller than the height bound, giving a count of 0.
			if (snapshot.spacing > oldSizes.getPadding())
				break;
			Placement item = (Placement) i.next();
			int width = itemWidth(snapshot, item);
			if (left + width + snapshot.originX > oldSizes.getSpacing()) {
				left = 0;
				top += availableWidth(snapshot);
				// After a wrap, stop if the item alone is too wide or the new row would pass the
				// height bound; that item is then not counted.
				if (left + width > oldSizes.getSpacing()
						|| top + snapshot.spacing > oldSizes.getPadding())
					break;
				// A wrap marks every earlier item complete, and the last row is never counted:
				// widths 40 in a limit of 100 with originX 0 and a step of 30 put two items in row
				// 0 and the third at top 30, giving total 3, completeItems 2 and completeHeight
				// 30.
				completeHeight = top;
				completeItems = total;
			}
			// The position is offset by the Sizes' width and height, and the given mover decides
			// what is actually moved.
			placement.move(item, new Point(
					left + oldSizes.getWidth(),
					top + oldSizes.getHeight()), 
					snapshot.spacing, total);
			left += width;
			total++;
		}
		return new PackResult(total, completeItems, completeHeight);
	}

	private int itemWidth(Snapshot snapshot, Placement item) {
		// Width at the current row height less originX, and less the item's scale as well while
		// valid is set.
		int width = item.widthForHeight(snapshot.spacing) - snapshot.originX;
		if (snapshot.valid)
			width -= item.scaleFor(snapshot.spacing);
		return width;
	}

	private int availableWidth(Snapshot snapshot) {
		// Vertical step from one row to the next: the row height less originY.
		return snapshot.spacing - snapshot.originY;
	}
}
