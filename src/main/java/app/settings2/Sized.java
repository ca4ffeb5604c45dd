/*
 * Contract for objects that report their size as an int.
 */
package app.settings2;

public interface Sized {
	int size();
}
