/*
 * Fsm action that acknowledges a finished heartbeat request, taking the controller's outstanding
 * count from one back to zero.
 */
package app.heartbeat;

import fsm.Action;

class AckTaskAction implements Action {

  final HeartBeatStateMachine machine;
  
  AckTaskAction(HeartBeatStateMachine parent) {
    this.machine = parent;
  }

  public void execute() {
    this.machine.controller.acknowledgeHeartBeat();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
