package lingo;

/** Provide Message objects corresponding to a particular language etc */

public interface MessageProvider {

	/**
	 * Raw text for a key, whereas get returns a Message.
	 */
	String lookup(String key);
	
	boolean contains(String key);

	Message get(TranslationKey key);

	Message create(String key, String value);
}
