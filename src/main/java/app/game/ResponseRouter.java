/*
 * Turns transport replies into bus events: binary messages go to the message parser, and HTTP
 * replies go to the result mapper, as a success built from the body or a failure built from the
 * status code.
 */
package app.game;

import messaging.BaseEvent;
import app.http.ResultMapper;
import message.MessageParser;
import app.sessions.SessionId;
import app.http2.HttpRequestTag;
import app.http2.HttpResponse;
import app.http2.HttpResponseCode;

public class ResponseRouter {
	private MessageParser responseDecoder;
	private ResultMapper errorDecoder;

	public ResponseRouter() {
		setPrimaryDecoder(new MessageParser());
		setFallbackDecoder(new ResultMapper());
	}
	
	private void setPrimaryDecoder(MessageParser decoder) {
		responseDecoder = decoder;
	}
	
	private void setFallbackDecoder(ResultMapper decoder) {
		errorDecoder = decoder;
	}

	
	public BaseEvent decodeBinary(SessionId handle, byte[] msg) {
		return responseDecoder.parseMessage(handle, msg);
	}
	
	public BaseEvent decodeResponse(HttpRequestTag userData, HttpResponse message) {
		// A reply that is not acceptable never has its body read; only its code reaches the
		// mapper.
		if (message.isAcceptable()) {
			String msg = message.getBody();
			return errorDecoder.mapSuccess(userData, msg);
		} else {
			HttpResponseCode msg = message.getCode();
			return errorDecoder.mapFailure(userData, msg);
		}
	}

}
