/*
 * Unchecked exception whose message appends the offending key's string form.
 */
package app.property;

public class InvalidPropertyIdException extends RuntimeException {
	public InvalidPropertyIdException(NodeKey id) {
		super("Invalid property identifier " + id);
	}
}
