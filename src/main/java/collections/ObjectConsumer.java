/*
 * Callback for one object; forEachElement passes each list element to it.
 */
package collections;

public interface ObjectConsumer {
	void accept(Object o);
}
