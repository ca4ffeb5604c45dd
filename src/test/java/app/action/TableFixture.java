/*
 * Stands in as the game model for tests: one table with id 7 and its game, built together so that
 * handlers looking up a session find them. Tests seat players through seatPlayer and pass the
 * fixture to handlers, which call back into its lookups. The table and game lookups ignore the
 * session id and return the one instance. Members the tests do not need throw
 * UnsupportedOperationException, so an unexpected call fails the test.
 */
package app.action;

import app.client2.AbstractTableContext;
import app.client2.ClientUserInfo;
import app.client2.GameModel;
import app.client2.LoadingInfo;
import app.client2.LobbyModels;
import app.client2.Player;
import app.client2.StarPlayerRepository;
import app.client2.Table;
import app.client2.TablePlayer;
import app.i18n.CreditsFactory;
import app.client2.Tournament;
import app.client2.Tournament2;
import app.ixviren.TorraTroPresenter;
import app.lobby5.TournamentFormat;
import app.model.snapshot.ModelHolder;
import app.persist.NoteManager;
import app.records.SeatIndex;
import app.sessions.SessionId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * One cash table with its game, served by a game model that knows only this table.
 */
class TableFixture implements GameModel {
    final SessionId tableId = SessionId.forTable(7L);
    final TablePlayer game;
    final Table table;

    /**
     * The game gets the default credits policy before the table is built from it. Tests that need
     * another currency replace the policy before seating anyone.
     */
    TableFixture() {
        game = new TablePlayer(this, null, true, null);
        game.setSettingsPolicy(CreditsFactory.createDefault());
        table = new Table(7L, game, null);
    }

    Player seatPlayer(int seat, long stack) {
        // Player ids are seat plus 100 and nicknames are "player" plus seat; for example, seat 3
        // gives id 103 and player3, which tests compare against log rows and events.
        Player player = new Player(seat + 100, "player" + seat, null);
        // The stack and a zero bet are made by the game's current policy, so the policy must be
        // final before this call.
        player.setStack(game.getSettingsPolicy().create(stack));
        player.setBet(game.getSettingsPolicy().create(0L));
        table.getSeat(SeatIndex.ofIndex(seat)).setPlayer(player);
        return player;
    }

    /** A seat's two cards as the deal broadcasts them. */
    static poker.protocol.PlayerCards cards(int seat, int first, int second) {
        poker.protocol.PlayerCards cards = new poker.protocol.PlayerCards();
        cards.participantIndex = new poker.protocol.ParticipantIndex();
        // Seat and card values are cast to byte, so values above 127 wrap to negative.
        cards.participantIndex.index = Byte.valueOf((byte) seat);
        cards.cards = new ArrayList();
        cards.cards.add(new poker.protocol.Card(Byte.valueOf((byte) first)));
        cards.cards.add(new poker.protocol.Card(Byte.valueOf((byte) second)));
        return cards;
    }

    public Table getTableState(SessionId sessionToken) { return table; }
    public AbstractTableContext getTable(SessionId sessionId) { return game; }
    public AbstractTableContext findTable(SessionId str) { return game; }
    public boolean hasTable(SessionId sessionId) { return true; }
    public Collection getTables() { return Collections.singletonList(game); }
    public boolean isTableActive(SessionId token) { return true; }
    public boolean isTableLocked(SessionId sessionId) { return false; }

    public void removeTable(SessionId sessionId) { throw new UnsupportedOperationException(); }
    public app.client2.TablePlayer getPlayerById(long id) { throw new UnsupportedOperationException(); }
    public Tournament2 getSeat(SessionId sessionId, TournamentFormat prefix) { throw new UnsupportedOperationException(); }
    /**
     * Builds a new user info with null parts on each call instead of throwing.
     */
    public ClientUserInfo getClientUserInfo() { return new ClientUserInfo(null, null); }
    public void showMessage(int code, String msg) { throw new UnsupportedOperationException(); }
    public void setSettings(TorraTroPresenter torraTro) { throw new UnsupportedOperationException(); }
    public TorraTroPresenter getSettings() { throw new UnsupportedOperationException(); }
    public StarPlayerRepository getStarPlayers() { throw new UnsupportedOperationException(); }
    public NoteManager getTableManager() { throw new UnsupportedOperationException(); }
    public LobbyModels getLobbyModels() { throw new UnsupportedOperationException(); }
    public app.client2.LobbyListModel getLobbyListModel() { throw new UnsupportedOperationException(); }
    public LoadingInfo getCurrentSeat() { throw new UnsupportedOperationException(); }
    public ModelHolder getDisplayModel() { throw new UnsupportedOperationException(); }
    /**
     * Creates a fresh player on each call, so two lookups with the same id give distinct objects.
     */
    public Player getGame(long id, String name) { return new Player(id, name, null); }
    public Tournament getTournament(long id, String buyInStr) { throw new UnsupportedOperationException(); }
}
