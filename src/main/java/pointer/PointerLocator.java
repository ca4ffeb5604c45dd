package pointer;

import java.awt.HeadlessException;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;

/**
 * Finds the mouse pointer on the screen.
 */
public class PointerLocator {

	/**
	 * The pointer's location in screen coordinates, or null where it cannot be found (no mouse,
	 * no display).
	 */
	public Point locate() {
		try {
			PointerInfo info = MouseInfo.getPointerInfo();
			return info == null ? null : info.getLocation();
		} catch (HeadlessException e) {
			return null;
		}
	}
}
