/*
 * Relays every PlayerAddonCallback event to each registered reporter in registration order,
 * passing the arguments through unchanged. Reporters are appended by register and never removed,
 * so a reporter registered twice receives each event twice. Being a PlayerAddonCallback itself, a
 * relay can be registered inside another relay.
 */
package events;

import app.sessions.SessionId;
import game.rules.AddonResult;
import game.rules.PlayerAddonCallback;
import game.rules.RebuyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Collects clients and sends all messages to all clients.
 */
public class ReportRelay implements ReportListener, PlayerAddonCallback {
  /**
   * Untyped list; each loop casts its entries back to PlayerAddonCallback.
   */
  private final List reporters = new ArrayList();

  public void register(PlayerAddonCallback reporter) {
    reporters.add(reporter);
  }

  @Override
  public void onAddonUpdate(SessionId original, RebuyResult updates) {
    // A reporter that throws ends the loop, so reporters after it miss the event.
    for (Iterator iter = reporters.iterator(); iter.hasNext();) {
      PlayerAddonCallback reporter = (PlayerAddonCallback) iter.next();
      reporter.onAddonUpdate(original, updates);
    }
  }

  @Override
  public void onAddonResult(SessionId original, AddonResult result) {
    for (Iterator iter = reporters.iterator(); iter.hasNext();) {
      PlayerAddonCallback reporter = (PlayerAddonCallback) iter.next();
      reporter.onAddonResult(original, result);
    }
  }

  @Override
  public void report(SessionId original) {
    for (Iterator iter = reporters.iterator(); iter.hasNext();) {
      PlayerAddonCallback reporter = (PlayerAddonCallback) iter.next();
      reporter.report(original);
    }
  }

  @Override
  public void onAddonOffer(SessionId original, ValueHolder offer) {
    for (Iterator iter = reporters.iterator(); iter.hasNext();) {
      PlayerAddonCallback reporter = (PlayerAddonCallback) iter.next();
      reporter.onAddonOffer(original, offer);
    }
  }

  @Override
  public void onAddonTransfer(SessionId to, SessionId from) {
    // Arguments are forwarded in the same to-then-from order they arrive in.
    for (Iterator iter = reporters.iterator(); iter.hasNext();) {
      PlayerAddonCallback reporter = (PlayerAddonCallback) iter.next();
      reporter.onAddonTransfer(to, from);
    }
  }
}
