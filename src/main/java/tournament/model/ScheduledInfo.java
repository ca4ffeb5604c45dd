/*
 * Tournament details for a scheduled event, adding a text tournament code; the id argument becomes
 * the inherited sort key.
 */
package tournament.model;

import app.i18n.Credits;

public class ScheduledInfo extends TournamentInfo {

  private String tournamentCode;

  public ScheduledInfo(Credits buyIn, Credits fee, String name, boolean hasTicket, boolean enabled,
      boolean passwordProtected, long id, String tournamentCode) {
    super(buyIn, fee, name, hasTicket, enabled, passwordProtected, id);
    this.tournamentCode = tournamentCode;
  }

  public String getTournamentCode() {
    return tournamentCode;
  }

  public boolean isScheduled() {
    return true;
  }

  public boolean isSitAndGo() {
    return false;
  }

}
