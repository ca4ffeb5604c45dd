package com.ralvetro.playereventlog.api;

import com.melvanix.gfp.client.ReplyListener;
import com.caucho.hessian.io.HessianInput;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.util.Map;

class PlayerEventLogResponseHandler implements ReplyListener {

    final PlayerEventLogInvocationHandler handler;

    final PlayerEventLogCallback callback;

    PlayerEventLogResponseHandler(PlayerEventLogInvocationHandler handler, PlayerEventLogCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * Method called from the Hessian layer with the
     * reply to a request.
     * @param status http status code
     * @param payload serialized response body
     */
    @SuppressWarnings("unchecked")
    public void onReply(int request, int status, String error, Map headers, byte[] payload) {
        // Only status 200 is decoded; any other status is reported as a request error that
        // includes the code.
        if (status == HttpURLConnection.HTTP_OK) {
            //Instance a new stream from the payload.
            ByteArrayInputStream baIs = new ByteArrayInputStream(payload);
            //Wrap it in the hessian reading input.
            HessianInput io = new HessianInput(baIs);
            ServiceResponse response = null;
            // A decoding failure reports an error and leaves response null, so no second callback
            // follows below.
            try {
                //Read the object from the Hessian wire.
                response = (ServiceResponse) io.readObject(ServiceResponse.class);
            } catch (Throwable t) {
                callback.onError(new PlayerEventLogRequestError("Could not deserialize return hessian payload: " + t.getMessage()));
            }
            // An error inside the response wins over its result; one decoded reply triggers
            // exactly one callback.
            if (response != null) {
                if (response.getError() != null) {
                    callback.onError(response.getError());
                } else {
                    callback.onResult(response.getResult());
                }
            }
        } else {
            //In other cases on http related errors call the error-callback.
            callback.onError(new PlayerEventLogRequestError("Http request failed, status code: " + status));
        }
    }

    /**
     * Method called on http errors of any kind.
     */
    public void onRequestFailed(int request) {
        // No status or message is available here, so the error text is generic.
        callback.onError(new PlayerEventLogRequestError("Http request failed"));
    }
}
