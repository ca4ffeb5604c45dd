/*
 * Timer callback queued by ThreadedHeartBeatSink.onHeartBeatTaskCompleted(). When fired, it passes
 * the completion on to the sink's target.
 */
package app.heartbeat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HeartBeatAction implements ActionListener {

  final ThreadedHeartBeatSink sink;
  
  HeartBeatAction(ThreadedHeartBeatSink sink) {
    this.sink = sink;
  }

  public void actionPerformed(ActionEvent event) {
    this.sink.target.onHeartBeatTaskCompleted();
  }

}

/* vim: set ts=4 sw=4 expandtab: */
