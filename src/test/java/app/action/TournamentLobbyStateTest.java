package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.client2.GameRepository;
import app.client2.Tournament2;
import app.lobby5.TournamentFormat;
import app.poker.query.LobbyGameRegistry;
import app.client2.Tournament;
import app.protocol.messages.EntrantsStateIndication;
import app.protocol.messages.RegistrationIndication;
import app.protocol.messages.StackUpdates;
import app.protocol.messages.TablePlayerListUpdate;
import app.protocol.messages.StateCompleteIndication;
import app.protocol.messages.StateIndication;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import javax.swing.SwingUtilities;
import org.junit.Test;
import time.Clock;
import tournament.model.TournamentStatus;

/**
 * Job 7: a scheduled tournament's lobby tab learns its state as the server sends it on joining
 * (state 2000, state complete 2049) and after a registration (2001): the status the server gives,
 * the state counted as loaded (the lobby leaves its placeholder panel), and the client registered
 * (the unregister button); the entrant count does not overwrite the waiting-list id.
 */
public class TournamentLobbyStateTest {

	private static final SessionId TOURNAMENT = SessionId.forPartition(503L);

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());
	private Tournament2 tournament;

	/** 2000 as the server writes it: my state (not registered), the dynamic state (open, level 1). */
	private static StateIndication openState() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(0); out.writeByte(0); out.writeByte(0);   // no rank, stack, table
		out.writeInt(7);                                         // my player id
		out.writeByte(0);                                        // no viewed table
		out.writeBoolean(false); out.writeBoolean(false);        // registered, finished
		out.writeByte(0); out.writeByte(0); out.writeByte(0);    // no add-ons, rebuys, rebuy offer
		out.writeByte(1); out.writeByte(0); out.writeByte(0);    // OPEN, partition state, no start
		out.writeInt(2); out.writeInt(0); out.writeLong(0L);     // entrants, tables, prize pool
		out.writeByte(0); out.writeInt(3); out.writeInt(0);      // no prizes, places paid, finished
		out.writeByte(1); out.writeInt(1);                       // current level 1
		for (int i = 0; i < 8; i++) {
			out.writeByte(0);
		}
		out.writeInt(0); out.writeInt(0);
		out.writeBoolean(false); out.writeBoolean(false); out.writeBoolean(false);
		StateIndication state = new StateIndication(TOURNAMENT);
		state.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		return state;
	}

	@Test
	public void openStateThenRegistration() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED);
			}
		});
		new PlayerUpdateAction(openState(), game, new Clock()).execute();
		new ResetTableHandler(new StateCompleteIndication(TOURNAMENT), game).execute();

		assertEquals(TournamentStatus.OPEN, tournament.getState());
		assertTrue(tournament.isRegistrationClosed());
		assertEquals(1, tournament.getLevelIndex());
		assertFalse(tournament.hasPlayers());
		assertFalse(tournament.isAddonAllowed());

		new RegistrationHandler(new RegistrationIndication(TOURNAMENT), game).execute();
		assertTrue(tournament.isAddonAllowed());
	}

	private static DataInputStream bytes(ByteArrayOutputStream written) {
		return new DataInputStream(new ByteArrayInputStream(written.toByteArray()));
	}

	/** Job 8: selecting a table of a running tournament shows that table's players and stacks. */
	@Test
	public void aTablesPlayerListShowsItsPlayers() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED);
			}
		});
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(written);
		out.writeShort(2);                                       // 2045 entrants
		out.writeInt(11); out.writeUTF("Opponent");
		out.writeInt(7); out.writeUTF("player1");
		EntrantsStateIndication entrants = new EntrantsStateIndication(TOURNAMENT);
		entrants.read(bytes(written));
		new SeatsUpdateHandler(entrants, game).execute();

		written = new ByteArrayOutputStream();
		out = new DataOutputStream(written);
		out.writeLong(50601L); out.writeInt(1);                  // 2009: table key
		out.writeShort(1);                                       // one player: id, seat, stack
		out.writeInt(11); out.writeInt(0); out.writeLong(1800L);
		TablePlayerListUpdate table = new TablePlayerListUpdate(TOURNAMENT);
		table.read(bytes(written));
		new SeatsInitHandler(table, game).execute();

		List players = tournament.getTables();
		assertEquals(1, players.size());
		assertEquals("Opponent", ((Tournament) players.get(0)).getNickname());
		assertEquals(1800L, ((Tournament) players.get(0)).getCurrency().getAmount());
	}

	/** A stack update (2007) that also names a player missing from the entrants still sets the others' stacks. */
	@Test
	public void stackUpdatesSkipAPlayerMissingFromTheEntrants() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament = game.getSeat(TOURNAMENT, TournamentFormat.SCHEDULED);
			}
		});
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(written);
		out.writeShort(1);                                       // 2045 entrants
		out.writeInt(11); out.writeUTF("Opponent");
		EntrantsStateIndication entrants = new EntrantsStateIndication(TOURNAMENT);
		entrants.read(bytes(written));
		new SeatsUpdateHandler(entrants, game).execute();

		written = new ByteArrayOutputStream();
		out = new DataOutputStream(written);
		out.writeShort(2);                                       // 2007: player id, stack
		out.writeInt(12); out.writeLong(900L);
		out.writeInt(11); out.writeLong(2500L);
		StackUpdates stacks = new StackUpdates(TOURNAMENT);
		stacks.read(bytes(written));
		new SetSeatsTask(stacks, game).execute();

		assertEquals(2500L, tournament.getSeatAt(11).getCurrency().getAmount());
	}
}
