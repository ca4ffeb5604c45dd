package app.heartbeat;

import app.links.LinkRequestBuilder;
import app.links.LinkServer;

import java.net.URL;

/**
 * Used to create the {@link HeartbeatTask} custom {@link Runnable} link lookup and heartbeat tasks.
 */
class HeartBeatTaskFactory implements HeartbeatProvider {

  private final LinkServer urlBuilder;
  private final HeartBeatSink listener;
  private final HeartBeatConfig config;
  private LinkRequestBuilder linkLookupClient;

  /**
   * Initializes a new {@link HeartBeatTaskFactory} with the given arguments.
   *
   * @param heartbeatListener to where heartbeat events are dispatched 
   * @param urlBuilder used to create link lookup URL
   * @param linkLookupClient used to create link lookup request
   * @param config used to configure the execution and request 
   */
  public HeartBeatTaskFactory(
      HeartBeatSink heartbeatListener, 
      HeartBeatConfig config, 
      LinkServer urlBuilder, 
      LinkRequestBuilder linkLookupClient) {
    this.listener = heartbeatListener;
    this.config = config;
    this.urlBuilder = urlBuilder;
    this.linkLookupClient = linkLookupClient;
  }

  /**
   * @see HeartbeatProvider#resolveUrl(URL)
   */
  public HeartBeatTask resolveUrl(URL url) {
    // Builds a new HeartBeatTask, which POSTs to the given URL, on each call.
    return new HeartBeatTask(this.listener, url, this.config);
  }

  /**
   * @see HeartbeatProvider#createHeartbeatTask()
   */
  public HeartbeatTask createHeartbeatTask() {
    // Builds the link lookup task (class HeartbeatTask, lower-case b). The user agent is read from
    // config when the task is built, not on each run.
    return new HeartbeatTask(this.listener, this.urlBuilder, this.linkLookupClient, this.config
        .getUserAgent());
  }
}

/* vim: set ts=4 sw=4 expandtab: */
