/*
 * Sends game and account queries over the HTTP transport and turns their replies into bus events.
 * Each send method serializes its message through the service dispatcher and hands it to the
 * transport together with a request tag. onResult receives a tag with each reply: the response
 * router decodes the reply, and the tag's user data decides whether the event goes to the channel
 * or through sendMessage. The transport can be replaced after construction, which ProxyFactory
 * uses to wire this sender and its HTTP sender to each other.
 */
package app.game;

import messaging.BaseEvent;
import messaging.EventBus;
import messaging.SettingsHolder;
import app.http.HttpRequest;
import app.http.HttpRequestSender;
import app.http.ResponseListener;
import app.http.ServiceDispatcher;
import app.http.ServiceRegistry;
import app.log.Logger2;
import app.payment2.BalanceReply;
import app.payment2.ClientVersion;
import app.payment2.Envelope;
import app.payment2.FallbackReply;
import app.payment2.PlayMoneyQuery;
import app.payment2.ProtocolVersion;
import app.payment2.ServerVersion;
import app.payment2.XmlQuery;
import app.sessions.SessionId;
import app.http2.HttpRequestTag;
import app.http2.HttpResponse;

public class GameRequestSender extends AbstractProxy implements ResultListener {
	private ResponseListener transport;
	private ServiceDispatcher serializer;
	private ResponseRouter responseRouter;

	public GameRequestSender(ResponseListener transport, EventBus sendBus) {
		super(sendBus);
		this.transport = transport;
		responseRouter = new ResponseRouter();
		setSerializer(new ServiceRegistry().createServiceMap());
	}

	void setSerializer(ServiceDispatcher serializer) {
		this.serializer = serializer;
	}

	public void sendTourFindRegistrations(ProtocolVersion msg) {
		Logger2.getInstance().debug(this, "Sending a TourFindRegistrationsRequestMessage");
		// Null user data means onResult sends any reply to this request through sendMessage, since
		// neither SessionId check can pass.
		HttpRequestTag userData = new HttpRequestTag(3, null);
		HttpRequest message = serializer.createRequest(msg);
		transport.onResponse(message, userData);
	}

	public void sendTourFindTickets(ServerVersion msg) {
		Logger2.getInstance().debug(this, "Sending a TourFindTicketsRequestMessage");
		HttpRequestTag userData = new HttpRequestTag(6, null);
		HttpRequest message = serializer.createRequest(msg);
		transport.onResponse(message, userData);
	}

	public void sendSngFindRegistrations(ClientVersion msg) {
		Logger2.getInstance().debug(this, "Sending a SNGFindRegistrationsRequestMessage");
		HttpRequestTag userData = new HttpRequestTag(7, null);
		HttpRequest message = serializer.createRequest(msg);
		transport.onResponse(message, userData);
	}

	public void sendAccountBalanceQuery(XmlQuery request) {
		sendAccountBalanceRequest((Envelope) request);
	}

	public void handleAccountBalanceQuery(PlayMoneyQuery req) {
		sendAccountBalanceRequest((Envelope) req);
	}

	private void sendAccountBalanceRequest(Envelope req) {
		Logger2.getInstance().debug(this, "Handling AccountBalanceQueryRequestMessage");
		// The request payload rides in the tag, so the balance reply goes to the channel only when
		// that payload is a SessionId.
		HttpRequestTag userData = new HttpRequestTag(9, req.getPayload());
		HttpRequest message = serializer.createRequest(req);
		transport.onResponse(message, userData);
	}

	public SettingsHolder getSourceId() {
		SessionId handle = SessionId.application();
		return new SettingsHolder(handle);
	}

	public void onResult(HttpRequestTag userData, HttpResponse message) {
		BaseEvent event = responseRouter.decodeResponse(userData, message);
		Object value = userData.getUserData();
		// BalanceReply and FallbackReply are routed by the tag's user data; a FallbackReply is
		// also given that value, even when it is null, before routing.
		if (event instanceof BalanceReply) {
			if (value != null && value instanceof SessionId) {
				sendToChannel(event);
			} else {
				sendMessage(event);
			}
		} else if (event instanceof FallbackReply) {
			((FallbackReply) event).setValue(value);
			if (value instanceof SessionId) {
				sendToChannel(event);
			} else {
				sendMessage(event);
			}
		} else {
			sendMessage(event);
		}
	}

	public void setMessageSender(HttpRequestSender sender) {
		transport = sender;
	}
}
