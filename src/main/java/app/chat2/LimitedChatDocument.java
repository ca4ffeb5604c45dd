package app.chat2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Document that limits the length of the chat input and removes
 * invalid characters
 *
 */

class LimitedChatDocument extends PlainDocument {

	final ChatPanel owner;
	LimitedChatDocument(ChatPanel parent) {
		super();
		this.owner = parent;
	}

	public void insertString(int off, String	str, AttributeSet a)
		throws BadLocationException {
		// A null insert is ignored and leaves the document unchanged.
		if (str == null) {
			return;
		}

		StringBuffer buffer = new StringBuffer();
		// len starts at the length of the whole current field text, so the cap covers existing
		// text plus the new insert.
		int len = this.owner.inputField.getText().length();
		char[] characters = str.toCharArray();
		// Drops '&', '<' and '>'. Characters are kept while len <= 100, so an empty field stops
		// growing at 101 characters.
		for (char character : characters) {
			// Filter invalid characters from the message we are
			// about to send.
			if (character != '&' &&
					character != '<' &&
					character != '>' &&
					(len <= 100)) {
				buffer.append(character);
				len++;
			}
		}
		// The filtered text may be empty if every character was dropped.
		super.insertString(off, buffer.toString(), a);
	}
}
