/*
 * AssertHandler that ignores every failure, so failed checks return silently.
 */
package common;

public class NoOpAssertHandler implements AssertHandler {
	public void fail(String msg) {}

}
