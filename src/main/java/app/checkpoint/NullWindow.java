/*
 * Displayable whose show does nothing, returned when no window is built.
 */
package app.checkpoint;

class NullWindow implements Displayable {

	public void show() {}
}
