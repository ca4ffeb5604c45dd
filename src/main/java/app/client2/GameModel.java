package app.client2;

import app.lobby5.TournamentFormat;
import app.model.snapshot.ModelHolder;
import app.persist.NoteManager;
import app.ixviren.TorraTroPresenter;
import app.sessions.SessionId;
import java.util.Collection;

/**
 * Interface for the GameModel class
 */
public interface GameModel {

    /**
     * Remove table context.
     * @param sessionId the session id of the table
     */
    void removeTable(SessionId sessionId);

    /**
     * TablePlayer is one kind of context this can return.
     */
    AbstractTableContext getTable(SessionId sessionId);

    /**
     * Keyed by a long id rather than a SessionId, and the result is itself a table context.
     */
    TablePlayer getPlayerById(long id);

    /**
     * Returns the tournament seat.
     *
     * @param sessionId    the session id of the table
     * @param prefix       the tournament format
     * @return the seat
     */
    Tournament2 getSeat(SessionId sessionId, TournamentFormat prefix);

    /**
     * Get game presented for a session.
     * @param sessionToken the session token of the table
     * @return the table state (a.k.a. the model)
     */
    Table getTableState(SessionId sessionToken);

    /**
     * Checks if table exists.
     * @param sessionId the session id of the table
     * @return true if table exists, false if not.
     */
    boolean hasTable(SessionId sessionId);

    AbstractTableContext findTable(SessionId str);

    /**
     * Returns the user information.
     * @return the user information
     */
    ClientUserInfo getClientUserInfo();

    /**
     * @param code the error code
     * @param msg the message
     */
    void showMessage(int code, String msg);

    /**
     * Sets the settings of the user
     * @param torraTro the quick seat settings.
     */
    void setSettings(TorraTroPresenter torraTro);

    /**
     * Gets the settings of the user
     * @return the settings of the user
     */
    TorraTroPresenter getSettings();

    /**
     * @return star player repository
     */
    StarPlayerRepository getStarPlayers();

    /**
     * @return the table manager
     */
    NoteManager getTableManager();

    /**
     * @return the tables
     */
    Collection getTables();

    /**
     * Check to see if a table is active.
     * @param token the session id of the table
     * @return true if the table is active
     */
    boolean isTableActive(SessionId token);

    /**
     * @return the lobby models
     */
    LobbyModels getLobbyModels();

    /**
     * @return the server-driven lobby list
     */
    LobbyListModel getLobbyListModel();

    /**
     * @return the current seat info
     */
    LoadingInfo getCurrentSeat();
    /**
     * @return the display model
     */
    ModelHolder getDisplayModel();

    /**
     * Returns a player (holds none of the other seat data)
     * @param id the player id
     * @param name the player name
     * @return the player
     */
    Player getGame(long id, String name);

    /**
     * @param id the tournament id
     * @param buyInStr the tournament string
     * @return the tournament
     */
    Tournament getTournament(long id, String buyInStr);

    /**
     * Is the given table locked?
     */
    boolean isTableLocked(SessionId sessionId);

}
