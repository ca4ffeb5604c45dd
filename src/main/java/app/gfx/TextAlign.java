/*
 * Closed set of nine alignment constants compared by identity; the private constructor stops any
 * other instance from being made. getVerticalGroup and getHorizontalGroup map each constant to a
 * small code number.
 */
package app.gfx;

/** Wenn NEUE Align-Objekte hinzugefügt werden muss alignedPosition() überarbeitet werden. */
public class TextAlign {
	
	public static final TextAlign LEFT = new TextAlign("LEFT");
	public static final TextAlign RIGHT = new TextAlign("RIGHT");
	public static final TextAlign TOP_LEFT = new TextAlign("TOP_LEFT");
	public static final TextAlign TOP_RIGHT = new TextAlign("TOP_RIGHT");
	public static final TextAlign TOP_CENTER = new TextAlign("TOP_CENTER");
	public static final TextAlign CENTER = new TextAlign("CENTER");
	public static final TextAlign EXACT_POSITION = new TextAlign("EXACT_POSITION");
	public static final TextAlign BOTTOM_CENTER = new TextAlign("BOTTOM_CENTER");
	public static final TextAlign BOTTOM_LEFT = new TextAlign("BOTTOM_LEFT");
	private String label;

	private TextAlign(String theLabel) {
		label = theLabel;
	}
	public String toString() {
		return "TextAlign[" + label + "]";
	}
	public int getVerticalGroup() {
		if (this==LEFT || this==RIGHT || this==CENTER) {
			return 0;
		}
		if (this==TOP_CENTER || this==TOP_LEFT || this==TOP_RIGHT) {
			return 1;
		}
		if (this==BOTTOM_CENTER || this==BOTTOM_LEFT) {
			return 3;
		}
		// EXACT_POSITION reaches this fallback and shares group 0 with the middle row.
		return 0;
	}
	public int getHorizontalGroup() {
		if (this==LEFT || this==TOP_LEFT || this==BOTTOM_LEFT) {
			return 2;
		}
		if (this==RIGHT || this==TOP_RIGHT) {
			return 4;
		}
		if (this==CENTER || this==TOP_CENTER || this==BOTTOM_CENTER) {
			return 0;
		}
		// Only EXACT_POSITION reaches 10, since each of the other eight constants matches a branch
		// above.
		return 10;
	}
	
}
