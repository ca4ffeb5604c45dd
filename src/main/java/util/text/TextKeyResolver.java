/*
 * Turns a property's text into a message, replacing the text with its translation when the message
 * provider knows it.
 */
package util.text;

import app.tabs.keys.PropertyMap;
import definitions.ClientProperty;
import lingo.Message;
import lingo.MessageProvider;

public class TextKeyResolver {
	private MessageProvider translations;

	public TextKeyResolver(MessageProvider translations) {
		this.translations = translations;
	}
	
	public Message resolveText(ClientProperty key, PropertyMap attributes) {
		String text = attributes.get(key);
		String output = text;
		// Text without a translation is used unchanged. create always receives the original text
		// and the output, so an untranslated key gives a message whose output equals the key.
		if (translations.contains(text)) {
			output = translations.lookup(text);
		}
		return translations.create(text, output);
	}
}
