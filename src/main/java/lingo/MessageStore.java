/*
 * Holds raw key-to-text messages and one prebuilt Message for each TranslationKey. Calling load
 * replaces the raw map and rebuilds a message for every key, so get returns null only for keys
 * never loaded. Calling validate checks the raw texts for consistent placeholder numbering and
 * logs each bad entry.
 */
package lingo;

import app.log.Logger2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Contains messages and provides these objects to client.
 *  Perform preliminary syntax checking to validate message files.
 */

public class MessageStore implements MessageProvider {

	private Map messages = new HashMap();
	private Map compiled = new HashMap();
	private final boolean strict;
	
	public MessageStore(boolean strict) {
		this.strict = strict;
	}
	
	public boolean contains(String key) {
		return messages.containsKey(key);
	}

	public String lookup(String key) {
		return (String) messages.get(key);
	}
	
	public void load(Map msgs) {
		messages.clear();
		messages.putAll(msgs);
		TranslationKey[] all = TranslationKey.values();
		for (int i = 0; i < all.length; i++) {
			if (messages.containsKey(all[i].getKey())) {
				// Messages built here take this store's strict flag, which decides whether a
				// parameter-count mismatch throws or is only logged when the message is formatted.
				compiled.put(all[i], new Message(all[i].getKey(), (String) (messages.get(all[i].getKey())), strict));
			}
			else {
				// When a key has no text, the key constant's own string becomes the message text,
				// so get still returns something displayable.
				compiled.put(all[i], new Message(all[i].getKey(), all[i].toString(), strict));
			}		
		}
	}
	
	public boolean validate() {
		boolean isOK = true;
		for (Iterator it = messages.keySet().iterator(); it.hasNext();) {
			String key = (String) it.next();
			String value = (String) messages.get(key);
			// Example: "${1} and ${3}" counts two placeholders but has no ${2}, so it is logged
			// and the result becomes false. Checking continues through all entries.
			if (! Message.isWellFormed(value)) {
				Logger2.getInstance().error(this, key + " -> " + value);
				isOK = false;
			}
		}
		return isOK;		
	}

	public Message get(TranslationKey key) {
		return (Message) compiled.get(key);
	}
	
	public Message create(String key, String value) {
		return new Message(key, value, strict);
	}
}
