/*
 * Lobby screen for the scheduled game category that reports tournament tables to a
 * TableEventListener. The constructor configures and hides the given screen, installs it as the
 * window, and registers with the ActivatableFactory, which then calls onResult with session ids;
 * dispose unregisters. Tables are looked up in the GameModel, cast to Tournament2, and reported
 * only when isReportable holds.
 */
package app.table.event;

import app.sessions.SessionId;

import app.client2.AbstractTableContext;
import app.client2.GameModel;
import app.client2.LobbySelection;
import app.client2.Tournament2;

import app.callback.ActivatableFactory;
import app.callback.ResultCallback;

import lingo.MessageProvider;

import lobby3.AbstractLobbyScreen;
import lobby3.LobbyScreen;
import lobby3.TableEventListener;

import definitions.ConfigDefinitions;

import app.lobby5.GameCategory;
import app.lobby5.GameType;

import app.base.ActionHandler;
import app.base.BaseController;

import app.ui.navigation.TournamentNavigator;

public class ScheduledTable extends AbstractLobbyScreen implements ResultCallback, ActionHandler, TournamentNavigator {

  private GameModel seatManager;

  private ActivatableFactory scheduler;

  private TableEventListener reporter;



  public ScheduledTable(LobbyScreen screen, ConfigDefinitions config, MessageProvider provider, LobbySelection selection,
                        TableEventListener reporter, GameModel manager, ActivatableFactory scheduler) {
    super(provider, selection, GameCategory.SCHEDULED);
    this.reporter = reporter;
    seatManager = manager;
    this.scheduler = scheduler;
    setState(new BaseController());
    screen.initialize(config);
    screen.setVisible(false);
    setWindow(screen);
    register();
  }

  private void register() {
    scheduler.addListener(this);
  }


  @Override
  public void dispose() {
    scheduler.removeListener(this);
  }


  public void onResult(SessionId id) {
    // The cast assumes the table for this id is a Tournament2; any other type throws
    // ClassCastException.
    Tournament2 item = (Tournament2) seatManager.getTable(id);
    if (isReportable(item)) {
      String identifier = item.getName();
      String currency = item.getDescription();
      // Passes the description in the currency slot and the name as the identifier.
      reporter.onTableCreated(id, currency, identifier);
    }
  }


  public boolean canNavigateTo(SessionId id) {
    AbstractTableContext item = seatManager.getTable(id);
    // Only active tables count here; a missing or inactive table yields false before any cast.
    if (item != null && item.isActive()) {
      return isReportable((Tournament2) item);
    }
    return false;
  }

  public void navigateTo(SessionId id) {
    Tournament2 item = (Tournament2) seatManager.getTable(id);
    // Unlike canNavigateTo, this path does not check isActive.
    if (isReportable(item)) {
      String identifier = item.getName();
      String currency = item.getDescription();
      reporter.onTableOpened(id, currency, identifier);
    }
  }

  public void onAction(String description) {
    // The description is ignored; any action switches to the SCHEDULED_REAL sub-view.
    screenManager.setSubView(GameType.SCHEDULED_REAL);
  }

  /**
   * Requires a non-null tournament with noPlayers() true and a valid currency; a null item gives
   * false rather than throwing.
   */
  private boolean isReportable(Tournament2 item) {
    return (item != null && item.noPlayers() && item.getCurrency().isValid());
  }
}
