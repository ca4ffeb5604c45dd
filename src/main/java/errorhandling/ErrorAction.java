/*
 * Actions an error handler can return. Callers compare them by reference, since each constant is
 * its own instance.
 */
package errorhandling;

public class ErrorAction {

    public static final ErrorAction NONE = new ErrorAction(0);
    public static final ErrorAction RETRY = new ErrorAction(1);
    /**
     * RETRY, RESTART_PROCESS and SUPPRESS are all recoverable; only NONE is not.
     */
    public static final ErrorAction RESTART_PROCESS = new ErrorAction(1);
    public static final ErrorAction SUPPRESS = new ErrorAction(1);

    private final boolean recoverable;

    private ErrorAction(int recoverability) {
        this.recoverable = recoverability > 0;
    }

    public boolean isRecoverable() {
        return recoverable;
    }

    public String toString() {
        return super.toString() + " : " + isRecoverable();
    }

}
