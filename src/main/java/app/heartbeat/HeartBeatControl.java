package app.heartbeat;

import java.net.URL;

/**
 * What the heartbeat state machine's actions ask of the controller: look up the heartbeat link,
 * then send heartbeats to it on a timer while the player is logged in.
 */
interface HeartBeatControl {

  void requestLinkLookup();

  void startLinkLookupTimer();

  void stopLinkLookupTimer();

  void createHeartBeatTask(URL url);

  void subscribeForLoginNotifications();

  void unSubscribeForLoginNotifications();

  void startHeartBeatTimer();

  void stopHeartBeatTimer();

  void sendHeartBeat();

  void acknowledgeHeartBeat();

  void disableHeartBeat();
}
