/*
 * Handles registration notifications pushed over GFP streams, in two rounds. A stream delivers a
 * length-prefixed reference, and the subclass turns it into a check request that is sent tagged
 * with that reference. The answer arrives at onResult, because this object is the sender's result
 * listener. There a classifier from createChecker routes it to onSuccess or onFailure. Losing a
 * node or the service is only logged.
 */
package garvelor;

import app.game.ResultListener;
import app.http.HttpRequest;
import app.http.HttpRequestSender;
import app.http2.HttpRequestTag;
import app.http2.HttpResponse;
import app.log.Logger2;
import app.registration.FailureClassifier;
import app.registration.ResponseCodeParser;
import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.StreamListener;
import events.ErrorInfo;
import lingo.MessageProvider;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

abstract class RegistrationHandlerBase implements ResultListener, StreamListener {
    private MessageProvider session;
    HttpRequestSender requestSender;

    public RegistrationHandlerBase(GfpClient client, MessageProvider session) {
        // Passing this makes the answers to check requests come back to onResult.
        requestSender = new HttpRequestSender(client, this);
        this.session = session;
    }

 public void onStream(Acknowledgement nodeInfo, InputStream dataStream) {
        Logger2.getInstance().debug(this, "serverMessage: node: " + nodeInfo + " " + dataStream);
        String ref = readMessage(dataStream);
        HttpRequest queuedRequest = createRequest(ref);
        // Sent with a tag carrying ref, like onStreamed.
        requestSender.onResponse(queuedRequest, new HttpRequestTag(ref));
    }

 public void onStreamed(InputStream dataStream) {
        Logger2.getInstance().debug(this, "serviceMessage: " + dataStream);
        String ref = readMessage(dataStream);
        HttpRequest queuedRequest = createRequest(ref);
        requestSender.onResponse(queuedRequest, new HttpRequestTag(ref));
    }

    // Reads a message preceded by a two-byte big-endian length.
    private String readMessage(InputStream dataStream) {
        String message = null;
        try {
            byte[] packetSize = new byte[2];
            DataInputStream in = new DataInputStream(dataStream);
            in.readFully(packetSize);
            // Masking with 0xFF keeps each byte unsigned, so lengths run from 0 to 65535. For
            // example, bytes 0x01 and 0x2C give 1 * 256 + 44 = 300; without the mask, 0x80 would
            // count as -128.
            byte[] buffer = new byte[(packetSize[0] & 0xFF) * 256 + (packetSize[1] & 0xFF)];
            // readFully blocks until the whole buffer is filled and throws EOFException if the
            // stream ends first.
            in.readFully(buffer);
            // Decodes with the platform default charset.
            message = new String(buffer);
        } catch (IOException ioEx) {
            // Any read failure, including a stream too short for its length prefix, reaches the
            // stream caller as an unchecked exception.
            throw new RuntimeException("Cannot handle tournament registration notification");
        }
        return message;
    }

 public void onResult(HttpRequestTag request, HttpResponse response) {
        String ref = (String) request.getUserData();
        FailureClassifier errors = createChecker();
        ResponseCodeParser parser = new ResponseCodeParser();
        int responseCode = parser.parseResponseCode(response);
        Logger2.getInstance().debug(this, "Second response : " + responseCode);

        // In this round only codes the classifier reports as success lead to onSuccess; every
        // other code is described and passed to onFailure.
        if (errors.isSuccess(responseCode)) onSuccess(ref);
        else onFailure(ref, errors.describeFailure(responseCode, ref), errors.isRegistrationState(responseCode));
    }

 public void onNodeLost(Acknowledgement nodeInfo)
    { Logger2.getInstance().debug(this, "nodeUnreachable: node: " + nodeInfo); }

 public void onClose() { Logger2.getInstance().debug(this, "serviceUnreachable"); }

    protected MessageProvider getSession() { return session; }

    protected abstract HttpRequest createRequest(String ref);

    protected abstract void onSuccess(String ref);

    protected abstract void onFailure(String ref, ErrorInfo error, boolean isRegistrationState);

    protected abstract FailureClassifier createChecker();
}
