/*
 * Fans each StateListener and CloseListener callback out to every registered listener, so callers
 * can hold one StateListener while several receive the events. Each broadcast walks the list in
 * registration order and passes the same arguments to each listener. register only appends, so a
 * listener registered twice gets every event twice, and no removal exists.
 */
package events;

import app.sessions.SessionId;
import game.rules.GameType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Manages multiple listeners and provides the equivalent ListenerRegistry functionality by itself.
 */
public class ListenerBroadcaster implements ListenerRegistry, StateListener  {
  /**
   * Raw list whose entries are cast to StateListener on each read; register is its only writer.
   */
  private final List listeners = new ArrayList();

  @Override
public void onUpdate(SessionId id, boolean bettingPossible, long time, GameType party) {
    // A listener that throws ends the loop, so listeners registered after it miss that event.
    for (Iterator iter = listeners.iterator(); iter.hasNext();) {
      StateListener listener = (StateListener) iter.next();
      listener.onUpdate(id, bettingPossible, time, party);
    }
  }

  @Override
public void report(SessionId original) {
    for (Iterator iter = listeners.iterator(); iter.hasNext();) {
      StateListener listener = (StateListener) iter.next();
      listener.report(original);
    }
  }

  @Override
public void onLeave(SessionId id) {
    for (Iterator iter = listeners.iterator(); iter.hasNext();) {
      StateListener listener = (StateListener) iter.next();
      listener.onLeave(id);
    }
  }

  @Override
public void onMove(SessionId id, SessionId moveTo) {
    for (Iterator iter = listeners.iterator(); iter.hasNext();) {
      StateListener listener = (StateListener) iter.next();
      listener.onMove(id, moveTo);
    }
  }

  @Override
public void onProperties(Properties prop) {
    for (Iterator iter = listeners.iterator(); iter.hasNext();) {
      StateListener listener = (StateListener) iter.next();
      listener.onProperties(prop);
    }
  }

  @Override
public void register(StateListener listener) {
    listeners.add(listener);
  }

  @Override
public void onClose(SessionId sessionId) {
    for (Iterator iter = listeners.iterator(); iter.hasNext();) {
      StateListener listener = (StateListener) iter.next();
      listener.onClose(sessionId);
    }
  }
}
