/*
 * Wraps an object under a name and returns the object to use in its place.
 */
package eventbus;

public interface ProxyWrapper {
	Object wrap(String name, Object o);
}
