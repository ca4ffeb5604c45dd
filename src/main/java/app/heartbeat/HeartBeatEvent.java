package app.heartbeat;

/**
 * A condition to be handled.
 */
enum HeartBeatEvent{
	
	 /**
   * The service is enabled
   */
	ENABLE,
	/**
	 * The service is disabled
	 */
	DISABLE,
	
	/**
	 * The user logged in
	 */
	USER_LOGIN,
	
	/**
	 * Any other login state change
	 */
	OTHER_LOGIN_STATE_CHANGE,
	
	/**
	 * The heartbeat link was received
	 */
	LINK_RECEIVED,
	
	/**
	 * The timer for the heartbeat task has gone off its timer
	 */
	HEARTBEAT_TIMER,
	
  /**
   * The timer for the link lookup task has gone off its timer
   */
	LINK_LOOKUP_TIMER,
	/**
	 * The heartbeat task has completed
	 */
	HEARTBEAT_TASK_COMPLETED
}
