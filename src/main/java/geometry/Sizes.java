/*
 * Read-only contract exposing width, height, spacing and padding as ints.
 */
package geometry;

public interface Sizes {
	public int getWidth();
	public int getHeight();
	public int getSpacing();
	public int getPadding();
}
