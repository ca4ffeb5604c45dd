/*
 * Fans each action event out to every registered ActionSink, in the order the sinks were added.
 */
package table.betpanel;

import app.base.ActionSink;

import java.util.ArrayList;
import java.util.Collection;

public class ActionDispatcher implements ActionSink {
  private Collection listeners = new ArrayList();

  public void addListener(ActionSink listener) {
    this.listeners.add(listener);
  }

  /**
   * A listener added twice is called twice, and a null entry would throw NullPointerException
   * here.
   */
  public void logFormatted(String action, Object... params) {
    for (ActionSink next : (Collection<ActionSink>) this.listeners)
      next.logFormatted(action, params);
  }

  public void onAction(String action) {
    for (ActionSink next : (Collection<ActionSink>) this.listeners)
      next.onAction(action);
  }
}
