/*
 * Declares one method for objects that can present themselves as a raw Map.
 */
package app.poker.query;

import java.util.Map;

public interface MapProvider {
	Map asMap();
}
