/*
 * HeartBeatSink decorator that never calls its target itself. Each method wraps its arguments in a
 * small callback object and hands it to scheduler.startOneShot, and that callback calls the
 * matching method on target when the timer fires. HeartBeatTask reports through this sink, so its
 * events reach the state machine by way of the timer.
 */
package app.heartbeat;

import timers.TimerFactory;

import java.net.URL;

class ThreadedHeartBeatSink implements HeartBeatSink {

  private final TimerFactory scheduler;
  /**
   * Fixed at 1 and passed as the first argument of every startOneShot call.
   */
  private final int dispatchQueue;
  /**
   * Package-visible so that the queued callbacks can reach it.
   */
  final HeartBeatSink target;

  ThreadedHeartBeatSink(TimerFactory scheduler, HeartBeatSink target) {
    this.scheduler = scheduler;
    this.target = target;
    this.dispatchQueue = 1;
  }

  /**
   * @see HeartBeatSink#disable()
   */
  public void disable() {
    this.scheduler.startOneShot(this.dispatchQueue, new ActivateAction(this));
  }

  /**
   * @see HeartBeatSink#onLoginStateChanged(boolean)
   */
  public void onLoginStateChanged(boolean loggedIn) {
    this.scheduler.startOneShot(this.dispatchQueue, new SetLoginAction(this, loggedIn));
  }

  /**
   * @see HeartBeatSink#onLinkReceived(URL)
   */
  public void onLinkReceived(URL url) {
    this.scheduler.startOneShot(this.dispatchQueue, new LinkAction(this, url));
  }

  /**
   * @see HeartBeatSink#onHeartBeatTimer()
   */
  public void onHeartBeatTimer() {
    this.scheduler.startOneShot(this.dispatchQueue, new ClearInputAction(this));
  }

  /**
   * @see HeartBeatSink#onLinkLookupTimer()
   */
  public void onLinkLookupTimer() {
    this.scheduler.startOneShot(this.dispatchQueue, new LookupAction(this));
  }

  /**
   * @see HeartBeatSink#onHeartBeatTaskCompleted()
   */
  public void onHeartBeatTaskCompleted() {
    this.scheduler.startOneShot(this.dispatchQueue, new HeartBeatAction(this));
  }

  /**
   * @see HeartBeatSink#onHeartBeatFailed(String)
   */
  public void onHeartBeatFailed(String cause) {
    this.scheduler.startOneShot(this.dispatchQueue, new SubmitCommandAction(this, cause));
  }
}

/* vim: set ts=4 sw=4 expandtab: */
