/*
 * A provider with no messages: lookup returns an empty string, contains is always false, and get
 * turns each key into a non-strict message whose text is the key itself.
 */
package lingo;

public class EmptyMessageProvider implements MessageProvider {

	public Message get(TranslationKey key) {
		return new Message(key.getKey(), key.getKey(), false);
	}

	public String lookup(String key) {
		return "";
	}

	public boolean contains(String key) {
		return false;
	}

	public Message create(String key, String value) {
		return new Message(key, value, false);
	}
}
