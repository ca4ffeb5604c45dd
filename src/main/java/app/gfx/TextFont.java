/*
 * Pairs an AWT Font with a flag for text antialiasing as a value object whose equality and cached
 * hash come from the font and the flag via ValueComparison and HashCalculator. TextRenderer reads
 * the flag before drawing.
 */
package app.gfx;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public class TextFont implements ValueProvider {
	
	private Font font;
	private boolean antialiased;
	private int cachedHash = -1;
	
	public TextFont(Font font, boolean antialiased) {
		this.font = font;
		this.antialiased = antialiased;
	}
	public Font getFont() {
		return font;
	}
	public boolean isAntialiased() {
		return antialiased;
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
		values.add(font);
		values.add(Boolean.valueOf(antialiased));
		return values;
	}

}
