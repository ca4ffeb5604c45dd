/*
 * Holds the code rules shared by the registration classifiers: 0 means success, 1 means retryable
 * and 104 is the registration state. Subclasses supply describeFailure and read translated texts
 * through getSource.
 */
package app.registration;

import lingo.Message;
import lingo.MessageProvider;
import lingo.TranslationKey;

public abstract class RegistrationErrorBase
        implements FailureClassifier {

    private MessageProvider source;


    protected RegistrationErrorBase(MessageProvider source) {

        this.source = source;
    }


    public boolean isRetryable(int code) {

        return (code == 1);
    }


    public boolean isSuccess(int code) {

        return (code == 0);
    }


    public boolean isRegistrationState(int code) {

        return (code == 104);
    }


    /**
     * Joins three parts as scheduled text with the given argument, a newline, the reason label, ":
     * " and the invalid-password text. The argument is added to a copy of the scheduled message,
     * and the reason text is the invalid-password one whatever the argument is.
     */
    protected String buildScheduledMessage(String invalidUserMessage) {

        Message message = source.get(TranslationKey.LOBBY_ERROR_MESSAGE_SCHEDULED_REGISTRATION).copy();
        message.addParam(invalidUserMessage);

        StringBuilder builder = new StringBuilder();
        builder.append(message.format());
        builder.append("\n");
        builder.append(source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REASON).format());
        builder.append(": ");
        builder.append(source.get(TranslationKey.LOBBY_ERROR_MESSAGE_REGISTRATION_INVALID_PASSWORD).format());

        return builder.toString();
    }


    protected MessageProvider getSource() {

        return source;
    }
}
