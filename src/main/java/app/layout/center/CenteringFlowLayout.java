/*
 * Lets FlowLayout place the components, then moves all of them down by the same amount so the
 * block they span sits in the middle of the height left after insets and vertical gaps.
 */
package app.layout.center;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Point;

/**
 * Flow layout that also centers its components vertically.
 */
public class CenteringFlowLayout extends FlowLayout
{
	public CenteringFlowLayout(int align, int hgap, int vgap)
	{
		super(align, hgap, vgap);
	}

	@Override
	public void layoutContainer(Container target)
	{
		// Holding the tree lock keeps components from changing between the flow pass and the
		// shift.
		synchronized (target.getTreeLock())
		{
			super.layoutContainer(target);

			int minY = Integer.MAX_VALUE;
			int maxY = 0;
			int componentCount = target.getComponentCount();
			for (int n = 0; n < componentCount; ++n)
			{
				Component c = target.getComponent(n);
				int cY = c.getLocation().y;
				maxY = Math.max((cY + c.getHeight() - 1), maxY);
				minY = Math.min(cY, minY);
			}

			Insets insets = target.getInsets();
			int totalHeight = target.getHeight();
			int totalPadding = insets.bottom + insets.top + getVgap() * 2;
			int actualHeight = maxY - minY + 1;
			// Example: height 100, insets 5 and 5 and vgap 5 give padding 20; components spanning
			// y 10 to 39 give 30, so dy is (100 - 20 - 30) / 2 = 25. With no components the loop
			// below does nothing, so the unused min and max values never matter.
			int dy = (totalHeight - totalPadding - actualHeight) / 2;

			for (int n = 0; n < componentCount; ++n)
			{
				Component c = target.getComponent(n);
				Point p = c.getLocation();
				p.translate(0, dy);
				c.setLocation(p);
			}
		}
	}
}
