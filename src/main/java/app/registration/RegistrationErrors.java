/*
 * Maps registration response codes to translated failure texts. The constructor formats every text
 * once, up front, into a code-keyed map, so later calls only look up strings. describeFailure adds
 * a translated title, builds a combined message for code 113 from the failure reason, and falls
 * back to the technical-error text for any code that has no entry.
 */
package app.registration;

import common.Assert;

import events.ErrorInfo;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.HashMap;
import java.util.Map;

public class RegistrationErrors
        extends RegistrationErrorBase {

    private Map errorMessages = new HashMap();


    public RegistrationErrors(String scheduledRegistrationSupervisor, MessageProvider source) {

        super(source);

        errorMessages.put(Integer.valueOf(101), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TECHNICAL_ERROR).format());
        errorMessages.put(Integer.valueOf(102), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_WAITING_LIST_NOT_ACTIVE).format());
        errorMessages.put(Integer.valueOf(104), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_ALREADY_REGISTERED).format());
        errorMessages.put(Integer.valueOf(108), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_INSUFFICIENT_FUNDS).format());
        errorMessages.put(Integer.valueOf(109), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_NO_TICKET).format());

        Message message;

        // Code 111 is the only entry with a parameter: the supervisor name is filled into a copy
        // of the message before it is formatted.
        message = source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR).copy();
        message.addParam(scheduledRegistrationSupervisor);
        errorMessages.put(Integer.valueOf(111), message.format());

        errorMessages.put(Integer.valueOf(112), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_NO_REAL_MONEY_PRIVILIGES).format());
        errorMessages.put(Integer.valueOf(114), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_IP_VALIDATION_FAILURE_SNG).format());
        errorMessages.put(Integer.valueOf(115), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_ACCOMPLICE_ERROR).format());
        errorMessages.put(Integer.valueOf(117), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_WITHDRAW_LIMIT_EXCEEDED).format());
    }


    public ErrorInfo describeFailure(int code, String failureReason) {
        // Code 1 is the retryable code and must not reach here; every other code passes the check,
        // including the success code 0.
        Assert.requireFalse(isRetryable(code), "Can only obtain failure description when unsuccessful");

        String title = getSource().get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_REGISTRATION_FAILED_TITLE).format();

        if (code == 113) {
            return new ErrorInfo(title, buildScheduledMessage(failureReason));
        }

        // Fallback example: code 110 has no entry, so the text stored under 101 (technical error)
        // is returned; the -1 that ResponseCodeParser gives for a malformed body ends up the same
        // way.
        String message = (String) errorMessages.get(Integer.valueOf(code));
        if (message == null) {
            message = (String) errorMessages.get(Integer.valueOf(101));
        }

        return new ErrorInfo(title, message);
    }
}
