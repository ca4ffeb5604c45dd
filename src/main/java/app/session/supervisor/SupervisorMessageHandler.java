package app.session.supervisor;

import app.action.HandUtils;
import app.client2.AbstractTableContext;
import app.client2.ClientInfo;
import app.client2.GameModel;
import app.client2.ReservationResult;
import app.client2.Table;
import app.client2.Tournament2;
import messaging.EventBus;
import messaging.EventListener2;
import app.log.Logger2;
import app.message.PlayerSeatedMessage;
import app.payment2.AccountStatus;
import app.payment2.LimitReply;
import app.payment2.QuotaReply;
import app.payment2.SessionState;
import app.protocol.messages.RegistrationIndication;
import app.protocol.messages.StateIndication;
import app.protocol.messages.UnregistrationIndication;
import app.records.SeatIndex;
import app.sessions.SessionId;
import messages.GameStateIndication;
import messages.SeatReservedIndication;
import messages.SitDownResponse;
import poker.protocol.GameState;
import poker.protocol.ParticipantInfo;
import poker.protocol.PrivatePlayerInfo;
import poker.protocol.SessionCounter;
import poker.protocol.SittingState;
import session.supervisor.Quota;
import session.supervisor.SessionInfoRequest;

import java.util.List;

/**
 * Message handler for supervisor specific messages received and sent to the server.
 */
public class SupervisorMessageHandler implements EventListener2 {

	/** used for sending messages to the server */
	private final EventBus sender;

	/** The session context */
	private final GameModel sessionRegistry;


	/**
	 * Constructor.
	 *
	 * @param sender the message sender.
	 * @param sessionRegistry The session registry
	 */
	public SupervisorMessageHandler(EventBus sender, GameModel sessionRegistry) {
		this.sessionRegistry = sessionRegistry;
		this.sender = sender;
	}


	/**
	 * Process the game state, and if there are all conditions fulfilled request the
	 * supervisor session info.
	 *
	 * @param indication the message with the data.
	 */
	public void onGameState(GameStateIndication indication) {
		Logger2.getInstance().debug(this, "Received GameStateIndication.");
		SessionId sessionId = indication.getSessionId();
		GameState gameState = indication.getGameState();
		// The table id value is parsed as a decimal int and passed on as dealerSeatIndex. A
		// non-numeric value throws NumberFormatException, and then no request is sent.
		int dealerSeatIndex = Integer.parseInt(gameState.getProperties().getTableId().getId());
		SessionCounter sessionCounter = gameState.getPrivatePlayerInfo().getSessionCounter();
		// The order matters. canRequestSessionInfo returns false when the counter object is null,
		// so the short circuit keeps getCounter() from being called on null. The second test
		// guards the unboxing on the next line.
		if (canRequestSessionInfo(gameState) && sessionCounter.getCounter() != null) {
			requestCashSessionInfo(sessionId, dealerSeatIndex, sessionCounter.getCounter().longValue());
		}
	}


	/**
	 * Update the local reserved time stamp with the received value.
	 *
	 * @param indication the message with the data.
	 */
	public void onBalanceUpdate(SeatReservedIndication indication) {
		SessionId sessionId = indication.getSessionId();
		SessionCounter sessionCounter = indication.getSessionCounter();
		// The session must already have a table state, or this throws NullPointerException.
		ClientInfo clientInfo = sessionRegistry.getTableState(sessionId).getDeckState();
		Long timeStamp = sessionCounter.getCounter();
		// A null counter leaves the previously stored timestamp untouched.
		if (timeStamp != null) {
			clientInfo.setTimestamp(timeStamp.longValue());
		}
	}


	/**
	 * Process the response for the manual sit down request.
	 * 
	 * If the response was successful requests cash session info.
	 *
	 * @param response received response.
	 */
	public void onSitDownResponse(SitDownResponse response) {
		Logger2.getInstance().debug(this, "Received SitDownResponse.");
		ReservationResult reserveResult = ReservationResult.fromCode(response.getResult());
		if (reserveResult.isSuccess()) {
			SessionId sessionId = response.getSessionId();
			Table table = sessionRegistry.getTableState(sessionId);
			// Reads the timestamp stored by onBalanceUpdate, so the request carries the last
			// counter received for this table.
			requestCashSessionInfo(sessionId, table.getTableId(), table.getDeckState().getTimestamp());
		}
	}


	//TOUR
	/**
	 * Process the received tournament state, and if user is registered
	 * or playing in tournament requests the supervisor session information.
	 *
	 * @param indication the message with the data.
	 */
	public void onTourState(StateIndication indication) {
		Logger2.getInstance().debug(this, "Received TourStateIndication");
		SessionId sessionId = indication.getSessionId();
		// Only a registered player triggers the request. Other tournament states are only logged.
		if (indication.getTourState().getMyState() != null && Boolean.TRUE.equals(indication.getTourState().getMyState().getRegistered())) {
			requestTournamentSessionInfo(sessionId);
		}
	}


	/**
	 * Process the received registration indication, and if user is registered requests the
	 * supervisor session information.
	 *
	 * @param indication the message with the data.
	 */
	public void onRegistration(RegistrationIndication indication) {
		Logger2.getInstance().debug(this, "Received RegistrationIndication.");
		// Unlike onTourState, this requests unconditionally.
		requestTournamentSessionInfo(indication.getSessionId());
	}


	/**
	 * Process the received successful un-join game by sending a timeout notice
	 * to the session supervisor.
	 *
	 * @param message message.
	 */
	public void onUnjoinGame(PlayerSeatedMessage message) {
		Logger2.getInstance().debug(this, "Received UnjoinGameSuccessfulMessage.");
		sendTimeoutNotice(message.getPlayer());
	}


	/**
	 * Process the received unregistration indication: sends a timeout notice to the
	 * session supervisor and resets the supervisor response of the session.
	 *
	 * @param indication the message with the data.
	 */
	public void onUnregistration(UnregistrationIndication indication) {
		Logger2.getInstance().debug(this, "Received UnregistrationIndication.");
		SessionId sessionId = indication.getSessionId();
		// The notice goes out before the table lookup, so a session without a table still sends it
		// and then skips the reset.
		sendTimeoutNotice(sessionId);
		AbstractTableContext tableUI = sessionRegistry.getTable(sessionId);
		if (null != tableUI) {
			tableUI.setBlindSchedule(SupervisorResponse.NOT_AVAILABLE);
		}
	}


	/**
	 * Process the received response from supervisor.
	 * If the session still has a table, the response is handed to it;
	 * otherwise a timeout notice is sent to the supervisor.
	 *
	 * @param indication the received response
	 */
	public void onSessionInfoResponse(SessionState indication) {
		Logger2.getInstance().debug(this, "Received SessionSupervisorInfoResponseMessage");
		SessionId sessionId = indication.getAccount();
		SupervisorResponse supervisorResponse = indication.getSession();
		AbstractTableContext tableUI = sessionRegistry.getTable(sessionId);
		// A response that arrives after the table is gone is answered with a timeout notice
		// instead of being stored.
		if (null != tableUI) {
			tableUI.setBlindSchedule(supervisorResponse);
		} else {
			sendTimeoutNotice(sessionId);
		}
	}

	/**
	 * Initiate request for cash session info.
	 *
	 * @param sessionId session id.
	 * @param dealerSeatIndex dealer seat index.
	 * @param sessionCounter session counter.
	 */
	private void requestCashSessionInfo(SessionId sessionId, int dealerSeatIndex,
		long sessionCounter) {
		Logger2.getInstance().debug(this, "Requesting supervisor session info for cash games for session: "
				+ sessionId + " with data tableId: " + dealerSeatIndex + ", sessionCounter: "
				+ sessionCounter);
		SessionInfoRequest sessionInfoRequest = new SessionInfoRequest(sessionId, dealerSeatIndex, sessionCounter);
		LimitReply supervisorSessionInfoRequest = new LimitReply(sessionInfoRequest);
		// Every request and notice in this class goes to the address returned by
		// SessionId.sessionSupervisor().
		sender.post(SessionId.sessionSupervisor(), supervisorSessionInfoRequest);
	}


	/**
	 * Initiate request for tournament session info.
	 *
	 * @param sessionId session id.
	 */
	private void requestTournamentSessionInfo(SessionId sessionId) {
		// The session's table must be a Tournament2, otherwise this throws ClassCastException. Its
		// name serves as the tournament reference.
		String tournamentReference = ((Tournament2) sessionRegistry.getTable(sessionId)).getName();
		Logger2.getInstance().debug(this, "Requesting supervisor session info for tournament for session: " + sessionId
			+ " with tournamentReference: " + tournamentReference);
		Quota supervisorSessionInfoRequest = new Quota(sessionId, tournamentReference);
		QuotaReply supervisorSessionInfoRequestMessage = new QuotaReply(supervisorSessionInfoRequest);
		sender.post(SessionId.sessionSupervisor(), supervisorSessionInfoRequestMessage);
	}


	/**
	 * Sends a timeOutReached notice to the session supervisor when player is not playing.
	 *
	 * @param sessionId the session id being used.
	 */
	private void sendTimeoutNotice(SessionId sessionId) {
		Logger2.getInstance().debug(this, "Sending message to timeOutReached supervisor session information sessionId: "
			+ sessionId);
		AccountStatus message = new AccountStatus(sessionId);
		sender.post(SessionId.sessionSupervisor(), message);
	}


	/**
	 * Checks if user is able to request session supervisor info.
	 *
	 * @param gameState the game state.
	 *
	 * @return True if can request session info.
	 */
	private boolean canRequestSessionInfo(GameState gameState) {
		// Check if user participated in hand recently.
		PrivatePlayerInfo privatePlayerInfo = gameState.getPrivatePlayerInfo();
		SessionCounter sessionCounter = privatePlayerInfo.getSessionCounter();
		// Both seat ids go through SeatIndex.ofIndex on their byte values, so they compare equal
		// only in that form.
		SeatIndex seatId = SeatIndex.ofIndex(privatePlayerInfo.getSeatId().byteValue());
		// The raw list is cast without checking, and a non-ParticipantInfo element throws
		// ClassCastException here.
		for (ParticipantInfo participantInfo : (List<ParticipantInfo>) gameState.getParticipantInfoList()) {
			SittingState state = participantInfo.getPlayerState().getSittingState();
			if (seatId.equals(SeatIndex.ofIndex(participantInfo.getIndex().byteValue())) && isStateActive(state)) {
				// Check if user can request session info
				if (HandUtils.hasShowdownFlag(gameState) && null != sessionCounter) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Checks if user might have been recently participating in any hand.
	 *
	 * @param state sitting state.
	 *
	 * @return True if can request session info.
	 */
	private boolean isStateActive(SittingState state) {
		// Only values 2 to 6 count as active. Values 0 and 1, and anything else, do not.
		switch (state.getValue()) {
		case 0:
		case 1:
			return false;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			return true;
		default:
			return false;
		}
	}
}
