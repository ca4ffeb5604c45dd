package app.heartbeat;

import java.net.URL;

/**
 * Receives the events that drive the heartbeat service.
 */
interface HeartBeatSink {

  /**
   * Disables hearbeat services.
   */
	public void disable();

  /**
   * Notifies about a login state change.
   * 
   * @param loggedIn whether the user is logged in or not
   */
	public void onLoginStateChanged(boolean loggedIn);

  /**
   * Notifies about the received link 
   * 
   * @param url original heartbeat URL
   */
	public void onLinkReceived(URL url);

	/**
	 * Called from timer when the next cycle for a ping should start
	 */
	public void onHeartBeatTimer();
	
  /**
   * Called from timer when the link resolution time has expired.
   */
  public void onLinkLookupTimer();

  /**
   * Notification about the completion of the heartbeat task.
   */
  public void onHeartBeatTaskCompleted();

  /**
   * Notification about an exception while handling the heartbeat operation.
   * 
   * @param cause the cause of the exception
   */
  public void onHeartBeatFailed(String cause);
}

/* vim: set ts=4 sw=4 expandtab: */
