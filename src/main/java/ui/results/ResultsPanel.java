/*
 * Supplies results rows from a tournament source: getRows turns the current tournament's players
 * into summary rows. setActive and every tournament event call the inherited onActivate, and
 * isActive reports the flag setActive stored.
 */
package ui.results;

import app.base.BaseController;
import app.display.SummaryTableBuilder;
import app.lobby2.TournamentSource;
import app.events5.TournamentEvent;
import app.events5.TournamentEventListener;

public class ResultsPanel extends BaseController implements ResultsSource, TournamentEventListener
  {

  public ResultsPanel(TournamentSource tournamentManager)
    {
    manager = tournamentManager;
    }

  public BaseController getPanel()
    {
    return this;
    }

  public void setActive(boolean enabled)
    {
    this.enabled = enabled;
    onActivate();
    }

  public String[][] getRows()
    {
    return SummaryTableBuilder.buildSummaryRows(manager.get().getPlayers());
    }

  @Override
  public boolean isActive()
    {
    return enabled;
    }

  public void onEvent(TournamentEvent e)
    {
    onActivate();
    }

  private TournamentSource manager;
  private boolean enabled;
  }
