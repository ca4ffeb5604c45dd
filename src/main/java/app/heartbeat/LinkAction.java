/*
 * Timer callback queued by ThreadedHeartBeatSink.onLinkReceived(). It keeps the URL given at
 * scheduling time and hands it to the sink's target when it fires.
 */
package app.heartbeat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

class LinkAction implements ActionListener {

  final URL url;
  final ThreadedHeartBeatSink sink;
  
  LinkAction(ThreadedHeartBeatSink sink, URL url) {
    this.sink = sink;
    this.url = url;
  }

  public void actionPerformed(ActionEvent event) {
    this.sink.target.onLinkReceived(this.url);
  }

}

/* vim: set ts=4 sw=4 expandtab: */
