package app.heartbeat;

import app.log.Logger2;
import app.login.LoginController;
import app.login.LoginState;
import app.login.LoginStateListener;
import common.Assert;
import timers.Cancellable;
import timers.TimerFactory;

import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Implements the control interface {@link HeartBeatControl}.
 */
class HeartBeatController implements LoginStateListener, HeartBeatControl {

  final HeartBeatSink listener;
  private final TimerFactory timerFactory;
  private final HeartBeatConfig config;
  private final HeartbeatProvider taskFactory;
  private final Runnable linkLookupTask;
  private final Executor executor;
  private final LoginController loginService;
  /**
   * 0 when no heartbeat request is outstanding and 1 while one is. sendHeartBeat raises it and
   * acknowledgeHeartBeat lowers it.
   */
  private int heartBeatFailures;
  private Cancellable linkLookupTimer;
  private Cancellable heartBeatTimer;
  private Runnable heartBeatTask;

  /**
   * Initializes a new {@link HeartBeatController} with the given arguments.
   * 
   * @param loginService the service to use for login notifications
   * @param taskFactory used to obtain the link lookup task and the heartbeat task
   * @param executor used to run the link lookup and heartbeat request
   * @param config used to configure the execution and request 
   * @param timerFactory used to start timers
   * @param listener receives the login state changes
   */
  public HeartBeatController(
      LoginController loginService, 
      HeartbeatProvider taskFactory, 
      Executor executor, 
      HeartBeatConfig config, 
      TimerFactory timerFactory, 
      HeartBeatSink listener) {
    this.loginService = loginService;
    this.taskFactory = taskFactory;
    this.executor = executor;
    this.config = config;
    this.timerFactory = timerFactory;
    this.listener = listener;
    this.heartBeatFailures = 0;
    // The link lookup task is built once here and the same Runnable is executed on every lookup.
    this.linkLookupTask = taskFactory.createHeartbeatTask();
  }

  /**
   * @see HeartBeatControl#requestLinkLookup()
   */
  public void requestLinkLookup() {
    Logger2.getInstance().debug(this, "action:  requestLinkLookup");
    checkThread();
    this.executor.execute(this.linkLookupTask);
  }

  /**
   * @see HeartBeatControl#stopLinkLookupTimer()
   */
  public void stopLinkLookupTimer() {
    Logger2.getInstance().debug(this, "action:  stopLinkLookupTimer");
    checkThread();
    // Stopping twice, or before the timer was started, fails the assertion.
    Assert.requireTrue(this.linkLookupTimer != null, "Link lookup timer already stopped");
    this.linkLookupTimer.cancel();
    this.linkLookupTimer = null;
  }

  /**
   * @see HeartBeatControl#createHeartBeatTask(URL)
   */
  public void createHeartBeatTask(URL url) {
    Logger2.getInstance().debug(this, "action:  createHeartBeatTask - " + url.toString());
    // Only one heartbeat task per controller. This method does not call checkThread.
    Assert.requireTrue(this.heartBeatTask == null, "Heartbeat task already created");
    this.heartBeatTask = this.taskFactory.resolveUrl(url);
  }

  /**
   * @see HeartBeatControl#subscribeForLoginNotifications()
   */
  public void subscribeForLoginNotifications() {
    Logger2.getInstance().debug(this, "action:  subscribeForLoginNotifications");
    checkThread();
    this.loginService.addListener(this);
  }

  /**
   * @see HeartBeatControl#unSubscribeForLoginNotifications()
   */
  public void unSubscribeForLoginNotifications() {
    Logger2.getInstance().debug(this, "action:  unSubscribeForLoginNotifications");
    checkThread();
    this.loginService.removeListener(this);
  }

  /**
   * @see HeartBeatControl#startHeartBeatTimer()
   */
  public void startHeartBeatTimer() {
    Logger2.getInstance().debug(this, "action:  startHeartBeatTimer");
    checkThread();
    Assert.requireTrue(this.heartBeatTimer == null, "Heartbeat timer already started");
    // Repeats every getHeartBeatInterval() milliseconds until stopHeartBeatTimer or dispose
    // cancels it.
    this.heartBeatTimer = this.timerFactory
        .startRepeating(this.config.getHeartBeatInterval(), new ShowAndHideAction(this));
  }

  /**
   * @see HeartBeatControl#stopHeartBeatTimer()
   */
  public void stopHeartBeatTimer() {
    Logger2.getInstance().debug(this, "action:  stopHeartBeatTimer");
    checkThread();
    Assert.requireTrue(this.heartBeatTimer != null, "Heartbeat timer already stopped");
    this.heartBeatTimer.cancel();
    this.heartBeatTimer = null;
  }

  /**
   * @see HeartBeatControl#sendHeartBeat()
   */
  public void sendHeartBeat() {
    Logger2.getInstance().debug(this, "action:  sendHeartBeat");
    checkThread();
    Assert.requireTrue(this.heartBeatTask != null, "Heartbeat task not created");
    // At most one heartbeat may be in flight. A tick that comes before the previous one was
    // acknowledged fails this assertion before anything is queued.
    Assert.requireTrue(this.heartBeatFailures == 0, "Heartbeat task did not answer within limit");
    // Raised before the task is queued, so the acknowledgement always finds the count at 1.
    this.heartBeatFailures++;
    this.executor.execute(this.heartBeatTask);
  }

  /**
   * @see HeartBeatControl#startLinkLookupTimer()
   */
  public void startLinkLookupTimer() {
    Logger2.getInstance().debug(this, "action:  startLinkLookupTimer");
    checkThread();
    Assert.requireTrue(this.linkLookupTimer == null, "Link lookup timer already started");
    // Repeats every getLinkLookupRetries() milliseconds; each tick triggers another lookup through
    // the state machine.
    this.linkLookupTimer = this.timerFactory
        .startRepeating(this.config.getLinkLookupRetries(), new ShowAndScrollAction(this));
  }

  /**
   * @see HeartBeatControl#disableHeartBeat()
   */
  public void disableHeartBeat() {
    // Only logs; timers and listeners are not touched here.
    Logger2.getInstance().warn(this, "HeartBeat service disabled");
  }

  /**
   * @see HeartBeatControl#acknowledgeHeartBeat()
   */
  public void acknowledgeHeartBeat() {
    // Each acknowledgement must follow exactly one sendHeartBeat.
    Assert.requireTrue(this.heartBeatFailures == 1, "Heartbeat tasks out of sync");
    this.heartBeatFailures--;
  }

  /**
   * @see LoginStateListener#onLoginStateChanged(LoginState)
   */
  public void onLoginStateChanged(LoginState state) {
    Logger2.getInstance().debug(this, "Login state: " + state.name());
    checkThread();
    // Every state other than LOGGED_IN is reported as logged out.
    boolean loggedIn = state.equals(LoginState.LOGGED_IN);

    // We will not be able to ping the server if we don't have a token set
    if (loggedIn && hasNoToken()) {
      Logger2.getInstance().warn(this, "User logged in but no token available, disabling the heartbeat service");
      this.listener.disable();
    } else {
      this.listener.onLoginStateChanged(loggedIn);
    }
  }

  /**
   * Determines whether no token is available.
   * 
   * @return true if there is no token, false otherwise
   */
  private boolean hasNoToken() {
    final String token = this.config.getToken();
    // Both a null and an empty token count as missing.
    return token == null || token.length() == 0;
  }

  /**
   * @see HeartBeatControl#dispose()
   */
  public void dispose() {
    // Works whatever timers were started. Clearing the fields lets the start assertions pass
    // again.
    this.loginService.removeListener(this);
    if (this.heartBeatTimer != null) {
      this.heartBeatTimer.cancel();
    }
    if (this.linkLookupTimer != null) {
      this.linkLookupTimer.cancel();
    }
    this.heartBeatTimer = null;
    this.linkLookupTimer = null;
  }

  /**
   * Thread check hook; currently does nothing.
   */
  final void checkThread() {
  }
}

/* vim: set ts=4 sw=4 expandtab: */
