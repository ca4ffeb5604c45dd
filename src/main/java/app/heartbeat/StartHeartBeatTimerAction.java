/*
 * Fsm action for USER_LOGIN in LOGGED_OUT. It starts the repeating heartbeat timer, which the
 * controller allows only when none is running.
 */
package app.heartbeat;

import fsm.Action;

class StartHeartBeatTimerAction implements Action {

  final HeartBeatStateMachine machine;
  
  StartHeartBeatTimerAction(HeartBeatStateMachine parent) {
    this.machine = parent;
  }

  public void execute() {
    this.machine.controller.startHeartBeatTimer();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
