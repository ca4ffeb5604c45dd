/*
 * Integer width and height held as a value object. equals and hashCode delegate to ValueComparison
 * and HashCalculator, with getValues supplying width then height, and the hash is cached after
 * first use. toAwtDimension converts the pair for AWT calls.
 */
package app.gfx;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class Dimension2 implements ValueProvider {
	
	public static final Dimension2 ZERO = new Dimension2(0, 0);
	private int width;
	private int height;
	/**
	 * -1 means not computed yet; a real hash of -1 is simply computed again on each call.
	 */
	private int cachedHash = -1;

	public Dimension2(int aWidth, int aHeight) {
		this.width = aWidth;
		this.height = aHeight;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
	public boolean equals(Object obj) {
		return ValueComparison.sameValues(this, obj);
	}
	private void computeHashCode() {
		cachedHash = HashCalculator.computeHash(this);
	}
	public int hashCode() {
		if (cachedHash==-1) {
			computeHashCode();
		}
		return cachedHash;
	}
	public List getValues() {
		List values = new ArrayList();
		values.add(Integer.valueOf(width));
		values.add(Integer.valueOf(height));
		return values;
	}
	public Dimension toAwtDimension() {
		return new Dimension(width, height);
	}
	public String toString() {
		return "Dimension[width: "+width+", height: " +height+"]";
	}

}
