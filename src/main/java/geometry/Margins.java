/*
 * Contract for x, y and size values, with margins set from AWT Insets.
 */
package geometry;

import java.awt.Insets;

public interface Margins 
{
	public int getX();
	public int getY();
	public int getSize();
	public void setMargins(Insets insets);
}
