/*
 * Hosts a results table in a tab and fills it from a ResultsSource. It registers itself as
 * listener on the source's controller, and onActivate fetches rows only while that controller is
 * active. show and hide just toggle the source's active flag, and both shown sources then call
 * onActivate.
 */
package ui.results;

import java.awt.Component;

import app.base.BaseComponent;
import app.base.VisibilityListener;
import app.client2.GameModel;
import app.context.ComponentBuilder;
import app.tabs.TabContent;
import ui.tabs2.GameInfoTabs;
import definitions.ConfigDefinitions;

public class ResultsContainer extends BaseComponent implements TabContent, VisibilityListener
  {

  public ResultsContainer(GameInfoTabs tabs, ConfigDefinitions defs, ResultsSource manager, GameModel gameModel, ComponentBuilder componentBuilder)
    {
    super(componentBuilder.getResources());
    // The panel and its window are set up before the listener is added, and the layout built last,
    // using the tab bounds.
    resultsPanel = new PrizeListPanel(componentBuilder);
    setWindow(resultsPanel);
    m_summaryProvider = manager;
    setState(manager.getPanel());
    m_summaryProvider.getPanel().addListener(this);
    resultsPanel.buildLayout(defs, tabs, gameModel);
    }

  @Override
  public void onActivate()
    {
    boolean ready = m_summaryProvider.getPanel().isActive();
    // When inactive the panel is hidden and no rows are fetched.
    if (!ready)
      {
      resultsPanel.setVisible(ready);
      return;
      }
    String[][] rows = m_summaryProvider.getRows();
    // Rows are set before the panel is made visible, so it never shows stale content.
    resultsPanel.setRows(rows);
    resultsPanel.setVisible(ready);
    }

  public void show()
    {
    m_summaryProvider.setActive(true);
    }

  public void hide()
    {
    m_summaryProvider.setActive(false);
    }

  public Component getComponent()
    {
    return resultsPanel.getContainer();
    }

  private ResultsSource m_summaryProvider;
  private PrizeListPanel resultsPanel;
  }
