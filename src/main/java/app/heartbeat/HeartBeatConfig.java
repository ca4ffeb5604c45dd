package app.heartbeat;

/**
 * Provides configuration parameters for the heartbeat service.
 */
public interface HeartBeatConfig {

  /**
   * Returns the link lookup retry interval, in milliseconds.
   * 
   * @return the link retries
   */
  public abstract int getLinkLookupRetries();

  /**
   * Returns how frequent, in milliseconds, we have to ping the server to indicate that we are
   * alive.
   * 
   * @return the frequency for the ping
   */
  public abstract int getHeartBeatInterval();

  /**
   * Returns the time to wait for a response from the server before aborting the request.
   * 
   * @return the maximum time to wait for a response
   */
  public abstract int getTimeout();

  /**
   * Returns whether the heartbeat service is enabled.
   * 
   * @return true if heartbeats should be enabled
   */
  public abstract boolean isEnabled();

  /**
   * Returns whether server certificates are validated for the heartbeat request.
   * 
   * @return true if certificates are validated, false otherwise
   */
  public abstract boolean isValidateCerts();

  /**
   * Returns the user agent to use.
   * 
   * @return the user agent
   */
  public abstract String getUserAgent();

  /**
   * Returns the access token for the user.
   * 
   * @return the access token
   */
  public abstract String getToken();
}

/* vim: set ts=4 sw=4 expandtab: */
