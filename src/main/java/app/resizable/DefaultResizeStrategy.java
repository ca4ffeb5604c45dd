/*
 * Redistributes heights across a list of components taken as top-to-bottom order. resizeBy moves
 * the divider above a component, growing one neighbour and shrinking another by the same clamped
 * amount. resizeTo sets a component to a target height and pushes the difference first to the
 * components below it and then to those above. If that first pass cannot place it all, sizes are
 * restored from a snapshot and a looser second pass runs. Components that SizeChecks reports as
 * fixed never absorb height.
 */
package app.resizable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Default resize behaviour for a column of resizable components. */
public class DefaultResizeStrategy implements ResizeStrategy {

	/**
	 * Whether a component can be resized, i.e. there is at least one resizable component above it and one at or below
	 * it.
	 */
	public Boolean isResizable(List components, Component component) {
		// A missing or topmost component gives false, since nothing lies above its divider; the
		// component itself counts toward the at-or-below side.
		int index = components.indexOf(component);
		Boolean resizableAbove = false;
		Boolean resizableBelow = false;
		if (index != -1) {
			for (int i = index - 1; i >= 0 && !resizableAbove; i--) {
				resizableAbove = !SizeChecks.isFixedSize((Component) components.get(i));
			}
			for (int i = index; i < components.size() && !resizableBelow; i++) {
				resizableBelow = !SizeChecks.isFixedSize((Component) components.get(i));
			}
		}
		return (resizableAbove && resizableBelow);
	}

	public Boolean hasOtherResizable(List components, Component ignore) {
		int resizableCount = 0;
		// The loop stops at the first non-fixed component other than ignore, so the count is only
		// ever 0 or 1; an empty list gives false.
		for (int i = 0; i < components.size() && resizableCount == 0; i++) {
			if (ignore != components.get(i)) {
				resizableCount += SizeChecks.isFixedSize((Component) components.get(i)) ? 0 : 1;
			}
		}
		return resizableCount != 0;
	}

	public void resizeBy(List components, Component component, int delta) {
		int index = components.indexOf(component);
		// A positive delta (drag down) grows the nearest suitable component above index and
		// shrinks the nearest one at or below it, which is searched with the sign flipped.
		Component above = findNeighbor(components, index - 1, delta, -1);
		Component below = findNeighbor(components, index, -delta, 1);
		if (above != null && below != null) {
			int aboveDelta = clampedDelta(above, delta);
			int belowDelta = -clampedDelta(below, -delta);
			// Both deltas share delta's sign, and the smaller magnitude is what both sides can
			// take, so total height stays constant. Example: delta 20, above can grow 30, below
			// can shrink only 12; both change by 12.
			int smallestDelta = Math.abs(aboveDelta) < Math.abs(belowDelta) ? aboveDelta : belowDelta;
			Dimension aboveDimension = above.getSize();
			aboveDimension.setSize(aboveDimension.getWidth(), aboveDimension.getHeight() + smallestDelta);
			applySize(above, aboveDimension);
			Dimension belowDimension = below.getSize();
			belowDimension.setSize(belowDimension.getWidth(), belowDimension.getHeight() - smallestDelta);
			below.setSize(belowDimension);
			below.setPreferredSize(belowDimension);
		}
	}

	private int clampedDelta(Component component, int delta) {
		// Example: height 100, delta -50, minimum 80: total 50 is raised to 80, returning -20.
		int total = component.getSize().height + delta;
		total = Math.min(total, component.getMaximumSize().height);
		total = Math.max(total, component.getMinimumSize().height);
		return total - component.getSize().height;
	}

	private Component findNeighbor(List components, int start, int delta, int step) {
		Component result = null;
		for (int i = start; i >= 0 && i < components.size() && result == null; i = i + step) {
			Component candidate = (Component) components.get(i);
			// The growing side accepts any non-fixed component, while the shrinking side also
			// needs preferred different from minimum. The search moves away from the divider and
			// stops at the first match.
			Boolean isGrowable = !candidate.getPreferredSize().equals(candidate.getMinimumSize());
			Boolean isShrinkable = !SizeChecks.isFixedSize(candidate) && isGrowable;
			Boolean isFlexable = !SizeChecks.isFixedSize(candidate);
			Boolean isOnGrowSide = delta >= 0;
			result = (isOnGrowSide && isFlexable) || (!isOnGrowSide && isShrinkable) ? candidate : null;
		}
		return result;
	}

	public void resizeTo(List components, Component component, Dimension endSize) {
		int index = components.indexOf(component);
		// A positive delta means the component shrinks and its freed height goes to others. Sizes
		// are saved into throwaway Containers so a failed first pass can be undone.
		int delta = component.getPreferredSize().height - endSize.height;
		List copies = new ArrayList();
		for (Iterator iterator = components.iterator(); iterator.hasNext();) {
			Component comp = (Component) iterator.next();
			copies.add(copySize(comp, new Container()));
		}
		int remainder = propagateResize(components, index, delta, true);
		if (remainder != 0) {
			// Restore the saved sizes and retry without the minimized shortcut.
			for (int i = 0; i < components.size(); i++) {
				copySize((Component) copies.get(i), (Component) components.get(i));
			}
			propagateResize(components, index, delta, false);
		}
		component.setPreferredSize(endSize);
		component.setSize(endSize);
	}

	private int propagateResize(List components, int index, int delta, Boolean checkConstraints) {
		// Components below index take the delta first; whatever they cannot absorb is passed to
		// those above.
		return cascadeResize(components, index - 1, -1, cascadeResize(components, index + 1, 1, delta,
				checkConstraints), checkConstraints);
	}

	private Component copySize(Component source, Component target) {
		target.setSize(source.getSize());
		target.setPreferredSize(source.getPreferredSize());
		target.setMinimumSize(source.getMinimumSize());
		target.setMaximumSize(source.getMaximumSize());
		return target;
	}

	private int cascadeResize(List components, int index, int step, int delta, boolean checkConstraints) {
		if (index >= 0 && index < components.size() && delta != 0) {
			Component component = (Component) components.get(index);
			// limitDelta returns the part this component cannot take; the component changes by the
			// rest, and the overflow moves one step further. Example: delta 30, preferred 100,
			// maximum 110: it grows 10 and 20 moves on.
			int allowedDelta = limitDelta(component, delta, checkConstraints);
			Dimension dimension = component.getPreferredSize();
			dimension.height = dimension.height + (delta - allowedDelta);
			applySize(component, dimension);
			delta = cascadeResize(components, index + step, step, allowedDelta, checkConstraints);
		}
		return delta;
	}

	private int limitDelta(Component component, int delta, Boolean checkConstraints) {
		int result = 0;
		// With checkConstraints, a component resting at its minimum, such as a minimized panel,
		// absorbs nothing, so the height skips past it. Otherwise lower and upper are the
		// overshoot below minimum or above maximum, and zero when the new height fits.
		if (component.getPreferredSize().equals(component.getMinimumSize()) && checkConstraints) {
			result = delta;
		} else {
			int totalDelta = component.getPreferredSize().height + delta;
			int lower = Math.min(0, totalDelta - component.getMinimumSize().height);
			int upper = Math.max(0, totalDelta - component.getMaximumSize().height);
			result = delta < 0 ? lower : upper;
		}
		return result;
	}

	private void applySize(Component component, Dimension dimension) {
		// Clamps into the minimum and maximum, then sets preferred size as well as size, since
		// StackLayout reads preferred heights.
		dimension.height = Math.max(component.getMinimumSize().height, dimension.height);
		dimension.height = Math.min(component.getMaximumSize().height, dimension.height);
		component.setPreferredSize(dimension);
		component.setSize(dimension);
	}
}
