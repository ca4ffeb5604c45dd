/*
 * Turns the outcome of a tagged HTTP request into an event, choosing by the tag's request key.
 * Successful bodies are wrapped or parsed into key-specific events. Failures map to a fixed reply
 * event for each key, so the caller gets an event either way. Any other key is logged and yields
 * an EmptyEvent.
 */
package app.http;

import messaging.BaseEvent;
import app.events.EmptyEvent;
import app.log.Logger2;
import app.http2.HttpRequestTag;
import app.http2.HttpResponseCode;

import app.payment2.SegmentList;
import app.payment2.TextList;
import app.payment2.Shutdown;
import app.payment2.IdentifierList;
import app.payment2.Acknowledge;
import app.payment2.BalanceParser;
import app.payment2.FallbackReply;

public class ResultMapper {

	BalanceParser fallbackMapper;

	public ResultMapper ()
	{
		this.fallbackMapper = new BalanceParser ();
	}

	public BaseEvent mapSuccess (HttpRequestTag tag, String body)
	{
		final int requestKey = tag.getRequestKey ();
		switch (requestKey) {
		// Each known key wraps the raw body in its own event type; only key 9 parses the body,
		// through the balance parser.
		case 3:
			return stringResult (body);
		case 6:
			return listResult (body);
		case 7:
			return mapResult (body);
		case 9:
			return fallbackResult (body);
		default:
			Logger2.getInstance ().debug (this, "Unhandled HTTPRequest (Success):" + requestKey);
			return new EmptyEvent ();
		}
	}

	public BaseEvent mapFailure (HttpRequestTag tag, HttpResponseCode responseCode)
	{
		final int requestKey = tag.getRequestKey ();
		Logger2.getInstance ().debug (this, "HTTP request failed with requestKey: " + requestKey + ", response code: " + responseCode);
		switch (requestKey) {
			case 9:
				return new FallbackReply ();
			case 6:
				return new Shutdown ();
			// Keys 3 and 7 share one failure event.
			case 3:
			case 7:
				return new Acknowledge ();
			default:
				Logger2.getInstance ().debug (this, "Unhandled Failed HTTPRequest, requestKey:" + requestKey + ", responseCode: " + responseCode.getCode ());
				return new EmptyEvent ();
		}
	}

	private BaseEvent stringResult (String body)
	{
		return new TextList (body);
	}

	private BaseEvent listResult (String body)
	{
		return new SegmentList (body);
	}

	private BaseEvent mapResult (String body)
	{
		return new IdentifierList (body);
	}

	private BaseEvent fallbackResult (String body)
	{
		return fallbackMapper.parseBalanceReply (body);
	}
}
