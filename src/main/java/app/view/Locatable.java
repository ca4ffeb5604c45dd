/*
 * Declares a position accessor that returns a java.awt.Point.
 */
package app.view;

import java.awt.Point;

public interface Locatable {

	Point position();

}
