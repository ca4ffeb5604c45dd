/*
 * Proxy for one game table connection. start and onReconnectRequested ask the LobbyService to join
 * the game with this object as listener. The join callbacks then swap the container used for
 * sending and pass channel-state events to the inherited handleEvent. Outgoing models are
 * serialized by PacketSerializer and written to the current container. Incoming bytes go to
 * dataHandler, which onLeave replaces with a DiscardingHandler and onJoined restores to a
 * DataReceiver.
 */
package app.game;

import app.payment2.AccountReply;
import messaging.EventBus;
import messaging.SettingsHolder;
import common.StreamSerializable;
import app.events2.ModelEvent;
import app.events2.ReconnectingEvent;
import app.events2.RefreshEvent;
import app.events2.ShutdownEvent;
import welremex.LobbyService;
import app.log.Logger2;
import app.message.AnimationMessage;
import app.message.NamedPlayerMessage;
import app.message.PlayerMessage;
import app.message.PlayerPayloadMessage;
import app.message.PlayerSeatedMessage;
import network.messages.ErrorCode;
import network.messages.ShutdownReason;
import network.messages.Transport;
import app.callback2.SystemMessage;
import game.rules.GameType;
import app.sessions.SessionId;
import app.ui.table2.TableView;

public class GameProxy extends ListenableProxy
  implements ConnectionEventListener, TableView
{
  private long gameId;
  private long tableId;
  private GameType settings;
  /**
   * Target of sendToServer: a NullGameContainer at first, a GameContainer after onJoined, and a
   * ProxyCloser once onEnterConnected runs.
   */
  private ProxyCallback container;
  private boolean autoJoin;
  private LobbyService connector;
  /**
   * Receiver used by onApplicationMessage; swapped for a discarding handler while leaving.
   */
  private MessageHandler dataHandler = new DataReceiver(this);

  private ReconnectCallback reconnectCallback;
  /**
   * Table session id derived from gameId and carried by each message this proxy builds.
   */
  SessionId sourceId;
  ResponseRouter pendingQueue;

  public GameProxy(long gameId, LobbyService connector, boolean autoJoin, long tableId, GameType gameType, EventBus sender, EventBus channel, ProxyListener listener, ReconnectCallback reconnectCallback)
  {
    super(sender, channel, listener);
    this.gameId = gameId;
    sourceId = SessionId.forTable(gameId);
    this.connector = connector;
    // Placeholder until a join succeeds, so early sends log a warning instead of failing.
    container = new NullGameContainer();
    this.autoJoin = autoJoin;
    this.tableId = tableId;
    settings = gameType;
    pendingQueue = new ResponseRouter();
    this.reconnectCallback = reconnectCallback;
  }

  @Override
  void onMaxReconnectAttemptsReached()
  {
    sendToChannel(new PlayerMessage(sourceId));
  }

  @Override
  public void onReconnectRequested(ReconnectingEvent e) {
    // The reconnect callback runs before the new join is requested.
    reconnectCallback.prepareReconnect();

    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Trying to handleReconnectSessionMessage game: " + gameId);
    }
    connector.joinLobby(gameId, this);
  }

  void setContainer(GameContainer container) {
    this.container = container;
  }

  public void start()
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Trying to create a connection to game: " + gameId);
    }
    connector.joinLobby(gameId, this);
  }

  public void sendToServer(ModelEvent action)
  {
    StreamSerializable o = action.getModel();

    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Sending message to server, datatype: " + o);
    }

    try
    {
      // Any serialization or send failure is rethrown unchecked, so callers see a
      // RuntimeException.
      byte[] message = PacketSerializer.serialize(o);
      container.send(message);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void onResetReconnect(RefreshEvent e)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Resetting handleReconnectSessionMessage counter for GameProxy " + sourceId + ", starting attempts to handleReconnectSessionMessage.");
    }

    handleEvent(ChannelState.FORCE_RECONNECT);
  }

  public void onLeave(ShutdownEvent e)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "About to leave game: " + gameId);
    }
    // The state event is handled first, then the container is closed, then further incoming data
    // is discarded.
    handleEvent(ChannelState.DISPOSED);
    container.close();
    dataHandler = new DiscardingHandler();
    if (Logger2.isDebugEnabled(this))
      Logger2.getInstance().debug(this, "Game " + gameId + " left");
  }

  public void onJoined(Transport transport)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Connected to game: " + gameId);
    }
    // The container is replaced before the CONNECTION_ESTABLISHED event, so code run for that
    // event already sees the new transport.
    setContainer(new GameContainer(transport, gameId));
    handleEvent(ChannelState.CONNECTION_ESTABLISHED);
    // Turns delivery back on after an earlier onLeave had switched to discarding.
    dataHandler = new DataReceiver(this);
  }

  @Override
  protected void onEnterConnected()
  {
    container = new ProxyCloser(this);
  }

  @Override
  protected void onConnectionStarted()
  {
    // Announces the connection with autoJoin, the table id and the game type, plus the session
    // number beside the session id.
    sendMessage(new AnimationMessage(sourceId, autoJoin, sourceId.getNumber(), tableId, settings));
  }

  public void onJoinFailed(ErrorCode errorCode)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Connection failed for game: " + gameId + " with reason " + errorCode);
    }

    // A missing game container ends the attempt: the proxy is disposed and an AccountReply is
    // sent. Any other error is handled as CONNECTION_FAILED.
    if (ErrorCode.GAME_CONTAINER_DOES_NOT_EXIST.equals(errorCode)) {
      if (Logger2.isDebugEnabled(this)) {
        Logger2.getInstance().debug(this, "Aborting handleReconnectSessionMessage attempt for reason " + errorCode);
      }
      handleEvent(ChannelState.DISPOSED);
      sendMessage(new AccountReply(sourceId));
    }
    else {
      handleEvent(ChannelState.CONNECTION_FAILED);
    }
  }

  public void onDisconnected()
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Connection lost for game: " + gameId);
    }
    handleEvent(ChannelState.CONNECTION_LOST);
    // The state event is handled before the channel is told, the reverse of the order in
    // PartitionProxy.onDisconnected.
    sendToChannel(new PlayerPayloadMessage(sourceId));
  }

  public void onPlayerRemoved()
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Disconnected game: " + gameId);
    }
    handleEvent(ChannelState.DISPOSED);
  }

  public void onApplicationMessage(byte[] data)
  {
    getDataHandler().receive(data);
  }

  public void onSystemMessage(SystemMessage message)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Got game container system message: '" + message.getText() + "'");
    }
    sendToChannel(new NamedPlayerMessage(message.getText(), sourceId));
  }

  public void onShutdown(ShutdownReason reason)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Game container was shutdown with reason: " + reason.toString());
    }

    handleEvent(ChannelState.DISPOSED);
  }

  public void onDisposed()
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "About to dispose game container " + gameId);
    }
    // The container is disposed in every case; messages go upward only when the proxy is neither
    // closed nor shut down.
    container.dispose();
    if ((isClosed()) || (isShutDown())) {
      if (Logger2.isDebugEnabled(this))
        Logger2.getInstance().debug(this, "Game container disposed but avoided to send messages upwards.");
    }
    else {
      sendMessage(new PlayerSeatedMessage(sourceId));
      notifyDisconnected();
    }
    if (Logger2.isDebugEnabled(this))
      Logger2.getInstance().debug(this, "Game container " + gameId + " has been disposed");
  }

  protected MessageHandler getDataHandler() {
    return dataHandler;
  }

  public SettingsHolder getSourceId()
  {
    // Each call returns a new holder around the same session id.
    return new SettingsHolder(sourceId);
  }
}
