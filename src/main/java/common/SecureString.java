/*
 * Holds text as a char array; toString never shows the contents, only whether the array is null,
 * empty or set.
 */
package common;

import java.util.Arrays;

public class SecureString {
	private char[] chars;

	public SecureString(String s) {
		if(s == null) {
			chars = null;
		} else {
			chars = s.toCharArray();
		}
	}

	public SecureString(char[] s) {
		// Keeps the caller's own array, so later changes to it show here, and getChars returns
		// that same array.
		chars = s;
	}

	public char[] getChars() {
		return chars;
	}

	public int length() {
		// Throws NullPointerException when the instance was built from null.
		return chars.length;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SecureString that = (SecureString) o;

		if (!Arrays.equals(chars, that.chars)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return (chars != null ? Arrays.hashCode(chars) : 0);
	}

	@Override
	public String toString() {
		if(chars == null) {
			return "[SecureString (null)]";
		}
		if(chars.length == 0) {
			return "[SecureString (empty)]";
		}
		return "[SecureString]";
	}
}
