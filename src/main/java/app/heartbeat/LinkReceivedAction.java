/*
 * Fsm action for INITIALIZING to LOGGED_OUT: stops the link lookup retries, builds the heartbeat
 * task for the machine's stored link, then subscribes to login changes.
 */
package app.heartbeat;

import fsm.Action;

class LinkReceivedAction implements Action {

  final HeartBeatStateMachine machine;
  
  LinkReceivedAction(HeartBeatStateMachine parent) {
    this.machine = parent;
  }

  public void execute() {
    this.machine.controller.stopLinkLookupTimer();
    this.machine.controller.createHeartBeatTask(this.machine.link);
    this.machine.controller.subscribeForLoginNotifications();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
