/*
 * Interprets integer response codes as success, retryable or registration state, and describes a
 * failure for display.
 */
package app.registration;

import events.ErrorInfo;

public interface FailureClassifier
{
    boolean isRetryable(int code);
    boolean isSuccess(int code);
    boolean isRegistrationState(int code);
    ErrorInfo describeFailure(int code, String failureReason);
}
