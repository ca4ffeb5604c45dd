/*
 * Minimal unregistration classifier with texts only for the technical-error and not-registered
 * codes, both formatted once at construction.
 */
package app.registration;

import common.Assert;

import events.ErrorInfo;

import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.HashMap;
import java.util.Map;

public class UnregistrationErrors
        extends UnregistrationErrorBase {

    private Map errorMessages = new HashMap();


    public UnregistrationErrors(MessageProvider source) {

        super(source);

        errorMessages.put(Integer.valueOf(101), this.source.get(TranslationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TECHNICAL_ERROR).format());
        errorMessages.put(Integer.valueOf(116), this.source.get(TranslationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_NOT_REGISTERED).format());
    }


    public ErrorInfo describeFailure(int code, String failureReason) {
        Assert.requireFalse(isRetryable(code), "Can only obtain failure description when unsuccessful");

        String title = source.get(TranslationKey.LOBBY_ERROR_MESSAGE_TITLE_UNREGISTRATION_FAILED).format();

        // Only 116 has its own text; every other code except the rejected 2, such as 102 or 103,
        // gets the 101 technical-error text, and failureReason is ignored.
        String message = (String) errorMessages.get(Integer.valueOf(code));
        if (message == null) {
            message = (String) errorMessages.get(Integer.valueOf(101));
        }

        return new ErrorInfo(title, message);
    }
}
