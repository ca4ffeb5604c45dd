package screenlayout;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.List;

import app.frame.WindowController;
import geometry.Margins;
import geometry.Sizes;
import placement.BestPacker;
import placement.PackingStrategy;

/**
 * Knows the usable screen area (the screen without task bars and docks) and lays table windows
 * out over it with a packing strategy.
 */
public class WindowArranger {
	private final PackingStrategy packer;

	public WindowArranger() {
		this(new BestPacker());
	}

	public WindowArranger(PackingStrategy packer) {
		this.packer = packer;
	}

	/**
	 * The size a window may take: the usable area of the default screen.
	 */
	public Dimension sizeOf(WindowController window) {
		return usableArea().getSize();
	}

	/**
	 * Places the given windows (geometry.Placement items, such as AppFrames) over the usable
	 * area, as many as fit.
	 */
	public void arrange(List placements) {
		if (placements.isEmpty()) {
			return;
		}
		ScreenArea area = new ScreenArea(usableArea());
		packer.pack(placements, area, area);
	}

	private static Rectangle usableArea() {
		if (GraphicsEnvironment.isHeadless()) {
			return new Rectangle(new Dimension(0, 0));
		}
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsConfiguration configuration = environment.getDefaultScreenDevice().getDefaultConfiguration();
		Rectangle bounds = configuration.getBounds();
		Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(configuration);
		return new Rectangle(bounds.x + insets.left, bounds.y + insets.top,
				bounds.width - insets.left - insets.right,
				bounds.height - insets.top - insets.bottom);
	}

	/**
	 * The area in the terms the packers read it. As GreedyPacker uses Sizes, getWidth/getHeight
	 * are the area's left and top and getSpacing/getPadding its width and height. As Margins
	 * (Snapshot), the x and y gaps and the spacing between windows start at 0 and follow the
	 * frame insets given to setMargins.
	 */
	static final class ScreenArea implements Sizes, Margins {
		private final Rectangle area;
		private int gapX;
		private int gapY;
		private int spacing;

		ScreenArea(Rectangle area) {
			this.area = area;
		}

		public int getWidth() {
			return area.x;
		}

		public int getHeight() {
			return area.y;
		}

		public int getSpacing() {
			return area.width;
		}

		public int getPadding() {
			return area.height;
		}

		public int getX() {
			return gapX;
		}

		public int getY() {
			return gapY;
		}

		public int getSize() {
			return spacing;
		}

		public void setMargins(Insets insets) {
			gapX = insets.left + insets.right;
			gapY = insets.top + insets.bottom;
			spacing = Math.max(gapX, gapY);
		}
	}
}
