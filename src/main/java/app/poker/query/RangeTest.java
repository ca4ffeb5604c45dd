/*
 * Contract for deciding whether a low-to-high integer range is accepted.
 */
package app.poker.query;

public interface RangeTest {
	boolean matches(Integer low, Integer high);
}
