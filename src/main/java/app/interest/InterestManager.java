/*
 * Tracks one client's join to a lobby and the property interests it registers there. State goes
 * from 0 to 1 when onNodeId sends the join request and arms a timer, and from 1 to 2 when
 * onJoinNotification accepts the join and hands the client an InterestDispatcher; until then,
 * interest calls and updates are dropped. Each registration gets a fresh request id, kept in two
 * maps, and a timer that, like a failure reply, ends in onRegisterInterestFailed. leaveLobby
 * empties the maps and clears the join client, after which nothing counts as joined.
 */
package app.interest;

import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Acknowledgement;

import app.error3.ExceptionHandler;
import app.executor.TaskExecutor;
import app.net.listener.SeatEventListener;
import app.net.listener.TableEventListener;
import app.net.messaging.DomainMessageSender;
import app.property.ErrorCode;
import app.property.NodeKey;
import app.property.PropertyUpdater;
import app.property.Timestamp;
import app.session.SessionListener;
import app.session.TaskHandle;
import lobby2.LobbyClusterListener;
import logging4.Logger2;
import net.ixvatra.IntPairMessage;
import net.ixvatra.NamedMessage;
import net.ixvatra.PlayerStateMessage;
import net.ixvatra.StatusMessage;
import protocol2.Amount;
import protocol2.Batch;
import protocol2.Bundle;
import protocol2.Count;
import protocol2.GroupHolder;
import protocol2.Index;
import protocol2.Payload;
import protocol2.Tree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InterestManager implements PropertyUpdater, LobbyClusterListener
	{

	final LobbyHandle lobby;
	/**
	 * Node session stored by onNodeId; all later messages go to it.
	 */
	private Acknowledgement connection;
	private final List initialInterests;
	private TableEventListener joinClient;
	private final ExceptionHandler errorHandler;
	private int nextRequestId = 0;
	/**
	 * Interest id to the request id of its current registration.
	 */
	private final Map interestToRequest;
	/**
	 * Request id to live registration; replies and timeouts for ids missing here are stale and
	 * ignored.
	 */
	private final Map requestsById;
	private final DomainMessageSender sender;
	/**
	 * 0 before the lobby location arrives, 1 while the join is pending, 2 once joined.
	 */
	private int state;
	private final List listeners;
	
	final TaskExecutor executor;
	private final SessionListener scheduler;
	
	private TaskHandle joinTimeout;
	
	/**
	 * Sent in the join message; join replies, failures and timeouts carrying any other id are
	 * ignored.
	 */
	final int joinRequestId;
	
	public InterestManager
		(
		int connectId, 
		DomainMessageSender sender,
		LobbyHandle lobby,
		List initialInterests,
		TableEventListener joinClient,
		ExceptionHandler errorHandler,
		TaskExecutor executor,
		SessionListener scheduler
		)
		{
		this.joinRequestId = connectId;
		this.sender = sender;
		this.lobby = lobby;
		this.initialInterests = initialInterests;
		this.joinClient = joinClient;
		this.errorHandler = errorHandler;
		this.executor = executor;
		this.scheduler = scheduler;
		requestsById = new HashMap();
		interestToRequest = new HashMap();
		listeners = new ArrayList();
		state = 0;
		}
	
	/**
	 * Each element of types must be a NodeKey; its value becomes an Index in the Tree sent to the
	 * node.
	 */
	public void requestProperties(int interestId, int capacity, List types, SeatEventListener callback)
		{
		if (!isJoined())
			{
			getLogger().trace("Discarding RegisterQueryInterest request, not joined");
			return;
			}
		Tree tree = new Tree();
		for (Iterator iter = types.iterator(); iter.hasNext();)
			{
			NodeKey key = (NodeKey) iter.next();
			tree.add(new Index(key.getValue()));
			}
		sendQueryInterest(interestId, capacity, callback, tree);
		}
	
	/**
	 * The registration is stored before sending, so the request id in the message already resolves
	 * in requestsById. If no reply arrives within the 10000 timeout, the request ends in
	 * onRegisterInterestFailed.
	 */
	private void sendQueryInterest(int interestId, int capacity, SeatEventListener callback, Tree types)
		{
		InterestRegistration registration = createRegistration(interestId, callback);
		int requestId = registration.getRequestId();
		StatusMessage message = new StatusMessage();
		message.setLeft(lobby.getRequestId().intValue());
		message.setTop(interestId);
		message.setRight(requestId);
		message.setBottom(capacity);
		message.setAttachment(types);
		sender.sendTo(connection, message);
		registration.scheduleTimeout(new QueryInterestCallback(this, requestId), 10000);
		}
	
	/**
	 * Passes -1 as the duration, so the message's timestamp stays unset.
	 */
	public void requestPropertiesAt(int interestId, Timestamp nodeId, List types, SeatEventListener callback)
		{
		registerInterestAtNodeWithDuration(interestId, nodeId, types, callback, -1);
		}
	
	public void registerInterestAtNodeWithDuration(int interestId, Timestamp nodeId, List types, SeatEventListener callback, long duration)
		{
		if (!isJoined())
			{
			getLogger().trace("Discarding RegisterInterestAtNode request, not joined");
			return;
			}
		Tree tree = new Tree();
		for (Iterator iter = types.iterator(); iter.hasNext();)
			{
			NodeKey key = (NodeKey) iter.next();
			tree.add(new Index(key.getValue()));
			}
		sendNodeInterest(interestId, nodeId, callback, tree, duration);
		}
	
	private void sendNodeInterest(int interestId, Timestamp nodeId, SeatEventListener callback, Tree types, long duration)
		{
		InterestRegistration registration = createRegistration(interestId, callback);
		int requestId = registration.getRequestId();
		PlayerStateMessage message = new PlayerStateMessage();
		message.setLevel(lobby.getRequestId().intValue());
		message.setScore(interestId);
		message.setHealth(requestId);
		// The long node id is narrowed to int, which keeps only its low 32 bits.
		message.setItem(new Count((int) nodeId.getMillis()));
		message.setTarget(types);
		if (duration > 0)
			{
			message.setTimestamp(duration);
			}
		sender.sendTo(connection, message);
		registration.scheduleTimeout(new NodeInterestCallback(this, requestId), 10000);
		}
	
	/**
	 * Takes an interest id and drops its mapping, registration and timer, then sends the lobby id
	 * and interest id to the node. An interest with no live registration sends nothing.
	 */
	public void cancel(int id)
		{
		if (!isJoined())
			{
			getLogger().trace("Discarding DeregisterInterest request, not joined");
			return;
			}
		Integer requestId = (Integer) interestToRequest.remove(new Integer(id));
		if (requestId != null)
			{
			InterestRegistration registration = (InterestRegistration) requestsById.remove(requestId);
			if (registration != null)
				{
				registration.cancelTimeout();
				IntPairMessage message = new IntPairMessage();
				message.setSecondValue(id);
				message.setFirstValue(lobby.getRequestId().intValue());
				sender.sendTo(connection, message);
				}
			}
		}
	
	/**
	 * The registration stays in place for further updates; only its timer is cancelled. A stale
	 * request id drops the whole message.
	 */
	public void applyInterestUpdate(int requestId, GroupHolder players)
		{
		if (!isJoined())
			{
			getLogger().trace("Discarding InterestUpdate message, not joined");
			return;
			}
		// Added bags, removed ids and updates to existing nodes; the linked maps keep first-seen
		// order per id.
		Map changed = new LinkedHashMap();
		List removed = new ArrayList();
		Map updated = new LinkedHashMap();
		InterestRegistration registration = (InterestRegistration) requestsById.get(new Integer(requestId));
		if (registration != null)
			{
			// There is a valid registration we should inform
			registration.cancelTimeout();
			
			PropertyBag bag;
			for (Iterator iter = players.getGroup().iterator(); iter.hasNext();)
				{
				Bundle xxx = (Bundle) iter.next();
				// Codes without a case below are skipped.
				int type = xxx.getSecond().getCode();
				switch (type)
					{
					// A removal cancels any add or update of the same id earlier in this batch.
					case 27: // remove order
						{
						NodeId id = new NodeId(xxx.getFirst().getValue());
						removed.add(id);
						changed.remove(id);
						updated.remove(id);
						break;
						}
					// Updates to one id merge into one bag, with later payloads replacing those of
					// the same kind. They stay apart from adds, so "add 5" then "update 5" reports
					// 5 in both lists.
					case 43: // property update order
						{
						NodeId id = new NodeId(xxx.getFirst().getValue());
						bag = (PropertyBag) updated.get(id);
						if (bag == null)
							{
							bag = new PropertyBag(id, null);
							updated.put(id, bag);
							}							
						if (xxx.getThird() != null)
							{
							for (Iterator iterator = xxx.getThird().iterator(); iterator.hasNext();)
								{
								Payload element = (Payload) iterator.next();
								bag.putProperty(element.getKind().getValue(), element);
								}
							}
						break;
						}
					// 59 is handled the same as 11. A new bag replaces any earlier add of the id,
					// and the last removal of the id is undone, so "remove 5" then "add 5" reports
					// 5 as added and not removed.
					case 11: // add order
					case 59:
						{
						bag = new PropertyBag(new NodeId(xxx.getFirst().getValue()), null);
						if (xxx.getThird() != null)
							{
							for (Iterator iterator = xxx.getThird().iterator(); iterator.hasNext();)
								{
								Payload element = (Payload) iterator.next();
								bag.putProperty(element.getKind().getValue(), element);
								}
							}
						changed.put(bag.getTimestamp(), bag);
						int index = removed.lastIndexOf(bag.getTimestamp());
						if (index >= 0)
							{
							removed.remove(index);
							}
						break;
						}
					}
				}
			try
				{
				// Listener exceptions go to the error handler, not back to the caller.
				registration.deliverUpdate(new ArrayList(changed.values()), removed, new ArrayList(updated.values()));
				}
			catch (RuntimeException x)
				{
				errorHandler.handleException(x);
				}
			}
		}
	
	/**
	 * Accepted only in state 1 and only for this join id. The seat id becomes the lobby id that
	 * later interest messages carry.
	 */
	public void onJoinNotification(int requestId, int seatId)
		{
		if (state == 1 && joinRequestId == requestId)
			{
			state = 2;
			if (joinTimeout != null)
				{
				scheduler.cancel(joinTimeout);
				joinTimeout = null;
				}
			lobby.setRequestId(new Integer(seatId));
			for (Iterator iter = listeners.iterator(); iter.hasNext();)
				{
				session.SessionListener listener = (session.SessionListener) iter.next();
				listener.onAdded(lobby);
				}
			try
				{
				// The dispatcher wraps this manager, so the client's interest calls run later as
				// executor tasks, and the lobby id is already set for them.
				joinClient.onConnected(new InterestDispatcher(executor, this));
				}
			catch (RuntimeException x)
				{
				errorHandler.handleException(x);
				}
			}
		else
			{
			getLogger().debug("Got join notification in wrong state (" + state + ") or with unknown requestId. Discarding...");
			}
		}
	
	/**
	 * Called for failure replies and for timeout tasks. Removing from requestsById first means a
	 * second report for the same request only logs.
	 */
	public void onRegisterInterestFailed(int requestId, ErrorCode reason)
		{
		if (!isJoined())
			{
			getLogger().trace("Discarding RegisterInterestFailed message, not joined");
			return;
			}
		InterestRegistration registration = (InterestRegistration) requestsById.remove(new Integer(requestId));
		if (registration != null)
			{
			getLogger().debug("Interest registration failed. Lobby: " + lobby.getName() + " InternalInterestId: " + requestId + " Reason: " + reason);
			registration.cancelTimeout();
			// The mapping is removed only while it still points at this request.
			Integer mappedRequestId = (Integer) interestToRequest.get(new Integer(registration.getInterestId()));
			if (mappedRequestId != null && mappedRequestId.intValue() == requestId)
				{
				interestToRequest.remove(new Integer(registration.getInterestId()));
				}
			try
				{
				registration.deliverFailure(reason);
				}
			catch (RuntimeException x)
				{
				errorHandler.handleException(x);
				}
			}
		else
			{
			getLogger().debug("Got interest registration failed for timed out or removed request. Lobby: " + lobby.getName() + " InternalInterestId: " + requestId + " Reason: " + reason);
			}
		}
	
	/**
	 * Accepted only for this join id before joining (state 0 or 1). After onConnectFailed,
	 * leaveLobby(true) also calls onDisposed on the client.
	 */
	public void onJoinFailed(int connectId, ErrorCode reason)
		{
		if (joinRequestId != connectId || !(state == 0 || state == 1))
			{
			getLogger().debug("Got join failed notification in wrong state (" + state + ") or with unknown requestId. Discarding...");
			return;
			}
		if (joinClient == null)
			{
			// The lobby has already been left.
			return;
			}
		getLogger().debug("Unable to connect to lobby. Lobby: " + lobby.getName() + " Reason: " + reason);
		try
			{
			joinClient.onConnectFailed(reason);
			}
		catch (RuntimeException x)
			{
			errorHandler.handleException(x);
			}
		leaveLobby(true);
		}
	
	/**
	 * Steps run in this order: the join timer, listeners told onRemoved and cleared, registration
	 * timers and both maps, then the client. isJoined is false afterwards.
	 */
	public void leaveLobby(boolean timeout)
		{
		if (joinTimeout != null)
			{
			scheduler.cancel(joinTimeout);
			}
		for (Iterator iter = listeners.iterator(); iter.hasNext();)
			{
			session.SessionListener listener = (session.SessionListener) iter.next();
			listener.onRemoved(lobby);
			}
		listeners.clear();
		
		for (Iterator iter = requestsById.values().iterator(); iter.hasNext();)
			{
			InterestRegistration registration = (InterestRegistration) iter.next();
			registration.cancelTimeout();
			}
		requestsById.clear();
		interestToRequest.clear();
		try
			{
			// onDisposed is called only when timeout is true and a client remains. joinClient is
			// cleared even if onDisposed throws.
			if (joinClient != null && timeout)
				{
				joinClient.onDisposed();
				}
			}
		catch (RuntimeException x)
			{
			    errorHandler.handleException(x);
            }
		finally
			{
			joinClient = null;
			}
		}
	
	/**
	 * A listener already present is not added again.
	 */
	public void addListener(session.SessionListener listener)
		{
		if (!listeners.contains(listener))
			{
			listeners.add(listener);
			}
		}
	
	public void removeListener(session.SessionListener listener)
		{
		listeners.remove(listener);
		}
	
	/**
	 * Re-registering an interest cancels the old registration's timer and drops it, so late
	 * replies for the old request id are ignored. New ids come from a counter that starts at 0.
	 */
	private InterestRegistration createRegistration(int interestId, SeatEventListener callback)
		{
		Integer requestId = (Integer) interestToRequest.get(new Integer(interestId));
		if (requestId != null)
			{
			InterestRegistration registration = (InterestRegistration) requestsById.remove(requestId);
			if (registration != null)
				{
				registration.cancelTimeout();
				}
			}
		requestId = new Integer(nextRequestId++);
		interestToRequest.put(new Integer(interestId), requestId);
		InterestRegistration registration = new InterestRegistration(interestId, requestId.intValue(), callback, scheduler);
		requestsById.put(requestId, registration);
		return registration;
		}
	
	/**
	 * Needs both state 2 and a join client; leaveLobby nulls the client, so this stays false after
	 * leaving.
	 */
	private boolean isJoined()
		{
		if (joinClient == null) return false;
		if (state != 2) return false;
		return true;
		}
	
	/*package private*/
	final Logger2 getLogger()
		{
		// Fetched from the dependency singleton on each call; the timeout tasks log through it
		// too.
		return DependencySingleton.getInstance().getLogger(this);
		}

	/**
	 * Runs only from state 0. It sends the lobby name, the initial interests as Amounts and the
	 * join id, then arms a 10000 timer that runs ConnectLobbyCallback. A null interest list gives
	 * an empty batch, and null entries are skipped.
	 */
	public void onNodeId(String nodename, Acknowledgement session)
		{
		if (state == 0)
			{
			connection = session;
			state = 1;
			NamedMessage message = new NamedMessage();
			message.setName(lobby.getName());
			Batch interests = new Batch();
			if (initialInterests != null)
				{
				for (Iterator iter = initialInterests.iterator(); iter.hasNext();)
					{
					Integer interest = (Integer) iter.next();
					if (interest != null)
						{
						interests.add(new Amount(interest.intValue()));
						}
					}
				}
			message.setPayload(interests);
			message.setCount(joinRequestId);
			sender.sendTo(session, message);
			joinTimeout = scheduler.schedule(new ConnectLobbyCallback(this, session), 10000);
			} 
		else
			{
			getLogger().debug("Got lobby location notification in wrong state (" + state + "). Discarding...");
			}
		}

	/**
	 * A location failure becomes a join failure only in state 0.
	 */
	public void onNodeIdFailed(String nodename, ErrorCode reason)
		{
		if (state == 0)
			{
			getLogger().debug("Lobby location for connect request failed. Lobby: " + nodename + " Reason: " + reason);
			onJoinFailed(joinRequestId, reason);
			}
		else
			{
			getLogger().debug("Got lobby location failed notification in wrong state (" + state + "). Discarding...");
			}
		}

	public Acknowledgement getConnection()
		{
		return connection;
		}

	public void disconnect()
		{
		// When joined, onConnectionLost is called and then the lobby is left. Otherwise this is a
		// CONNECTION_FAILED join failure, which is ignored unless the state is 0 or 1.
		if (isJoined())
			{
			try
				{
				joinClient.onConnectionLost();
				}
			catch (RuntimeException x)
				{
				errorHandler.handleException(x);
                }
			leaveLobby(true);
			}
		else
			{
			onJoinFailed(joinRequestId, ErrorCode.CONNECTION_FAILED);
			}
		}

	
	}
