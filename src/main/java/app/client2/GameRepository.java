/*
 * Keeps table contexts in a HashMap keyed by SessionId and owns the models built at construction,
 * each given the same CrashReporter. Contexts enter the map through getPlayerById and getSeat and
 * leave it through removeTable. A lookup by SessionId first tries the map key directly, then asks
 * each stored context whether it holds a sub-table with that id. When both fail, getTableState
 * throws ConfigException, while hasTable, isTableActive and isTableLocked answer false.
 */
package app.client2;

import app.error2.ConfigException;
import app.lobby5.TournamentFormat;
import app.log.Logger2;
import app.persist.NoteManager;
import app.poker.query.QueryTreeFactory;
import app.ixviren.TorraTroPresenter;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import common.Assert;
import crash.report.CrashReporter;
import app.model.snapshot.LoggingModelListener;
import app.model.snapshot.ModelHolder;
import time.Clock;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Repository for all games figuring in the system, indexed by SessionId.
 */
public class GameRepository implements GameModel {

  /**
   * Maps SessionId values to AbstractTableContext instances.
   */
  private Map games = new HashMap();

  private LobbyModels serviceRepo;

  private final LobbyListModel lobbyList = new LobbyListModel();

  private StarPlayerRepository talroTixRepo;

  private NoteManager tableRepo;

  private ClientUserInfo tournamentRepo;

  private LoadingInfo seatRepo;

  private CrashReporter clock;

  private final ClientSettings timeSource;

  private TorraTroPresenter eventSink;

  /**
   * Returned as is by getDisplayModel.
   */
  private ModelHolder sessionQueue = new ModelHolder(new LoggingModelListener());
  
  private final Clock clockSource;

  public GameRepository(CrashReporter clock, QueryTreeFactory queryTreeFactory,
      ClientSettings timeSource, Clock clockSource) {
    this.clock = clock;
    this.timeSource = timeSource;
    talroTixRepo = new StarPlayerRepository(this.clock);
    tableRepo = new NoteManager(this.clock);
    this.clockSource = clockSource;
    tournamentRepo = new ClientUserInfo(this.clock, this.clockSource);
    serviceRepo = new LobbyModels(this, this.clock, queryTreeFactory);
    // serviceRepo must already exist at this point, because its lobby model is registered here as
    // a listener on the ClientUserInfo; getSeat registers the same listener on each Tournament2.
    tournamentRepo.addListener(serviceRepo.getLobbyModel());
    seatRepo = new LoadingInfo(this.clock);
  }

  public void removeTable(SessionId sessionId) {
    EdtGuard.checkEdt();
    Logger2.getInstance().debug(this, "Removing game with id " + sessionId);
    games.remove(sessionId);
  }

  public AbstractTableContext getTable(SessionId id) {
    EdtGuard.checkEdt();
    return (AbstractTableContext) games.get(id);
  }

  /**
   * Builds a new TablePlayer on every call and stores it under SessionId.forTable(pokerTableId),
   * replacing whatever that key held; it never looks up an existing entry.
   */
  public TablePlayer getPlayerById(long pokerTableId) {
    EdtGuard.checkEdt();
    TablePlayer playerInfo = new TablePlayer(this, clock, timeSource.isSupervisorServiceEnabled(), clockSource);
    games.put(SessionId.forTable(pokerTableId), playerInfo);
    return playerInfo;
  }

  public Tournament2 getSeat(SessionId sessionId, TournamentFormat tournamentFormat) {
    EdtGuard.checkEdt();
    // Checks through Assert that no stored context already answers for this id before a new
    // Tournament2 is built and stored.
    Assert.assertTrue(getTable(sessionId) == null, "Should be unique id: " + sessionId);
    Tournament2 tournamentTableInfo = new Tournament2(sessionId,
                                                      tournamentFormat,
                                                      this,
                                                      clock,
                                                      timeSource.isSupervisorServiceEnabled(),
                                                      clockSource);
    tournamentTableInfo.addListener(serviceRepo.getLobbyModel());
    games.put(sessionId, tournamentTableInfo);
    return tournamentTableInfo;
  }

  /**
   * Returns the table state for a particular session by first fast probing
   * for a match in this repository, indexed by SessionId.  If that fails, we do
   * a slow search of the sub-tables of the sessions.
   * @param sessionId Points to a particular table associated with a session
   * @return Table data
   */
  public Table getTableState(SessionId sessionId) {
    EdtGuard.checkEdt();
    // findGameTable returns null both when the key is absent and when the context under the key
    // does not hold a table with that id.
    Table tableState = findGameTable(sessionId);
    if (tableState == null) {
      // Slow path: asks each stored context in turn and takes the first one holding the id. For
      // example, a sub-table id that is not itself a key is found here.
      AbstractTableContext context = findTable(sessionId);
      if (context != null) {
        tableState = context.findTable(sessionId);
      }
    }
    if (tableState == null) {
      throw new ConfigException("SessionId = " + sessionId);
    }
    return tableState;
  }

  /**
   * @param sessionId
   * @return True if Table with the input sessionId is managed by the GameRepository.  This means
   * either that the GameRepository directly holds a game table with that sessionId, or the
   * AbstractTableContext holds a subtable with that id.
   */
  public boolean hasTable(SessionId sessionId) {
    // Follows the same two steps as getTableState but answers false instead of throwing.
    if (findGameTable(sessionId) != null) {
      return true;
    }
    AbstractTableContext context = findTable(sessionId);
    if (context != null) {
      return context.findTable(sessionId) != null;
    }
    return false;
  }

  private Table findGameTable(SessionId sessionId) {
    EdtGuard.checkEdt();
    AbstractTableContext context = (AbstractTableContext) games.get(sessionId);
    if (context == null) {
      return null;
    } else {
      return context.findTable(sessionId);
    }
  }

  /**
   * Walks the values in HashMap order, which is unspecified, so if two contexts both hold the id,
   * which one is returned is not fixed.
   */
  public AbstractTableContext findTable(SessionId sessionId) {
    EdtGuard.checkEdt();
    Collection tables = games.values();
    Iterator it = tables.iterator();
    while (it.hasNext()) {
      AbstractTableContext context = (AbstractTableContext) it.next();
      Table table = context.findTable(sessionId);
      if (table != null) {
        return context;
      }
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuffer b = new StringBuffer();
    b.append("GameRepository has ");
    b.append(games.size());
    b.append(" stored session id's");
    // Entries are appended with no separator between them; only Tournament2 entries get a table
    // count.
    for (Iterator iter = games.keySet().iterator(); iter.hasNext();) {
      SessionId id = (SessionId) iter.next();
      b.append("SessionId:");
      b.append(id);
      b.append(" maps to ");
      AbstractTableContext tableInfo = (AbstractTableContext) games.get(id);
      b.append(tableInfo);
      if (tableInfo instanceof Tournament2) {
        int size = ((Tournament2) tableInfo).getAllTables().size();
        b.append(" with ");
        b.append(size);
        b.append(" tables");
      }
    }
    return b.toString();
  }

  public ClientUserInfo getClientUserInfo() {
    return tournamentRepo;
  }

  public void setSettings(TorraTroPresenter eventSink) {
    this.eventSink = eventSink;
  }

  public TorraTroPresenter getSettings() {
    return eventSink;
  }

  /**
   * Sets the nickname and the player id on the ClientUserInfo, building a new one from the same
   * CrashReporter and Clock if the field is null.
   */
  public void showMessage(int id, String nick) {
    if (tournamentRepo == null) {
      tournamentRepo = new ClientUserInfo(clock, clockSource);
    }
    tournamentRepo.setNickName(nick);
    tournamentRepo.setPlayerId(id);
  }

  public StarPlayerRepository getStarPlayers() {
    return talroTixRepo;
  }

  public NoteManager getTableManager() {
    return tableRepo;
  }

  /**
   * HashMap.values() is a live view, so later put and remove calls show through the returned
   * collection.
   */
  public Collection getTables() {
    return games.values();
  }

  public LobbyModels getLobbyModels() {
    return serviceRepo;
  }

  public LobbyListModel getLobbyListModel() {
    return lobbyList;
  }

  /**
   * An unknown session surfaces as a caught ConfigException and yields false instead of throwing.
   */
  public boolean isTableActive(SessionId sessionId) {
    try {
      Table tableState = getTableState(sessionId);
      return tableState.isOpened();
    } catch (ConfigException e) {
      return false;
    }
  }

  public LoadingInfo getCurrentSeat() {
    return seatRepo;
  }

  /**
   * hasTable runs first, so getTableState cannot throw here; locked means the table's deck state
   * reports isSeated.
   */
  public boolean isTableLocked(SessionId sessionId) {
    if (hasTable(sessionId)) {
      Table table = getTableState(sessionId);
      return table.getDeckState().isSeated();
    } else {
      return false;
    }
  }

  public ModelHolder getDisplayModel() {
    return sessionQueue;
  }

  /**
   * Builds a new Player on every call; it is not stored in the map.
   */
  public Player getGame(long id, String identifier) {
    return new Player(id, identifier, clock);
  }

  /**
   * Builds a new Tournament on every call; like getGame, it does not touch the map.
   */
  public Tournament getTournament(long id, String identifier) {
    return new Tournament(id, identifier, clock);
  }

  
}
