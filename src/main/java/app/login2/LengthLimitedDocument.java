/*
 * Caps typed login input at 50 characters by measuring the field that has focus and keeping or
 * dropping each insertion whole.
 */
package app.login2;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class LengthLimitedDocument extends PlainDocument {
	
	private static final int MAX_INPUT_LENGTH = 50;
	
	final LoginView view;
	
	LengthLimitedDocument(LoginView view) {
		this.view = view;
	}
	
	public void insertString(int offset, String str, AttributeSet attribute) throws BadLocationException {
		if (str == null) 
			return;
		
		StringBuffer buffer = new StringBuffer();
		int lengthInputField = 0;
		// This measures whichever field has focus, not necessarily this document's own field;
		// without username focus, the password length counts.
		if (view.usernameField.hasFocus())
			lengthInputField = view.usernameField.getText().length();
		else
			lengthInputField = view.passwordField.getPassword().length;
		
		char[] toBeAdded = str.toCharArray();
		
		// Max username and password length is 50.
		if (lengthInputField + toBeAdded.length <= MAX_INPUT_LENGTH) {
			// All-or-nothing: 48 characters plus a 3-character paste gives 51, so an empty string
			// is inserted instead.
			buffer.append(toBeAdded);
		}
		super.insertString(offset, buffer.toString(), attribute);
	}
}
