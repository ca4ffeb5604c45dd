package ui.results;

import app.base.BaseController;

/**
 * Contract for a results source: its controller, an active toggle and the table rows.
 */
public abstract interface ResultsSource
  {

  public abstract BaseController getPanel();

  public abstract void setActive(boolean flag);

  public abstract String[][] getRows();
  }
