/*
 * Turns decoded server messages into callbacks on three collaborators: a lobby request relay, a
 * game container manager and a lobby cluster manager. Each visit overload handles one message
 * type. It maps numeric result codes to error enums, wraps raw ids in GameContainerId, LobbyKey or
 * Acknowledgement, and forwards them. Handlers aimed at one lobby or container look it up first by
 * name or id through the private find helpers; when the lookup throws NotFoundException, the
 * message is dropped and usually traced. The only mutable state is a short list of recent system
 * message keys, used to skip repeats.
 */
package client.handlers;

import app.interest.InterestManager;
import app.lobby4.RequestRelay;
import network.messages.ErrorCode;
import network.messages.ShutdownReason;
import client.gamecontainer.GameContainerSession;
import com.melvanix.client.dependencies.DependencySingleton;
import gamecontainer.cluster.GameContainerId;
import gamecontainer.cluster.GameContainerManager;
import lobby2.LobbyClusterManager;
import welremex.GameContainerError;
import welremex.LobbyError;
import welremex.LobbyKey;
import logging4.Logger2;
import poker.message.ByteBlobMessage;
import poker.message.BinaryDataMessage;
import poker.message.CounterMessage;
import poker.message.IndexedTextMessage;
import poker.message.LabelMessage;
import poker.message.NameCodeMessage;
import poker.message.NamedEntryMessage;
import poker.message.ObjectEventMessage;
import poker.message.ObjectRefMessage;
import poker.message.PairMessage;
import poker.message.PayloadMessage;
import poker.message.ReferenceMessage;
import poker.message.ResultMessage;
import poker.message.RoundInfoMessage;
import poker.message.SeatMessage;
import poker.message.SimpleRefMessage;
import poker.message.TableStateMessage;
import poker.message.TitledMessage;
import poker.message.ValueMessage;
import protocol2.IntValue;
import protocol2.NamedValue;
import protocol2.Switch;
import session.NotFoundException;
import ui.visitor.ComponentVisitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ServerMessageHandler implements ComponentVisitor {

	private final RequestRelay lobbyService;
	private final GameContainerManager containerService;
	private final LobbyClusterManager lobbyRegistry;
	/**
	 * Raw list of Integer system message keys, newest first, kept to at most five entries by the
	 * NamedEntryMessage handler.
	 */
	private final LinkedList recentMessageIds;
	
	public ServerMessageHandler(RequestRelay lobbyService,
			GameContainerManager containerService,
			LobbyClusterManager lobbyRegistry) {
		this.lobbyService= lobbyService;
		this.containerService= containerService;
		this.lobbyRegistry= lobbyRegistry;
		
		this.recentMessageIds= new LinkedList();
	}
	
	/**
	 * Success path for lobby meta data: title and author form the LobbyKey, passed with the length
	 * and the body unchanged.
	 */
	public void visit(PayloadMessage message) { //handleLobbyMetaData
		lobbyService
			.onLobbyMetaData(message.getLength(),
				            new LobbyKey(message.getTitle(), message.getAuthor()),
				            message.getBody());
	}

	public void visit(PairMessage message) { //handleLobbyMetaDataFailed
		// Code 0 maps to META_DATA_DOES_NOT_EXIST and 1 to LOBBY_DOES_NOT_EXIST; any other code
		// falls to ERROR, so error is never null when forwarded.
		LobbyError error= null;
		switch (message.getEntry().getCode()) {
			case 0:
				error= LobbyError.META_DATA_DOES_NOT_EXIST;
				break;
			case 1:
				error= LobbyError.LOBBY_DOES_NOT_EXIST;
				break;
			default:
				error= LobbyError.ERROR;
		}
		lobbyService
			.onLobbyMetaDataFailed(message.getCount(),
				            new LobbyKey(message.getFirst(), message.getSecond()),
							error);
	}
	
	public void visit(TableStateMessage message) {// handleGameContainerClusterNodeResponse
		getLogger().trace("handleGameContainerClusterNodeResponse, gc="+message.getSeat().getValue()+", node="+message.getCount());
		// Only codes 0 to 2 are handled; any other code makes no call, so the container manager
		// hears nothing. Code 0 wraps the count as an Acknowledgement; codes 1 and 2 both report
		// onNodeNotFound and differ only in the error code.
		switch (message.getTable().getCode()) {
			case 0:
				containerService.onNodeResponse(message.getPosition(),
					                            new GameContainerId(message.getSeat().getValue()),
												new com.melvanix.gfp.client.Acknowledgement(message.getCount()));
				break;
			case 1:
				containerService.onNodeNotFound(message.getPosition(),
					                            new GameContainerId(message.getSeat().getValue()),
												ErrorCode.GAME_CONTAINER_DOES_NOT_EXIST);
				break;
			case 2:
				containerService.onNodeNotFound(message.getPosition(),
					                            new GameContainerId(message.getSeat().getValue()),
												ErrorCode.ERROR);
				break;
		}
	}

	/**
	 * The code is wrapped as an Acknowledgement and passed with the size and the lobby name to the
	 * cluster manager.
	 */
	public void visit(NameCodeMessage message) { //handleLobbyClusterNodeSuccessfulResponse
		getLogger().trace("handleLobbyClusterNodeSuccessfulResponse. CNID: "+message.getCode());
		lobbyRegistry
			.onNodeIdResponse(message.getSize(), message.getName(),
				              new com.melvanix.gfp.client.Acknowledgement(message.getCode()));
	}
	
	public void visit(TitledMessage message) { // handleLobbyClusterNodeFailedResponse
		getLogger().trace("handleLobbyClusterNodeFailedResponse");
		// Lobby paths use app.property.ErrorCode, while container paths in this class use
		// network.messages.ErrorCode. Code 0 means the lobby does not exist, 1 is a general error,
		// and any other code produces no callback.
		switch (message.getContent().getCode()) {
			case 0:
				lobbyRegistry
					.onNodeIdError(message.getFlags(), message.getTitle(), app.property.ErrorCode.LOBBY_DOES_NOT_EXIST);
				break;
			case 1:
				lobbyRegistry
					.onNodeIdError(message.getFlags(), message.getTitle(), app.property.ErrorCode.ERROR);
		}
	}
	
	public void visit(ByteBlobMessage message) { // handleGameContainerInfoSuccessfulResponse
		getLogger().trace("handleGameContainerInfoSuccessfulResponse");
		lobbyService
			.onGameContainerInfo(message.getLength(), 
				                 new GameContainerId(message.getOwner().getValue()),
								 message.getData());
	}
	
	public void visit(ObjectEventMessage message) { // handleGameContainerInfoFailedResponse
		getLogger().trace("handleGameContainerInfoFailedResponse");
		// Codes 0 to 3 map in order to NOT_FOUND, UNREACHABLE, NO_INFO_AVAILABLE and ERROR; other
		// codes are dropped without a callback or log.
		switch (message.getEvent().getCode()) {
			case 0:
				lobbyService
					.onGameContainerInfoFailed(message.getTimestamp(), 
							                   new GameContainerId(message.getOwner().getValue()),
							                   GameContainerError.GAME_CONTAINER_NOT_FOUND);
				break;
			case 1:
				lobbyService
					.onGameContainerInfoFailed(message.getTimestamp(),
										       new GameContainerId(message.getOwner().getValue()),
										       GameContainerError.GAME_CONTAINER_UNREACHABLE);
				break;
			case 2:
				lobbyService
					.onGameContainerInfoFailed(message.getTimestamp(),
							                   new GameContainerId(message.getOwner().getValue()),
	                                           GameContainerError.NO_INFO_AVAILABLE);
				break;
			case 3:
				lobbyService
					.onGameContainerInfoFailed(message.getTimestamp(), 
							                   new GameContainerId(message.getOwner().getValue()),
											   GameContainerError.ERROR);
				break;
		}

	}
	
	public void visit(SeatMessage message) { // handleJoinedGameContainersInfoResponse
		getLogger().trace("handleJoinedGameContainersInfoResponse");
		// Each element of the player collection is cast to NamedValue, so any other element type
		// throws ClassCastException. An empty collection still forwards an empty list with the
		// index.
		List entries= new ArrayList();
		Iterator iter= message.getPlayer().iterator();
		while (iter.hasNext()) {
			NamedValue entry= (NamedValue) iter.next();
			int id= entry.getValue().getValue();
			String name= entry.getName();
			entries.add(new ContainerInfoEntry(this, id, name));
		}
		
		lobbyService
			.forwardJoinedContainers(message.getIndex(), entries);
	}

	public void visit(ObjectRefMessage message) { // handleGameContainerInfo
		// A single entry is wrapped as LobbyInfoEntry, not ContainerInfoEntry, though both expose
		// the same id and name.
		NamedValue entry= message.getRef();
		int id= entry.getValue().getValue();
		String name= entry.getName();
		LobbyInfoEntry info= new LobbyInfoEntry(this, id, name);
		lobbyService.forwardGameContainerInfo(info);
	}

	public void visit(IndexedTextMessage message) { // handleConnectLobbySuccessfulResponse
		getLogger().trace("handleConnectLobbySuccessfulResponse. Lobby: "+message.getText());
		try {
			// The lobby is found by its text name; weight and index go to onJoinNotification
			// unchanged.
			InterestManager client= findLobby(message.getText());
			client.onJoinNotification(message.getWeight(), message.getIndex());
		} catch (NotFoundException exc) {
			getLogger().trace("Unable to handle ConnectLobbySuccessfulResponse. Lobby "+message.getText()+" not found");
		}
	}

	public void visit(LabelMessage message) { // handleConnectLobbyFailedResponse
		getLogger().trace("handleConnectLobbyFailedResponse. Lobby: "+message.getLabel());
		try {
			InterestManager manager= findLobby(message.getLabel());
			// Codes 1 to 4 map to specific errors; code 0 and any unlisted code both report ERROR,
			// so onJoinFailed is always called once the lobby is found.
			switch (message.getValue().getCode()) {
				case 0:
					manager.onJoinFailed(message.getKind(), app.property.ErrorCode.ERROR);
					break;
				case 1:
					manager.onJoinFailed(message.getKind(), app.property.ErrorCode.LOBBY_DOES_NOT_EXIST);
					break;
				case 2:
					manager.onJoinFailed(message.getKind(), app.property.ErrorCode.CLIENT_ALREADY_JOINED);
					break;
				case 3:
					manager.onJoinFailed(message.getKind(), app.property.ErrorCode.PLAYER_NOT_FOUND);
					break;
				case 4:
					manager.onJoinFailed(message.getKind(), app.property.ErrorCode.INTEREST_NOT_FOUND);
					break;
				default:
					manager.onJoinFailed(message.getKind(), app.property.ErrorCode.ERROR);
			}
		} catch (NotFoundException exc) {
			getLogger().trace("Unable to handle ConnectLobbyFailedResponse. Lobby "+message.getLabel()+" not found");
		}
	}

	public void visit(ValueMessage message) { // handleRegisterInterestResponse
		getLogger().trace("handleRegisterInterestResponse");
		try {
			// The low field is the lobby id and the high field is passed through. Codes 1, 3 and 4
			// report ERROR and then leave the lobby; 5 reports ERROR without leaving; 2, 6, 7 and
			// 8 report specific errors; any other code, including 0, makes no call.
			InterestManager client= findLobbyById(message.getLow());
			switch (message.getValue().getCode()) {
				case 1:
					client.onRegisterInterestFailed(message.getHigh(), app.property.ErrorCode.ERROR);
					client.leaveLobby(true);
					break;
				case 2:
					client.onRegisterInterestFailed(message.getHigh(), app.property.ErrorCode.INTEREST_NOT_FOUND);
					break;
				case 5:
					client.onRegisterInterestFailed(message.getHigh(), app.property.ErrorCode.ERROR);
					break;
				case 3:
					client.onRegisterInterestFailed(message.getHigh(), app.property.ErrorCode.ERROR);
					client.leaveLobby(true);
					break;
				case 4:
					client.onRegisterInterestFailed(message.getHigh(), app.property.ErrorCode.ERROR);
					client.leaveLobby(true);
					break;
				case 6:
					client.onRegisterInterestFailed(message.getHigh(), app.property.ErrorCode.INTEREST_ALREADY_REGISTERED);
					break;
				case 7:
					client.onRegisterInterestFailed(message.getHigh(), app.property.ErrorCode.REQUEST_SNAPSHOT_FAILED);
					break;
				case 8:
					client.onRegisterInterestFailed(message.getHigh(), app.property.ErrorCode.MAX_NO_OF_INTERESTS_REACHED);
					break;
			}
		} catch (NotFoundException exc) {
			getLogger().trace("Unable to handle RegisterInterestResponse. Lobby "+message.getLow()+" not found");
		}
	}

	public void visit(RoundInfoMessage message) { // handleLobbyUpdate 
		getLogger().trace("handleLobbyUpdate");
		try {
			// The round value is used as the lobby id, and pot and stake go to
			// applyInterestUpdate.
			InterestManager client= findLobbyById(message.getRound());
			client.applyInterestUpdate(message.getPot(), message.getStake());
		} catch (NotFoundException exc) {
			getLogger().trace("Unable to handle LobbyUpdate. Lobby "+message.getRound()+" not found");
		}
	}

	public void visit(BinaryDataMessage message) { // handleGameContainerApplicationMessage
		getLogger().trace("handleGameContainerApplicationMessage. GameContainerId: "+message.getOwner().getValue());
		try {
			// The owner id selects the container session, which receives the raw data bytes.
			GameContainerSession session= findSession(new GameContainerId(message.getOwner().getValue()));
			session.sendApplicationMessage(message.getData());
		} catch (NotFoundException exc) {
			getLogger().trace("Unable to handle GameContainerApplicationMessage. GameContainer "+message.getOwner().getValue()+" not found");
		}
	}

	public void visit(NamedEntryMessage message) { // handleSystemMessageNotification
		getLogger().trace("handleSystemMessageNotification");
		// The key is compared by value against the last five accepted keys. Example: keys 1 to 6
		// arrive in order; after 6 the list is [6,5,4,3,2], so a repeat of 1 is accepted again
		// while a repeat of 4 is dropped. The key is recorded before delivery, so a message whose
		// session lookup fails still counts as seen.
		Integer key= new Integer(message.getKey());
		if (recentMessageIds.contains(key)) return;
		recentMessageIds.addFirst(key);
		if (recentMessageIds.size() > 5) recentMessageIds.removeLast();

		try {
			String text= message.getName();
			SystemMessageText sysMessage= new SystemMessageText(this, text);
			IntValue identifier= message.getItem();
			// A null item sends the text lobby-wide as a connection event; otherwise it goes only
			// to that container's session. A missing session is ignored here without a trace,
			// unlike the other handlers.
			if (identifier != null) {
				GameContainerSession session= findSession(new GameContainerId(identifier.getValue()));
				session.sendSystemMessage(sysMessage);
			} else {
				lobbyService.forwardConnectionEvent(sysMessage);
			}
		} catch (NotFoundException exc) {
			// ignored
		}
	}

	public void visit(ReferenceMessage message) { // handleGameContainerShutdownNotification
		getLogger().trace("handleGameContainerShutdownNotification. GameContainerId: "+message.getOwner().getValue());
		try {
			GameContainerSession session= findSession(new GameContainerId(message.getOwner().getValue()));
			// Switch.OFF maps to EXTERNALLY_INITIATED; any other target value maps to
			// INTERNAL_ERROR.
			if (message.getTarget() == Switch.OFF) {
				session.onShutdown(ShutdownReason.EXTERNALLY_INITIATED);
			} else {
				session.onShutdown(ShutdownReason.INTERNAL_ERROR);
			}
		} catch (NotFoundException exc) {
			getLogger().trace("Unable to handle GameContainerShutdownNotification. GameContainer "+message.getOwner().getValue()+" not found");
		}
	}

	public void visit(ResultMessage message) { // handleJoinGameContainerFailedResponse
		getLogger().trace("handleJoinGameContainerFailedResponse. GameContainerId: "+message.getOwner().getValue());
		try {
			GameContainerSession session= findSession(new GameContainerId(message.getOwner().getValue()));
			// Codes 0 to 2 map to ERROR, GAME_CONTAINER_DOES_NOT_EXIST and
			// MAX_CONNECTIONS_LIMIT_REACHED; other codes leave the session without a callback.
			switch (message.getResult().getCode()) {
				case 0:
					session.onJoinFailed(message.getStatus(), ErrorCode.ERROR);
					break;
				case 1:
					session.onJoinFailed(message.getStatus(), ErrorCode.GAME_CONTAINER_DOES_NOT_EXIST);
					break;
				case 2:
					session.onJoinFailed(message.getStatus(), ErrorCode.MAX_CONNECTIONS_LIMIT_REACHED);
					break;
			}
		} catch (NotFoundException exc) {
			getLogger().trace("Unable to handle ConnectGameContainerFailedResponse. GameContainer "+message.getOwner().getValue()+" not found");
		}
	}

	public void visit(CounterMessage message) { // handleConnectGameContainerSuccessfulResponse
		getLogger().trace("handleConnectGameContainerSuccessfulResponse. GameContainerId: "+message.getOwner().getValue());
		try {
			GameContainerSession session= findSession(new GameContainerId(message.getOwner().getValue()));
			// The count from the message is passed to onJoined once the session is found.
			session.onJoined(message.getCount());
		} catch (NotFoundException exc) {
			getLogger().trace("Unable to handle ConnectGameContainerSuccessfulResponse. GameContainer "+message.getOwner().getValue()+" not found");
		}

	}

	public void visit(SimpleRefMessage message) { // handleDisconnectGameContainerNotification
		getLogger().trace("handleDisconnectGameContainerNotification. GameContainerid: "+message.getRef().getValue());
		try {
			GameContainerSession session= findSession(new GameContainerId(message.getRef().getValue()));
			// A disconnect notification becomes playerRemoved on the matching session; it carries
			// no reason code.
			session.playerRemoved();
		} catch (NotFoundException exc) {
			getLogger().trace("Unable to handle DisconnectGameContainerNotification. GameContainer "+message.getRef().getValue()+" not found");
		}
	}
	
	/**
	 * Lookup failures surface as NotFoundException, which every caller catches so that one unknown
	 * container cannot stop message handling.
	 */
	private GameContainerSession findSession(GameContainerId containerId)
		throws NotFoundException {
		return containerService.getContainer(containerId);
	}

	private InterestManager findLobby(String interestName)
		throws NotFoundException {
		return lobbyRegistry.getClient(interestName);
	}

	/**
	 * The int id is passed boxed as an Integer to the registry lookup.
	 */
	private InterestManager findLobbyById(int id)
		throws NotFoundException {
		return lobbyRegistry.getClientById(new Integer(id));
	}
	
	/**
	 * The logger is fetched from DependencySingleton on each call; this class keeps no logger
	 * field.
	 */
	private Logger2 getLogger() {
		return DependencySingleton.getInstance().getLogger(this);
	}
}
