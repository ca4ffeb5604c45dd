/*
 * The placeholder type behind TournamentInfo.NONE, which is neither a scheduled nor a sit-and-go
 * tournament.
 */
package tournament.model;

import app.i18n.Credits;

final class NullInfo extends TournamentInfo {

  NullInfo(Credits buyIn, Credits fee, String name, boolean hasTicket, boolean enabled, boolean passwordProtected, long sortKey) {
    super(buyIn, fee, name, hasTicket, enabled, passwordProtected, sortKey);
  }

  public boolean isScheduled() {
    return false;
  }

  public boolean isSitAndGo() {
    return false;
  }

}
