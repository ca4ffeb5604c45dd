/*
 * Registration point for PlayerAddonCallback listeners; ReportRelay implements it.
 */
package events;

import game.rules.PlayerAddonCallback;

/**
 * Listener registration method.
 */
public interface ReportListener {
  void register(PlayerAddonCallback listener);
}
