/*
 * Wrapper that returns each object unchanged and ignores the name, so no proxy is added.
 */
package eventbus;

public class PassThroughWrapper implements ProxyWrapper {
	@Override
	public Object wrap(String name, Object o) {
		return o;
	}
}
