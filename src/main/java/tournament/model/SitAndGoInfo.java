/*
 * Tournament details for a sit-and-go, carrying a numeric tournament id kept apart from the id
 * that becomes the inherited sort key.
 */
package tournament.model;

import app.i18n.Credits;

public class SitAndGoInfo extends TournamentInfo {
  
  private long tournamentId;
  
  public SitAndGoInfo(Credits buyIn, Credits fee, String name, boolean hasTicket, boolean enabled, boolean passwordProtected, long id, long tournamentId) {
    super(buyIn, fee, name, hasTicket, enabled, passwordProtected, id);
    this.tournamentId = tournamentId;
  }

  public long getTournamentId() {
    return tournamentId;
  }
  
  public boolean isScheduled() {
    return false;
  }

  public boolean isSitAndGo() {
    return true;
  }

}
