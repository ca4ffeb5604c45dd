/*
 * Callback for a change of the bound tournament, plus disposal, on top of player-note
 * notifications.
 */
package lobby.tables;

import app.client2.Tournament2;

import app.persist.PlayerNotesListener;

public abstract interface TournamentListener
  extends PlayerNotesListener
{
  public abstract void onTournamentChanged(Tournament2 tournament);
  
  public abstract void dispose();
}
