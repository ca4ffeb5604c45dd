/*
 * One-to-one map kept as two HashMaps, one for each direction, so lookups work from either side.
 */
package common;

import java.util.HashMap;
import java.util.Map;

public class BiMap {
	private Map forward = new HashMap();
	private Map reverse = new HashMap();

	public void put(Object key, Object value) {
		// Both checks run before either put, so a rejected pair leaves the two maps mirrored; a
		// repeated key or a repeated value throws.
		if(forward.containsKey(key)) {
			throw new IllegalArgumentException(key + " already exists in map");
		} else if(reverse.containsKey(value)) {
			throw new IllegalArgumentException(value + " already exists in map");
		}
		forward.put(key, value);
		reverse.put(value, key);
	}

	public Object getByKey(Object key) {
		return forward.get(key);
	}

	public Object getByValue(Object value) {
		return reverse.get(value);
	}

}
