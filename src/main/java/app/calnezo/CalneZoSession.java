/*
 * Bridges one lobby waiting-list session between a lobby service and the event buses held by
 * ListenableProxy. start() asks the lobby service to join the waiting list's number, and the join,
 * leave, disconnect and shutdown callbacks become ChannelState events through handleEvent.
 * Incoming application bytes are decoded by a MessageParser and forwarded on the default bus
 * wrapped in a ScopedEvent. The proxy field holds whatever currently owns the connection: a
 * NullGameContainer before joining, a GameContainer after onJoined, and a ProxyCloser while a
 * reconnect is pending.
 */
package app.calnezo;

import messaging.BaseEvent;
import messaging.EventBus;
import messaging.ScopedEvent;
import messaging.SettingsHolder;

import app.callback2.SystemMessage;
import app.events2.ReconnectingEvent;
import app.game.ChannelState;
import app.game.GameContainer;
import app.game.ListenableProxy;
import app.game.NullGameContainer;
import app.game.ProxyCallback;
import app.game.ProxyCloser;
import app.game.ProxyListener;
import app.log.Logger2;
import welremex.LobbyService;
import app.sessions.SessionId;
import app.ui.table2.TableView;

import connection3.RetryPolicy;

import holders.SeatHolder;
import holders.StateHolder;

import net.soltetix.MessageParser;

import network.messages.ErrorCode;
import network.messages.ShutdownReason;
import network.messages.Transport;

public class CalneZoSession extends ListenableProxy implements TableView
{
    private MessageParser decoder;
    /**
     * Starts as a NullGameContainer, so dispose() and close() calls have a non-null target even
     * before the first onJoined.
     */
    private ProxyCallback proxy = new NullGameContainer();
    private LobbyService connectionManager;
    private SessionId waitingList;


    public CalneZoSession(EventBus eventBus, EventBus secondaryEventBus, ProxyListener listener, LobbyService connectionManager, SessionId waitingList)
    {
        super(eventBus, secondaryEventBus, listener);
        this.connectionManager = connectionManager;
        this.waitingList = waitingList;

        decoder = new MessageParser();
    }


    @Override
    public void onReconnectRequested(final ReconnectingEvent event)
    {
        Logger2.getInstance().debug(this, "Trying to handleReconnectSessionMessage sng waiting list: " + waitingList);
        // The old proxy is disposed before the swap. The ProxyCloser then stands in until onJoined
        // installs a new GameContainer, and the same join call as in start() is repeated.
        proxy.dispose();
        proxy = new ProxyCloser(this);
        connectionManager.joinLobby(waitingList.getNumber(), this);
    }

    @Override
    protected void onConnectionStarted()
    {
        if (Logger2.isDebugEnabled(this))
        {
            Logger2.getInstance().debug(this, "Notified: Connection established sng waiting list: " + waitingList);
        }
    }

    public SettingsHolder getSourceId()
    {
        return new SettingsHolder(waitingList);
    }

    public void onJoined(Transport transport)
    {
        Logger2.getInstance().debug(this, "Connection established sng waiting list: " + waitingList);
        // The GameContainer is installed before the disposed check, so the close below acts on
        // this new transport, and later onLeave or onDisposed calls reach it.
        proxy = new GameContainer(transport, waitingList.getNumber());
        // If the session has already been disposed, the new transport is closed instead of being
        // reported as established.
        if (isDisposed())
        {
            Logger2.getInstance().debug(this, "Disconnecting sng proxy: " + waitingList + " since it has already been disposed.");
            proxy.close();
        }
        else
        {
            handleEvent(ChannelState.CONNECTION_ESTABLISHED);
        }
    }

    public void onJoinFailed(ErrorCode error)
    {
        Logger2.getInstance().debug(this, "Connection failed from sng waiting list: " + waitingList + "reason: " + error);
        handleEvent(ChannelState.CONNECTION_FAILED);
    }


    public void onPlayerRemoved()
    {
        Logger2.getInstance().debug(this, "Disonnected from sng waiting list: " + waitingList);
        handleEvent(ChannelState.DISPOSED);
    }

    public void onApplicationMessage(byte[] data)
    {
        final BaseEvent event = decoder.parseMessage(waitingList, data);
        Logger2.getInstance().debug(this, "Received data for sng waiting list: " + waitingList);
        sendMessage2(event);

    }

    private void sendMessage2(BaseEvent event)
    {
        // The scope comes from the static SessionId.waitingList(), not from the waitingList field,
        // and the wrapped event goes out on the default bus.
        sendDefault(new ScopedEvent(new SettingsHolder(SessionId.waitingList()), event));
    }


    public void onSystemMessage(SystemMessage callback)
    {
    }

    public void onShutdown(ShutdownReason reason)
    {
        handleEvent(ChannelState.DISPOSED);
    }

    public void onDisconnected()
    {
        Logger2.getInstance().debug(this, "Connection closed, sng waiting list: " + waitingList);
        handleEvent(ChannelState.CONNECTION_LOST);
    }


    public void onDisposed()
    {
        Logger2.getInstance().debug(this, "Sng waiting list" + waitingList + " has been disposed");

        // While the base class reports a shutdown, the disposal is treated as part of a reconnect:
        // the proxy stays in place and no disconnect is announced.
        if (isShutDown())
        {
            Logger2.getInstance().debug(this, "Waiting for reconnect of sng waitinglist: " + waitingList);
        }
        else
        {
            // The DISPOSED state is raised first, then the proxy is released, and only then does
            // notifyDisconnected publish its SeatHolder.
            handleEvent(ChannelState.DISPOSED);
            proxy.dispose();
            notifyDisconnected();
        }
    }

    @Override
    protected void notifyDisconnected()
    {
        super.notifyDisconnected();
        // After the base notification, a SeatHolder for this waiting list is also published on the
        // default bus.
        sendDefault(new SeatHolder(waitingList));
    }


    public void onLeave(StateHolder state)
    {
        Logger2.getInstance().debug(this, "About to leave sng waiting list: " + waitingList);
        // The state goes to DISPOSED before the proxy is closed; note that onLeave closes the
        // proxy while onDisposed disposes it.
        handleEvent(ChannelState.DISPOSED);
        proxy.close();
    }

    @Override
    protected RetryPolicy getReconnectPolicy()
    {
        // The base class uses this to pick its retry schedule; this session always asks for SLOW.
        return RetryPolicy.SLOW;
    }

    public void start()
    {
        // This is the first join; onReconnectRequested repeats the same call after swapping the
        // proxy.
        connectionManager.joinLobby(waitingList.getNumber(), this);
    }
}
