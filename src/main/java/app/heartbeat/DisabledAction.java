/*
 * Fsm action for START to DISABLED. It only asks the controller to disable the heartbeat, which
 * logs a warning.
 */
package app.heartbeat;

import fsm.Action;

class DisabledAction implements Action {

  final HeartBeatStateMachine machine;
  
  DisabledAction(HeartBeatStateMachine parent) {
    this.machine = parent;
  }

  public void execute() {
    this.machine.controller.disableHeartBeat();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
