/*
 * Timer callback queued by ThreadedHeartBeatSink.disable(). When it fires, it calls disable() on
 * the sink's target rather than on the caller's stack.
 */
package app.heartbeat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActivateAction implements ActionListener {

  final ThreadedHeartBeatSink sink;
  
  ActivateAction(ThreadedHeartBeatSink sink) {
    this.sink = sink;
  }

  public void actionPerformed(ActionEvent event) {
    this.sink.target.disable();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
