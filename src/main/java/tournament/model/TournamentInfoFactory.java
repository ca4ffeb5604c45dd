/*
 * Builds tournament details from lobby rows or tournament records; row-based infos use the row id
 * as sort key.
 */
package tournament.model;

import app.client2.Tournament2;
import app.lobby3.LobbyRow;

public class TournamentInfoFactory {

  public SitAndGoInfo createSitAndGo(LobbyRow game) {
    // The waiting-list id serves as the sit-and-go's tournament id.
    long tournamentId = game.getWaitingListId();
    TournamentInfo info = new SitAndGoInfo(game.getBuyIn(), game.getFee(), game.getTournamentName(), game
        .hasTicket(), game.isEnabled(), game.isPasswordProtected(), game.getRowId().getValue(), tournamentId);
    return (SitAndGoInfo)info;
  }
  
  public ScheduledInfo createScheduled(Tournament2 tournament, boolean hasTicket) {
    String tournamentCode = tournament.getName();
    // Entry fee becomes buy-in, addon price the fee, description the name, running the enabled
    // flag, locked the password flag, and seating number the sort key.
    return new ScheduledInfo(tournament.getEntryFee(),
        tournament.getAddonPrice(), 
        tournament.getDescription(), 
        hasTicket,
        tournament.isRunning(),
        tournament.isLocked(),
        tournament.getSeating().getNumber(),
        tournamentCode);
  }

  public ScheduledInfo createScheduledFromGame(LobbyRow game) {
    String tournamentCode = game.getTournamentReference();
    TournamentInfo info = new ScheduledInfo(game.getBuyIn(), game.getFee(), game.getTournamentName(), game
        .hasTicket(), game.isEnabled(), game.isPasswordProtected(), game.getRowId().getValue(), tournamentCode);
    return (ScheduledInfo)info;
  }

}
