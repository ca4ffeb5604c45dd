/*
 * Timer callback queued by ThreadedHeartBeatSink.onLoginStateChanged(). The login flag is captured
 * when the callback is scheduled and handed to the sink's target when it fires.
 */
package app.heartbeat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SetLoginAction implements ActionListener {

  final boolean loggedIn;
  final ThreadedHeartBeatSink sink;
  
  SetLoginAction(ThreadedHeartBeatSink sink, boolean loggedIn) {
    this.sink = sink;
    this.loggedIn = loggedIn;
  }

  public void actionPerformed(ActionEvent event) {
    this.sink.target.onLoginStateChanged(this.loggedIn);
  }

}

/* vim: set ts=4 sw=4 expandtab: */
