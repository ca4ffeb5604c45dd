/*
 * Bundle of text drawing settings: font, text colour, background colour and alignment. Equality
 * and the cached hash come from these four fields in getValues order via ValueComparison and
 * HashCalculator.
 */
package app.gfx;

import common.HashCalculator;
import common.ValueComparison;
import common.ValueProvider;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class Style2 implements ValueProvider {
	
	private TextFont font;
	private Color foreground;
	private Color background;
	private TextAlign align;
	private int cachedHash = -1;
	
	public Style2(TextFont theFont, Color textColor, Color bgColor, TextAlign align) {
		font = theFont;
		foreground = textColor;
		background = bgColor;
		this.align = align;
	}
	public Color getTextColor() {
		return foreground;
	}
	/**
	 * Returns the background passed to the constructor; TextRenderer draws it as an outline when
	 * it differs from the text colour.
	 */
	public Color getOutlineColor() {
		return background;
	}
	public TextFont getFont() {
		return font;
	}
	public TextAlign getAlign() {
		return align;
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
		values.add(foreground);
		values.add(background);
		values.add(align);
		return values;
	}


}
