/*
 * Fsm action for ENABLE from START: starts the repeating link lookup timer, then issues the first
 * lookup at once instead of waiting for a tick.
 */
package app.heartbeat;

import fsm.Action;

class StartAction implements Action {

  final HeartBeatStateMachine machine;
  
  StartAction(HeartBeatStateMachine parent) {
    this.machine = parent;
  }

  public void execute() {
    this.machine.controller.startLinkLookupTimer();
    this.machine.controller.requestLinkLookup();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
