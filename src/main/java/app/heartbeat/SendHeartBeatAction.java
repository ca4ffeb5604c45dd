/*
 * Fsm action for HEARTBEAT_TIMER in LOGGED_IN. It runs one heartbeat request on the controller's
 * executor.
 */
package app.heartbeat;

import fsm.Action;

class SendHeartBeatAction implements Action {

  final HeartBeatStateMachine machine;
  
  SendHeartBeatAction(HeartBeatStateMachine parent) {
    this.machine = parent;
  }

  public void execute() {
    this.machine.controller.sendHeartBeat();
  }
}

/* vim: set ts=4 sw=4 expandtab: */
