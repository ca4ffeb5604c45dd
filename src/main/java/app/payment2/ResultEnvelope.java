/*
 * Event wrapping a LoginFailureReason as its result, set once in the constructor and returned
 * unchanged.
 */
package app.payment2;

import messaging.BaseEvent;
import app.game.LoginFailureReason;

/**
 * Envelope with the Result object
 */
public class ResultEnvelope extends BaseEvent {
    private LoginFailureReason result;

    public ResultEnvelope(LoginFailureReason result) {
        this.result = result;
    }

    public LoginFailureReason getResult() {
        return result;
    }
}
