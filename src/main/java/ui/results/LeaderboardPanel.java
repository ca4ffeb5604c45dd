/*
 * Supplies results rows from a game model: getRows turns the display model's entries into summary
 * rows. Both a model change and setActive call the inherited onActivate, and isActive reports the
 * flag setActive stored.
 */
package ui.results;

import app.base.BaseController;
import app.client2.GameModel;
import app.display.SummaryTableBuilder;
import app.model.snapshot.ModelListener;

public class LeaderboardPanel extends BaseController implements ResultsSource, ModelListener
  {

  public LeaderboardPanel(GameModel gameModel)
    {
    dataSource = gameModel;
    }

  public void onModelChanged(long timestamp)
    {
    onActivate();
    }

  public BaseController getPanel()
    {
    return this;
    }

  @Override
  public boolean isActive()
    {
    return enabled;
    }

  public void setActive(boolean enabled)
    {
    this.enabled = enabled;
    onActivate();
    }

  public String[][] getRows()
    {
    return SummaryTableBuilder.buildSummaryRows(dataSource.getDisplayModel().getEntries());
    }

  private GameModel dataSource;
  private boolean enabled;
  }
