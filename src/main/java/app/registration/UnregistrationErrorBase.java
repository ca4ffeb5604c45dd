/*
 * Holds the code rules shared by the unregistration classifiers: 0 is success, 2 is retryable and
 * 116 is the registration state. The translation source is a protected field that subclasses read
 * directly.
 */
package app.registration;

import lingo.MessageProvider;

public abstract class UnregistrationErrorBase
        implements FailureClassifier {

    protected MessageProvider source;

    protected UnregistrationErrorBase(MessageProvider source) {

        this.source = source;
    }

    public boolean isRetryable(int code) {
        return (code == 2);
    }


    public boolean isSuccess(int code) {
        return (code == 0);
    }

    public boolean isRegistrationState(int code) {
        return (code == 116);
    }
}
