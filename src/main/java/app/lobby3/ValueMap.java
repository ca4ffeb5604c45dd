/*
 * Collects LobbyKey values one at a time and wraps them in Attributes2 through build.
 */
package app.lobby3;

import java.util.HashMap;
import java.util.Iterator;

public class ValueMap {

	private HashMap values = new HashMap();

	public void put(LobbyKey key, Object value) {
		this.values.put(key, value);
	}

	public Attributes2 build() {
		return new Attributes2(this.values);
	}

	/**
	 * Copies every key from data, replacing any value already held for the same key.
	 */
	public void putAll(Attributes2 data) {
		for (Iterator i = data.keyIterator(); i.hasNext();) {
			LobbyKey key = (LobbyKey)i.next();
			this.put(key, data.getValue(key));
		}
	}
}
