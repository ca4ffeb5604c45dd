/*
 * Formats an integer as its decimal digits followed by a translated ordinal suffix.
 */
package app.messages2;

import lingo.MessageProvider;
import lingo.TranslationKey;

public class OrdinalFormatter {

	private MessageProvider messages;

	public OrdinalFormatter(MessageProvider messages) {
		this.messages = messages;
  }

	public String format(int i) {
		String text = String.valueOf(i);
		text += suffixFor(i);
		return text;
  }

  /**
   * Only 1, 2 and 3 get their own suffix. Every other value, including 0, 11, 21 and negatives,
   * uses ORDINAL_DEFAULT, so 22 becomes "22" plus the default suffix.
   */
  private String suffixFor(int i) {
    switch (i) {
      case 1:
        return messages.get(TranslationKey.ORDINAL_1).format();
      case 2:
        return messages.get(TranslationKey.ORDINAL_2).format();
      case 3:
        return messages.get(TranslationKey.ORDINAL_3).format();
      default:
        return messages.get(TranslationKey.ORDINAL_DEFAULT).format();
    }
  }
}
