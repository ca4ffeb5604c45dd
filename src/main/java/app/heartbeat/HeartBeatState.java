package app.heartbeat;

/**
 * States used by the service
 */
enum HeartBeatState {
	
	/**
	 * Initial state
	 */
	START,
	/**
	 * The heartbeat service is disabled
	 */
	DISABLED,
	/**
	 * Activation completed, waiting for a link
	 */
	INITIALIZING, 
	/**
	 * Link received, the user is not logged in
	 */
	LOGGED_OUT,  			
	/**
	 * We are actually sending heartbeat pings
	 */
	LOGGED_IN 				

}
