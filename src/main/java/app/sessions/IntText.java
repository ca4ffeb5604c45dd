/*
 * Turns an int into text, showing Integer.MAX_VALUE as an empty string.
 */
package app.sessions;

public class IntText {
	public static String toText(int value) {
		if (value == Integer.MAX_VALUE) {
			return "";
		} else {
			return String.valueOf(value);
		}
	}
}
