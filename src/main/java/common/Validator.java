/*
 * Single-method check that decides whether a string is acceptable.
 */
package common;

public interface Validator {
	public boolean isValid(String arg);
}
