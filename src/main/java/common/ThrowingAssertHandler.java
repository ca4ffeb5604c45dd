/*
 * AssertHandler that turns each failure into a thrown AssertFailedException.
 */
package common;

public class ThrowingAssertHandler implements AssertHandler {
    public void fail(String msg) {
        throw new AssertFailedException(msg);
    }
}
