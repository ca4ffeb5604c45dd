/*
 * Timer callback queued by ThreadedHeartBeatSink.onLinkLookupTimer(). When fired, it forwards the
 * link lookup tick to the sink's target.
 */
package app.heartbeat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LookupAction implements ActionListener {

  final ThreadedHeartBeatSink sink;
  
  LookupAction(ThreadedHeartBeatSink sink) {
    this.sink = sink;
  }

  public void actionPerformed(ActionEvent event) {
    this.sink.target.onLinkLookupTimer();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
