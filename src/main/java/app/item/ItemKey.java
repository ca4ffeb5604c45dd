/*
 * An event that wraps one TimestampedEvent and takes its equality and hash code entirely from that
 * item, so keys wrapping equal items match each other in sets and maps.
 */
package app.item;

import messaging.BaseEvent;
import data.history.TimestampedEvent;

public class ItemKey extends BaseEvent {
	/* @static @final @declaration */
	
	/* @static @declaration */
	
	/* @attributes */
	private final TimestampedEvent item;
	
	/* @constructors */
	/*------------------------------------------------------------------------------------------------*/
	public ItemKey(TimestampedEvent item) {
		this.item = item;
	}
	
	/* @operations */
	/*------------------------------------------------------------------------------------------------*/
	public TimestampedEvent getItem() {
		return item;
	}
	/*------------------------------------------------------------------------------------------------*/
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		// Uses getClass instead of instanceof, so an instance of a subclass never equals a plain
		// ItemKey.
		if (obj == null || getClass() != obj.getClass()) return false;
		
		final ItemKey keyObject = (ItemKey) obj;
		
		// Two keys with null items are equal; a key with a null item never equals one with a
		// non-null item.
		if (item != null ? !item.equals(keyObject.item) : keyObject.item != null) return false;
		
		return true;
	}
	
	/*------------------------------------------------------------------------------------------------*/
	@Override
	public int hashCode() {
		int result;
		// A null item hashes to 0, which agrees with the null-equals-null rule in equals.
		result = (item != null ? item.hashCode() : 0);
		return result;
	}
}
