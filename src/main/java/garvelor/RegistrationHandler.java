/*
 * Handles the first answer to a register or unregister request: onResult parses the response code
 * and lets a classifier, built fresh by the subclass for each answer, choose between the
 * subclass's onSuccess and onFailure.
 */
package garvelor;

import app.game.ResultListener;
import app.http2.HttpRequestTag;
import app.http2.HttpResponse;
import app.log.Logger2;
import app.registration.FailureClassifier;
import app.registration.ResponseCodeParser;
import events.ErrorInfo;

public abstract class RegistrationHandler implements ResultListener {
 public void onResult(HttpRequestTag request, HttpResponse response) {
        // The tag's user data must be the String reference set when sending; any other type fails
        // this cast.
        String ref = (String) request.getUserData();
        ResponseCodeParser parser = new ResponseCodeParser();
        FailureClassifier errors = createChecker();
        int responseCode = parser.parseResponseCode(response);
        Logger2.getInstance().debug(this, "First response : " + responseCode);

        if (errors.isRetryable(responseCode)) onSuccess(ref);
        else onFailure(ref, errors.describeFailure(responseCode, ref), errors.isRegistrationState(responseCode));
    }

    protected abstract void onSuccess(String ref);

    protected abstract void onFailure(String ref, ErrorInfo error, boolean isRegistrationState);

    protected abstract FailureClassifier createChecker();
}
