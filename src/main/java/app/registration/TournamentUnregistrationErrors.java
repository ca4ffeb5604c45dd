/*
 * Maps tournament unregistration response codes to translated failure texts. The texts are
 * formatted once in the constructor into a code-keyed map and read through the source field
 * inherited from the unregistration base. describeFailure pairs the matching text with the
 * unregistration-failed title and uses the technical-error text for codes without an entry; the
 * failure reason is not used.
 */
package app.registration;

import common.Assert;

import events.ErrorInfo;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

import java.util.HashMap;
import java.util.Map;

public class TournamentUnregistrationErrors
    extends UnregistrationErrorBase
{

    private Map errorMessages = new HashMap();

    public TournamentUnregistrationErrors(String unregistrationSupervisor, MessageProvider source)
    {
        super(source);

        errorMessages.put(Integer.valueOf(101), super.source.get(
                TranslationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TECHNICAL_ERROR).format());
        errorMessages.put(Integer.valueOf(102), super.source.get(
                TranslationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_NOT_OPEN_FOR_REGISTRATION).format());
        errorMessages.put(Integer.valueOf(103), super.source.get(
                TranslationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_STARTED).format());
        errorMessages.put(Integer.valueOf(106), super.source.get(
                TranslationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_CANCELLED).format());
        errorMessages.put(Integer.valueOf(107), super.source.get(
                TranslationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_UNKNOWN_TOURNAMENT).format());

        Message message;

        // The supervisor name is added to a copy of the message, which is then formatted into the
        // entry for 111.
        message = super.source.get(
                TranslationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR).copy();
        message.addParam(unregistrationSupervisor);
        errorMessages.put(Integer.valueOf(111), message.format());

        errorMessages.put(Integer.valueOf(116), super.source.get(
                TranslationKey.LOBBY_ERROR_MESSAGE_UNREGISTRATION_NOT_REGISTERED).format());
    }

    public ErrorInfo describeFailure(int code, String failureReason)
    {
        // Under the unregistration rules the retryable code is 2, so code 1 passes the check here
        // and, because it is unmapped, gets the 101 text.
        Assert.requireFalse(isRetryable(code), "Can only obtain failure description when unsuccessful");

        String title = super.source.get(TranslationKey.LOBBY_ERROR_MESSAGE_TITLE_UNREGISTRATION_FAILED).format();
        String message = (String) errorMessages.get(Integer.valueOf(code));
        if (message == null)
        {
            message = (String) errorMessages.get(Integer.valueOf(101));
        }

        return new ErrorInfo(title, message);
    }
}
