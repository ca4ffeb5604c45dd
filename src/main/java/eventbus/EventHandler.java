/*
 * Receives an event and returns whatever handling it produced.
 */
package eventbus;

public interface EventHandler {
	Object handle(Event e);
}
