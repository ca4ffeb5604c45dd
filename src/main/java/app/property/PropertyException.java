package app.property;

/**
 * Raised if an error occurs while handling a property
*/
public class PropertyException extends RuntimeException {

	/**
	 * Creates a new PropertyException containing the given message
	 * @param msg the message to display
	 */
	public PropertyException(String msg) {
		// Unchecked, so fromCode declares no throws clause.
		super(msg);
	}

}
