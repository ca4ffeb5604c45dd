/*
 * Something the factory returns that a caller can show on demand.
 */
package app.checkpoint;

public interface Displayable {

	public void show();
}
