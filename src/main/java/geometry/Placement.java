package geometry;

import java.awt.Insets;
import java.awt.Point;

public interface Placement {
	void setLocation(Point setLocation);
	Point getLocation();

	void setWidth(int first);
	int getX();
	int setHeightFor(int scaleFor);
	int scaleFor(int lower);
	Insets getInsets();
}
