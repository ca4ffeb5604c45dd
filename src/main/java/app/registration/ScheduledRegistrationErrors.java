/*
 * Maps scheduled-tournament registration response codes to translated failure texts, using the
 * same rules as the plain registration classifier. Texts are formatted once in the constructor
 * into a code-keyed map, and describeFailure pairs each with the registration-failed title. Code
 * 113 gets a message built from the failure reason, and unknown codes fall back to the
 * technical-error text. This table adds tournament states such as not open, started, full,
 * cancelled and unknown, and it uses the schedule variant of the IP validation text.
 */
package app.registration;

import common.Assert;

import events.ErrorInfo;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.HashMap;
import java.util.Map;

public class ScheduledRegistrationErrors
        extends RegistrationErrorBase {

    private Map errorMessages = new HashMap();


    public ScheduledRegistrationErrors(String scheduledRegistrationSupervisor, MessageProvider source) {

        super(source);

        errorMessages.put(Integer.valueOf(101), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TECHNICAL_ERROR).format());
        errorMessages.put(Integer.valueOf(102), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_NOT_OPEN_FOR_REGISTRATION).format());
        errorMessages.put(Integer.valueOf(103), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_STARTED).format());
        errorMessages.put(Integer.valueOf(104), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_ALREADY_REGISTERED).format());
        errorMessages.put(Integer.valueOf(105), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_FULL).format());
        errorMessages.put(Integer.valueOf(106), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_CANCELLED).format());
        errorMessages.put(Integer.valueOf(107), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_UNKNOWN_TOURNAMENT).format());
        errorMessages.put(Integer.valueOf(108), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_INSUFFICIENT_FUNDS).format());
        errorMessages.put(Integer.valueOf(109), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_NO_TICKET).format());

        Message message;

        // The supervisor name goes into a copy of the message, so the text for 111 is formatted
        // once with that name.
        message = source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR).copy();
        message.addParam(scheduledRegistrationSupervisor);
        errorMessages.put(Integer.valueOf(111), message.format());
        errorMessages.put(Integer.valueOf(112), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_NO_REAL_MONEY_PRIVILIGES).format());

        errorMessages.put(Integer.valueOf(114), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_IP_VALIDATION_FAILURE_SCHEDULE).format());
        errorMessages.put(Integer.valueOf(115), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_ACCOMPLICE_ERROR).format());
        errorMessages.put(Integer.valueOf(117), source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_WITHDRAW_LIMIT_EXCEEDED).format());

    }


    public ErrorInfo describeFailure(int code, String failureReason) {
        // Rejects only the retryable code 1; code 0 passes and would get the fallback text.
        Assert.requireFalse(isRetryable(code), "Can only obtain failure description when unsuccessful");

        String title = getSource().get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_REGISTRATION_FAILED_TITLE).format();
        // Code 113 has no map entry because its text depends on failureReason, so it is built on
        // each call.
        if (code == 113) {
            return new ErrorInfo(title, buildScheduledMessage(failureReason));
        }

        String message = (String) errorMessages.get(Integer.valueOf(code));
        // Example: codes 110 and 116 are not mapped, so the 101 text is used for them.
        if (message == null) {
            message = (String) errorMessages.get(Integer.valueOf(101));
        }

        return new ErrorInfo(title, message);
    }
}
