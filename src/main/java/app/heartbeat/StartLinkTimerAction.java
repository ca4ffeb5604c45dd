/*
 * Fsm action for LINK_LOOKUP_TIMER in INITIALIZING. Each retry tick issues another link lookup
 * while the timer keeps running.
 */
package app.heartbeat;

import fsm.Action;

class StartLinkTimerAction implements Action {

  final HeartBeatStateMachine machine;
  
  StartLinkTimerAction(HeartBeatStateMachine parent) {
    this.machine = parent;
  }

  public void execute() {
    this.machine.controller.requestLinkLookup();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
