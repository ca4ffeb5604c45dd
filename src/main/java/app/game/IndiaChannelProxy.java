/*
 * Joins one named channel on the india server connection held by IndiaProxy and feeds the outcome
 * into the inherited connection state machine. connectChannel and reconnect requests both go
 * through joinChannel, and the callbacks onJoined, onJoinFailed and onLeft store or clear the
 * channel and raise the matching ChannelState event. Member snapshots and updates received as
 * observer are turned into JoinRequest messages on the tertiary channel. The channel field is only
 * read or written inside synchronized methods.
 */
package app.game;

import java.util.HashSet;
import java.util.Set;

import app.client5.ChannelObserver;
import app.client5.ClientChannel;
import app.client5.ClientDetails;
import app.client5.ClientError;
import app.client5.ClientInfo;
import app.client5.ClientListener;
import app.client5.DisconnectReason;
import messaging.EventBus;
import messaging.SettingsHolder;
import app.log.Logger2;
import app.payment2.JoinRequest;
import app.events2.ReconnectingEvent;
import connection3.RetryPolicy;
import app.sessions.SessionId;

public class IndiaChannelProxy extends ProxyConnection implements ChannelObserver {
	private String channelName;
    private IndiaProxy indiaProxy;
    private TokenHolder channelIdentity;
    private ClientChannel channel;

	public IndiaChannelProxy(String channelName, EventBus sendBus, EventBus receiveBus, IndiaProxy indiaProxy)	{
		super(sendBus, receiveBus);
		this.channelName = channelName;
		this.indiaProxy = indiaProxy;
		this.channelIdentity = new TokenHolder(channelName);
	}

	@Override
	public RetryPolicy getReconnectPolicy() {
		return RetryPolicy.SLOW;
	}

    public synchronized void connectChannel() {
        Logger2.getInstance().debug(this, "Connecting to india channel: " + channelName);
        joinChannel();
    }

	public synchronized void disconnect() {
		Logger2.getInstance().debug(this, "Disconnecting india channel: " + channelName);
		// Clearing the field after close keeps a later disconnect from closing the same channel
		// twice; DISPOSED is raised even when no channel was ever joined.
		if (channel != null) {
			channel.close();
			channel = null;
		}
		handleEvent(ChannelState.DISPOSED);
	}

	@Override
	public void onReconnectRequested(ReconnectingEvent event) {
		Logger2.getInstance().debug(this, "Re-connecting to india channel: " + channelName);
   		joinChannel();
	}

    private void joinChannel() {
    	ClientListener connection = indiaProxy.getConnection();
    	// Without a server connection the request is dropped and no state event is raised, so the
    	// state machine gets neither success nor failure for this attempt.
    	if (connection == null) {
    		Logger2.getInstance().warn("There is no connection to india server. Join channel request ignored.");
    	} else {
			try {
	            // Any exception from the join call is only logged; it is not turned into
	            // CONNECTION_FAILED.
	            connection.onClientError(channelIdentity, this);
			} catch (Exception e) {
				Logger2.getInstance().warn("Could not join india channel/urdu query. Original message = " + e.getMessage());
			}
    	}
    }

	public void onChannelState(Set requests) {
		for (Object request1 : requests) {
			ClientInfo request = (ClientInfo) request1;
			String userName = request.getName();
			Set names = request.getChannels();
			// Snapshot entries carry no filter or excluded ids, so empty sets and a false flag are
			// sent; onChannelUpdate sends the full sets with true.
			JoinRequest joinRequest = new JoinRequest(channelName, userName, names, new HashSet(), new HashSet(), false);
			sendToTertiaryChannel(joinRequest);
		}
	}

	public void onChannelUpdate(Set requests) {
		for (Object request1 : requests) {
			ClientDetails request = (ClientDetails) request1;
			String userName = request.getName();
			Set names = request.getChannels();
			Set filters = request.getFilterIds();
			Set excluded = request.getExcludedIds();
			JoinRequest joinRequest = new JoinRequest(channelName, userName, names, filters, excluded, true);
			sendToTertiaryChannel(joinRequest);
		}
	}
	
	public synchronized void onJoined(ClientChannel channel) {
		Logger2.getInstance().warn(this, "Connected to IndiaChannel " + channelName);
		this.channel = channel;
		this.handleEvent(ChannelState.CONNECTION_ESTABLISHED);
	}

	public synchronized void onJoinFailed(ClientError error) {
		Logger2.getInstance().warn(this, "Could not join india channel " + channelName + ". Reason: " + error);
		channel = null;
		// A server denial is final and disposes the proxy; any other error counts as a failed
		// attempt that the state machine may retry.
		if (!ClientError.DENIED_BY_SERVER.equals(error)) {
			this.handleEvent(ChannelState.CONNECTION_FAILED);
		} else {
			this.handleEvent(ChannelState.DISPOSED);
		}
	}

	public synchronized void onLeft(DisconnectReason reason) {
		Logger2.getInstance().warn(this, "Left India channel " + channelName + ". Reason: " + reason);
		channel = null;
		// Only a lost connection is treated as recoverable; every other reason disposes the proxy.
		if (DisconnectReason.CONNECTION_LOST.equals(reason)) {
			this.handleEvent(ChannelState.CONNECTION_LOST);
		} else {
			this.handleEvent(ChannelState.DISPOSED);
		}
	}

	private SessionId getChannelName() {
		return SessionId.forIndiaChannel(channelName);
	}

	public SettingsHolder getSourceId() {
		return new SettingsHolder(getChannelName());
	}

	@Override
	protected void onConnectionStarted() {
	}

}
