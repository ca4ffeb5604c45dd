/*
 * Fsm action for DISABLE from LOGGED_OUT: drops the login subscription made when the link arrived,
 * then logs the disable.
 */
package app.heartbeat;

import fsm.Action;

class LogoutAction implements Action {

  final HeartBeatStateMachine machine;
  
  LogoutAction(HeartBeatStateMachine parent) {
    this.machine = parent;
  }

  public void execute() {
    this.machine.controller.unSubscribeForLoginNotifications();
    this.machine.controller.disableHeartBeat();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
