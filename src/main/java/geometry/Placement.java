/*
 * Contract for a location, an adjustable height, width and scale computed from a height, and
 * insets.
 */
package geometry;

import java.awt.Insets;
import java.awt.Point;

public interface Placement {
	void setLocation(Point setLocation);
	Point getLocation();

	void setHeight(int height);
	int getHeight();
	int widthForHeight(int height);
	int scaleFor(int lower);
	Insets getInsets();
}
