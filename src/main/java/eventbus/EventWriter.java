/*
 * Sink that receives recorded events one at a time.
 */
package eventbus;

public interface EventWriter {
	void write(Event e);
}
