package tournament.model;

import app.i18n.Credits;

/**
 * Package-private and final, so only this package creates it. It is neither scheduled nor
 * sit-and-go.
 */
final class NullInfo extends TournamentInfo {

  NullInfo(Credits buyIn, Credits fee, String name, boolean featured, boolean enabled, boolean bounty, long sortKey) {
    super(buyIn, fee, name, featured, enabled, bounty, sortKey);
  }

  public boolean isScheduled() {
    return false;
  }

  public boolean isSitAndGo() {
    return false;
  }

}
