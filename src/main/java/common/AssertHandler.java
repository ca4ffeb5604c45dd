/*
 * Callback that receives the message of each failed Assert check.
 */
package common;

public interface AssertHandler {
	public void fail(String msg);
}
