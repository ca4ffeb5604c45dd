/*
 * Stacks components top to bottom at x 0, after stretching or shrinking flexible ones so their
 * heights add up to the container's height. It keeps its own component list, filled only through
 * addLayoutComponent, and reports the container's own preferred and minimum sizes as layout sizes.
 * Heights are written as both preferred size and size, and the stacking reads preferred heights.
 */
package app.resizable;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A vertical stack of components of variable height.
 * Each component of the stack can request a minimum, maximum and preferred height.
 * Equality of these values signals no resize intention. Otherwise, preferred heights
 * are proportionally adjusted on the stack's height with each
 * resize operation.
 */
public class StackLayout implements LayoutManager {
	private final ArrayList components = new ArrayList();

	public void addLayoutComponent(String name, Component component) {
		components.add(component);
	}

	public void removeLayoutComponent(Component component) {
		components.remove(component);
	}

	public Dimension preferredLayoutSize(Container container) {
		return container.getPreferredSize();
	}

	public Dimension minimumLayoutSize(Container container) {
		return container.getMinimumSize();
	}

	public void layoutContainer(Container container) {
		distributeHeight(components, container.getHeight());
		// y advances by preferred height, which distributeHeight has just set on every component
		// it resized.
		int y = 0;
		for (Iterator iterator = components.iterator(); iterator.hasNext();) {
			Component component = (Component) iterator.next();
			component.setLocation(0, y);
			y += component.getPreferredSize().height;
		}
	}

	private void distributeHeight(List components, int parentHeight) {
		List growables = new LinkedList();
		Component largest = null;
		int growableHeight = 0;
		int currentHeight = 0;
		Component last = null;
		for (Iterator iterator = components.iterator(); iterator.hasNext();) {
			Component component = (Component) iterator.next();
			// Flexible means minimum differs from maximum; growable also needs preferred different
			// from minimum, so a component at its minimum takes no proportional share.
			Boolean isFlex = !component.getMinimumSize().equals(component.getMaximumSize());
			Boolean isGrowable = !component.getPreferredSize().equals(component.getMinimumSize());
			if (isFlex && isGrowable) {
				growables.add(component);
				growableHeight += component.getHeight();
				// Ties go to the later component because of the <= comparison.
				if (largest == null || largest.getHeight() <= component.getHeight())
					largest = component;
			}
			if (isFlex)
				last = component;
			currentHeight += component.getHeight();
		}
		// The remainder may be negative, in which case heights are reduced.
		int remainder = parentHeight - currentHeight;
		int torequest = remainder;
		// With no growable component, the last flexible one absorbs all of the remainder;
		// otherwise the tallest growable is held back to take what rounding and minimum clamps
		// leave.
		if (growables.isEmpty())
			largest = last;
		else
			growables.remove(largest);
		for (Iterator iterator = growables.iterator(); iterator.hasNext();) {
			Component component = (Component) iterator.next();
			// Each share is proportional to the component's height within growableHeight, which
			// still counts the held-back component. Example: parent 400, a fixed 50, A 100 and B
			// 200 growable: remainder 50, A gets round(100/300*50) = 17 to become 117, torequest
			// falls to 33 and B becomes 233, totalling 400.
			int delta = Math.round((component.getHeight() / (float) growableHeight) * remainder);
			// Only the minimum is enforced here; a height raised to it is charged against
			// torequest.
			int applied = Math.max(component.getHeight() + delta, component.getMinimumSize().height);
			torequest -= applied - component.getHeight();
			applySize(component, new Dimension(component.getWidth(), applied));
		}
		// The largest (or last flexible) component takes whatever height is left.
		if (largest != null) {
			int constraint = Math.max(largest.getMinimumSize().height, largest.getHeight() + torequest);
			applySize(largest, new Dimension(largest.getWidth(), constraint));
		}
	}

	private void applySize(Component component, Dimension dimension) {
		component.setPreferredSize(dimension);
		component.setSize(dimension);
	}

}
