/*
 * Fsm action for OTHER_LOGIN_STATE_CHANGE in LOGGED_IN. It cancels the heartbeat timer, which the
 * controller requires to be running.
 */
package app.heartbeat;

import fsm.Action;

class StopHeartBeatTimerAction implements Action {

  final HeartBeatStateMachine machine;
  
  StopHeartBeatTimerAction(HeartBeatStateMachine parent) {
    this.machine = parent;
  }

  public void execute() {
    this.machine.controller.stopHeartBeatTimer();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
