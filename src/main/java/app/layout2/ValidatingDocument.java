/*
 * A plain text document that accepts an insertion only when the full resulting text passes the
 * supplied validator.
 */
package app.layout2;

import common.Validator;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/** Accept input only if the entire string is valid (see Validator).
 */

public class ValidatingDocument extends PlainDocument {

	private Validator validator;
	
	public ValidatingDocument(Validator validator) {
		this.validator = validator;
	}	
	
	public void insertString(int offset, String value, AttributeSet set) 
	throws BadLocationException {
		// The check runs on the text as it would read after the insertion, so input that looks
		// valid alone can still be rejected in context. A rejected insert is dropped without an
		// error.
		StringBuilder buffer = new StringBuilder(getText(0, getLength()));
		buffer.insert(offset, value);
		if (validator.isValid(buffer.toString())) {
			super.insertString(offset, value, set);
		}		
	}
}
