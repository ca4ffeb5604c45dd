/*
 * Holds the heartbeat lifecycle as a table of transitions over HeartBeatState and HeartBeatEvent,
 * where each transition may run an action that calls the controller. The public methods turn
 * enable/disable and sink callbacks into events for the underlying StateMachine. The normal path
 * is: START goes by ENABLE to INITIALIZING with a link lookup, then by LINK_RECEIVED to
 * LOGGED_OUT, then by USER_LOGIN to LOGGED_IN with a repeating heartbeat timer. DISABLE leads to
 * DISABLED from each of the four other states, undoing whatever that state had started.
 */
package app.heartbeat;

import app.log.Logger2;
import app.log.LoggerDelegate;
import fsm.Action;
import fsm.CompositeTransitionListener;
import fsm.LoggingTransitionListener;
import fsm.StateMachine;
import fsm.ThrowingTransitionListener;

import java.net.URL;

/**
 * Makes sure we only allow valid state transitions.
 */
class HeartBeatStateMachine implements HeartBeatSink {
 
  private final StateMachine stateMachine;
  /**
   * Link from the last onLinkReceived call, read by LinkReceivedAction.
   */
  URL link;
  /**
   * Set by setController after construction and dereferenced by every action when it runs, so no
   * event may be handled before it is set.
   */
  HeartBeatControl controller;
  
  HeartBeatStateMachine() {
    CompositeTransitionListener listener = new CompositeTransitionListener();
    listener.addListener(new LoggingTransitionListener(new LoggerDelegate(Logger2.getInstance()), this));
    listener.addListener(new ThrowingTransitionListener());
    
    // Starts in START; the transition table is filled in right after, before any event can arrive.
    this.stateMachine = new StateMachine(HeartBeatState.START, listener);
    this.configureTransitions();
  }
  
  private void configureTransitions() {
    // From START
    this.stateMachine.addTransition(HeartBeatState.START, HeartBeatEvent.ENABLE, HeartBeatState.INITIALIZING, new StartAction(this));
    this.stateMachine.addTransition(HeartBeatState.START, HeartBeatEvent.DISABLE, HeartBeatState.DISABLED, new DisabledAction(this));
    
    // From INITIALIZING
    this.stateMachine.addTransition(HeartBeatState.INITIALIZING, HeartBeatEvent.LINK_LOOKUP_TIMER, new StartLinkTimerAction(this));
    // Stops the link lookup timer, builds the heartbeat task from link and subscribes to login
    // changes. The controller asserts that the timer is running and that the task is not yet
    // created.
    this.stateMachine.addTransition(HeartBeatState.INITIALIZING, HeartBeatEvent.LINK_RECEIVED, HeartBeatState.LOGGED_OUT, new LinkReceivedAction(this));
    // Leaving INITIALIZING by DISABLE must also cancel the link lookup timer that StartAction
    // started.
    this.stateMachine.addTransition(HeartBeatState.INITIALIZING, HeartBeatEvent.DISABLE, HeartBeatState.DISABLED, new Action() {
      public void execute() {
        controller.stopLinkLookupTimer();
        controller.disableHeartBeat();
      }
    });
    
    // From LOGGED_OUT
    this.stateMachine.addTransition(HeartBeatState.LOGGED_OUT, HeartBeatEvent.OTHER_LOGIN_STATE_CHANGE);
    // Login starts the repeating heartbeat timer, and OTHER_LOGIN_STATE_CHANGE or DISABLE from
    // LOGGED_IN stops it again.
    this.stateMachine.addTransition(HeartBeatState.LOGGED_OUT, HeartBeatEvent.USER_LOGIN, HeartBeatState.LOGGED_IN, new StartHeartBeatTimerAction(this));
    // Later link events are registered without an action, so the heartbeat task is never created a
    // second time.
    this.stateMachine.addTransition(HeartBeatState.LOGGED_OUT, HeartBeatEvent.LINK_RECEIVED);
    // A request sent while logged in can finish after logout. Acknowledging it here returns the
    // outstanding count to zero, so the next sendHeartBeat passes its check.
    this.stateMachine.addTransition(HeartBeatState.LOGGED_OUT, HeartBeatEvent.HEARTBEAT_TASK_COMPLETED, new AckTaskAction(this));
    // DISABLE is listed for START, INITIALIZING, LOGGED_OUT and LOGGED_IN.
    this.stateMachine.addTransition(HeartBeatState.LOGGED_OUT, HeartBeatEvent.DISABLE, HeartBeatState.DISABLED, new LogoutAction(this));
    
    // From LOGGED_IN
    this.stateMachine.addTransition(HeartBeatState.LOGGED_IN, HeartBeatEvent.OTHER_LOGIN_STATE_CHANGE, HeartBeatState.LOGGED_OUT, new StopHeartBeatTimerAction(this));
    // Each tick sends one request. sendHeartBeat requires the previous request to have been
    // acknowledged (count 0) and raises the count to 1.
    this.stateMachine.addTransition(HeartBeatState.LOGGED_IN, HeartBeatEvent.HEARTBEAT_TIMER, new SendHeartBeatAction(this));
    // In LOGGED_IN both the heartbeat timer and the login subscription are active, so both are
    // undone before disabling.
    this.stateMachine.addTransition(HeartBeatState.LOGGED_IN, HeartBeatEvent.DISABLE, HeartBeatState.DISABLED, new Action() {
      public void execute() {
        controller.stopHeartBeatTimer();
        controller.unSubscribeForLoginNotifications();
        controller.disableHeartBeat();
      }
    });
    this.stateMachine.addTransition(HeartBeatState.LOGGED_IN, HeartBeatEvent.LINK_RECEIVED);
    this.stateMachine.addTransition(HeartBeatState.LOGGED_IN, HeartBeatEvent.HEARTBEAT_TASK_COMPLETED, new ForwardingHeartbeatListener(this));
  }
  
  /**
   * At launch
   */
  public void enable() {
    this.stateMachine.handleEvent(HeartBeatEvent.ENABLE);
  }
  
  /**
   * Disables the service.
   */
  public void disable() {
    this.stateMachine.handleEvent(HeartBeatEvent.DISABLE);
  }

  /**
   * @see HeartBeatSink#onLoginStateChanged(boolean)
   */
  public void onLoginStateChanged(boolean loggedIn) {
    if (loggedIn) {
      this.stateMachine.handleEvent(HeartBeatEvent.USER_LOGIN);
    }
    else {
      this.stateMachine.handleEvent(HeartBeatEvent.OTHER_LOGIN_STATE_CHANGE);
    }
  }

  /**
   * @see HeartBeatSink#onLinkReceived(URL)
   */
  public void onLinkReceived(URL url) {
    // Stored before the event so that LinkReceivedAction sees this URL.
    this.link = url;
    this.stateMachine.handleEvent(HeartBeatEvent.LINK_RECEIVED);
  }

  /**
   * @see HeartBeatSink#onHeartBeatTimer()
   */
  public void onHeartBeatTimer() {
    this.stateMachine.handleEvent(HeartBeatEvent.HEARTBEAT_TIMER);
  }

  /**
   * @see HeartBeatSink#onLinkLookupTimer()
   */
  public void onLinkLookupTimer() {
    this.stateMachine.handleEvent(HeartBeatEvent.LINK_LOOKUP_TIMER);
  }
  
  /**
   * @see HeartBeatSink#onHeartBeatTaskCompleted()
   */
  public void onHeartBeatTaskCompleted() {
    this.stateMachine.handleEvent(HeartBeatEvent.HEARTBEAT_TASK_COMPLETED);
  }

  /**
   * @see HeartBeatSink#onHeartBeatFailed(String)
   */
  public void onHeartBeatFailed(String cause) {
    // Failures are only logged here. The task still reports completion afterwards, and that
    // completion clears the outstanding count.
    Logger2.getInstance().debug(this, "Heartbeat task failed: " + cause);
  }
  
  void setController(HeartBeatControl controller) {
    this.controller = controller;
  }
}

/* vim: set ts=4 sw=4 expandtab: */
