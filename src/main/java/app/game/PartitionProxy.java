/*
 * Proxy for a tournament partition connection. start and onReconnectRequested ask the LobbyService
 * to join the partition. onJoined wraps the transport in a GameContainer and sends a state request
 * unless the proxy was already disposed. Request handlers build protocol records, serialize them
 * with PacketSerializer and send them through the current container. Incoming bytes from
 * onApplicationMessage or receiveData are parsed by MessageParser into events. Events for the
 * client are wrapped in ScopedEvent envelopes addressed to a session id and pass through
 * messageBuffer, which starts as a flushing buffer and can be swapped for a direct one.
 */
package app.game;

import java.io.IOException;

import app.payment2.Cap;
import app.payment2.Counter;
import app.payment2.PageIndex;
import app.payment2.Status;
import messaging.BaseEvent;
import records.DataRecord;
import messaging.ScopedEvent;
import messaging.EventBus;
import messaging.SettingsHolder;
import app.events2.ClockEvent;
import app.events2.ErrorEvent;
import app.events2.RebuyEvent;
import app.events2.ReconnectingEvent;
import app.events2.RefreshEvent;
import app.events2.UpdateEvent;
import app.lobby5.TournamentFormat;
import welremex.LobbyService;
import app.log.Logger2;
import app.message.JoinPartitionSuccessfulMessage;
import app.message.NamedPlayerMessage;
import app.message.PlayerMessage;
import app.message.PlayerPayloadMessage;
import app.message.PlayerStateMessage;
import network.messages.ErrorCode;
import network.messages.ShutdownReason;
import network.messages.Transport;
import app.callback2.SystemMessage;
import messages4.MessageParser;
import protocol.messages.AddonRequest;
import protocol.messages.CancelTablePlayerListSubscriptionRequest;
import protocol.messages.DeclineRebuyOfferRequest;
import protocol.messages.GetTableForPlayerRequest;
import protocol.messages.RebuyRequest;
import protocol.messages.StateRequest;
import protocol.messages.TablePlayerListSubscriptionRequest;
import app.sessions.SessionId;
import app.tournament.ChipStackTopUpConfiguration;
import app.tournament.TableKey;
import app.ui.table2.TableView;

public class PartitionProxy extends ListenableProxy
  implements TableView
{
  /**
   * Session id derived from partitionNumber; incoming data is parsed with it, and getSourceId
   * reports it.
   */
  protected SessionId partitionId;
  protected long partitionNumber;
  protected LobbyService connector;
  /**
   * Starts as a NullGameContainer, so sends before a join only log warnings.
   */
  protected ProxyCallback container = new NullGameContainer();
  private MessageParser decoder;
  /**
   * Every envelope this proxy sends passes through this buffer. useDirectMessageBuffer swaps it
   * for a direct one.
   */
  private MessageBuffer messageBuffer = new FlushingMessageBuffer(this);
  /**
   * Taken from the ApplicationProxy; onDisposed removes this partition from it.
   */
  private ForceJoinCache registry;
  private ReconnectCallback reconnectCallback;

  public PartitionProxy(long partitionNumber, LobbyService connector, EventBus sender, EventBus channel, ProxyListener listener, ApplicationProxy applicationProxy, ReconnectCallback reconnectCallback)
  {
    super(sender, channel, listener);
    this.partitionNumber = partitionNumber;
    initRegistry(applicationProxy);
    this.connector = connector;
    decoder = new MessageParser();
    partitionId = SessionId.forPartition(partitionNumber);
    this.reconnectCallback = reconnectCallback;
  }

  protected void sendStateRequest() {
    byte[] message = serializeState();
    getContainer().send(message);
  }

  /**
   * Subclasses can override this; onConnectionStarted reports the value it returns.
   */
  protected TournamentFormat getScheduledState() {
    return TournamentFormat.SCHEDULED;
  }

  @Override
  void onMaxReconnectAttemptsReached()
  {
    sendToSecondaryChannel(new PlayerMessage(partitionId));
  }

  public void onJoined(Transport transport)
  {
    // Unlike GameProxy, the state event is handled while container still holds its previous value.
    handleEvent(ChannelState.CONNECTION_ESTABLISHED);
    container = new GameContainer(transport, partitionNumber);
    if (Logger2.isWarningEnabled(this)) {
      Logger2.getInstance().warn("Partition Proxy: Connection established. Change sessionid from tournament partition to gametable?");
    }
    // A dispose that arrived while the join was pending makes the new container close at once
    // instead of being used.
    if (isDisposed()) {
      Logger2.getInstance().debug(this, "Disconnecting parition proxy: " + partitionId + " since it has already been disposed.");

      container.close();
    } else {
      sendStateRequest();
    }
  }

  @Override
  protected void onConnectionStarted()
  {
    TournamentFormat scheduledState = getScheduledState();

    sendMessage(new JoinPartitionSuccessfulMessage(partitionId, scheduledState));
  }

  public void onJoinFailed(ErrorCode errorCode)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Connection failed for partition: " + partitionNumber);
    }
    handleEvent(ChannelState.CONNECTION_FAILED);
  }

  public void onPlayerRemoved()
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Disconnected partition: " + partitionNumber);
    }
    handleEvent(ChannelState.DISPOSED);
  }

  /**
   * Both receive paths share deliverData.
   */
  public void receiveData(byte[] data)
  {
    deliverData(data);
  }

  public void onApplicationMessage(byte[] data)
  {
    deliverData(data);
  }

  public void onDisposed()
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Partition " + partitionNumber + " has been disposed");
    }
    getContainer().dispose();
    // The registry removal and the upward messages are skipped when the proxy is closed or shut
    // down; the container is disposed either way.
    if ((isClosed()) || (isShutDown())) {
      if (Logger2.isDebugEnabled(this)) {
        Logger2.getInstance().debug(this, "Game container " + partitionId + " disposed but avoided to send messages upwards.");
      }
    }
    else
    {
      // The force-join entry is removed before the application session is told the partition is
      // gone.
      registry.remove(partitionNumber);
      sendTo(SessionId.application(), new PlayerStateMessage(partitionId));
      notifyDisconnected();
    }
  }

  public void onSystemMessage(SystemMessage message)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Got tournament partition system message: '" + message.getText() + "'");
    }
    notifyClient(new NamedPlayerMessage(message.getText(), partitionId));
  }

  public void onShutdown(ShutdownReason reason)
  {
    handleEvent(ChannelState.DISPOSED);
  }

  public void onDisconnected()
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Connection lost for partition: " + partitionNumber);
    }
    // The secondary channel is told before the CONNECTION_LOST event is handled.
    sendToSecondaryChannel(new PlayerPayloadMessage(partitionId));
    handleEvent(ChannelState.CONNECTION_LOST);
  }

  public SettingsHolder getSourceId()
  {
    return new SettingsHolder(partitionId);
  }

  public void onLeave(Cap cap)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "About to leave partition: " + partitionNumber);
    }
    handleEvent(ChannelState.DISPOSED);
    getContainer().close();
    if (Logger2.isDebugEnabled(this))
      Logger2.getInstance().debug(this, "Game " + partitionNumber + " left");
  }

  public void start()
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Trying to create a connection to partition: " + partitionNumber);
    }
    connector.joinLobby(partitionNumber, this);
  }

  public void onResetReconnect(RefreshEvent e)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Resetting handleReconnectSessionMessage counter for PartitionProxy " + partitionId + ", starting attempts to handleReconnectSessionMessage.");
    }

    handleEvent(ChannelState.FORCE_RECONNECT);
  }

  @Override
  public void onReconnectRequested(ReconnectingEvent e)
  {
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Trying to handleReconnectSessionMessage partition: " + partitionNumber);
    }

    reconnectCallback.prepareReconnect();
    // The old container is disposed and replaced by a ProxyCloser before the new join, so later
    // sends no longer reach it.
    container.dispose();
    container = new ProxyCloser(this);
    connector.joinLobby(partitionNumber, this);
  }

  public void onStateRequest(ErrorEvent event)
  {
    byte[] message = serializeState();
    getContainer().send(message);
  }

  public void onTableForPlayerRequest(PageIndex index)
  {
    GetTableForPlayerRequest request = new GetTableForPlayerRequest();
    // The page offset is sent as the player id.
    request.setPlayerId(Integer.valueOf(index.getOffset()));
    byte[] message = serialize(request);
    getContainer().send(message);
  }

  public void onTablePlayerListSubscribe(Counter counter)
  {
    TablePlayerListSubscriptionRequest request = new TablePlayerListSubscriptionRequest();
    // The table key pairs this partition number with the counter's count.
    request.setTableKey(new TableKey(Long.valueOf(partitionNumber), Integer.valueOf(counter.getCount())));
    byte[] message = serialize(request);
    getContainer().send(message);
  }

  public void onTablePlayerListUnsubscribe(Status status)
  {
    byte[] message = serialize(new CancelTablePlayerListSubscriptionRequest());
    getContainer().send(message);
  }

  public void onRebuyRequest(RebuyEvent payment)
  {
    byte[] message = serializeRebuyRequest(payment);
    getContainer().send(message);
  }

  public void onAddonRequest(ClockEvent event)
  {
    getContainer().send(serialize(new AddonRequest()));
  }

  public void onDeclineRebuyOffer(UpdateEvent event)
  {
    getContainer().send(serialize(new DeclineRebuyOfferRequest()));
  }

  byte[] serialize(DataRecord o)
  {
    try {
      return PacketSerializer.serialize(o);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  byte[] serializeState() {
    return serialize(new StateRequest());
  }

  byte[] serializeRebuyRequest(RebuyEvent payment)
  {
    RebuyRequest request = new RebuyRequest();
    ChipStackTopUpConfiguration topUpConfiguration = new ChipStackTopUpConfiguration();
    // The fee, chip-stack and prize-pool amounts are copied from the RebuyEvent into one top-up
    // configuration.
    topUpConfiguration.setFee(Long.valueOf(payment.getFee()));
    topUpConfiguration.setAmountAddedToChipStack(payment.getChipStackAmount());
    topUpConfiguration.setAmountAddedToPrizePool(payment.getPrizePoolAmount());
    request.setChipStackTopUpConfiguration(topUpConfiguration);
    return serialize(request);
  }

  void initRegistry(ApplicationProxy applicationProxy)
  {
    registry = applicationProxy.getForceJoinInfo();
  }

  void deliverData(byte[] data)
  {
    // The parsed event is tagged with partitionId and then sent to the partition session through
    // the message buffer.
    BaseEvent event = getDecoder().parse(partitionId, data);
    if (Logger2.isDebugEnabled(this)) {
      Logger2.getInstance().debug(this, "Received data from server: " + event);
    }
    notifyClient(event);
  }

  ProxyCallback getContainer() {
    return container;
  }

  MessageParser getDecoder()
  {
    return decoder;
  }

  protected void useDirectMessageBuffer() {
    // Applies only to envelopes sent after the swap.
    messageBuffer = new DirectMessageBuffer(this);
  }

  private void dispatch(ScopedEvent message)
  {
    deliver(message);
  }

  private void notifyClient(BaseEvent event)
  {
    // Client events are always addressed to SessionId.partition(), whichever partition number this
    // proxy has.
    sendTo(SessionId.partition(), event);
  }

  private void sendTo(SessionId id, BaseEvent event)
  {
    // Wraps the event with its destination and hands it to whichever buffer is current.
    ScopedEvent envelope = new ScopedEvent(new SettingsHolder(id), event);
    messageBuffer.dispatch(envelope);
  }
}
