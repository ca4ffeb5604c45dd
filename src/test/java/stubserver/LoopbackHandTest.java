/*
 * Plays whole hands against GameServer, which runs in-process, using the client's own network
 * classes. @Before starts the server on a free port with a temporary config, and @After closes the
 * GFP client. Each test calls open, then sitDown, then loops over nextTableEvent and answers each
 * message type until a chosen message arrives. Two queues link the callback threads to the test
 * thread. lobbyEvents carries login and lobby results to next. table carries {event, bytes} pairs
 * from the up bus to nextTableEvent, which checks that each event serializes back to its bytes.
 */
package stubserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.events2.ModelEvent;
import app.events2.ShutdownEvent;
import app.game.GameProxy;
import app.game.PacketSerializer;
import app.game.ProxyListener;
import app.game.ProxyServices;
import app.game.ReconnectCallback;
import app.i18n.Credits;
import app.lobby4.NoOpListener;
import app.log.impl.NoOpLoggerFactory;
import app.net.listener.SeatEventListener;
import app.net.listener.TableEventListener;
import app.property.ErrorCode;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import app.property.PropertyUpdater;
import app.requests.RequestFactory;
import app.sessions.SessionId;
import bus.DirectBus;
import bus.EventBusFactory;
import com.melvanix.client.DefaultApplicationFactory;
import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.GFPClientFactoryDelegate;
import com.melvanix.gfp.client.GfpClient;
import common.StreamSerializable;
import game.rules.GameType;
import messages.AnteDecisionIndication;
import messages.AntePaidBroadcast;
import messages.AnteResponse;
import messages.BettingResponse;
import messages.BlindsDecisionIndication;
import messages.BlindsPaidBroadcast;
import messages.BlindsResponse;
import messages.CardsChangedIndication;
import messages.ChangeCardsResponse;
import messages.DealIndication;
import messages.ForcedBringInDecisionIndication;
import messages.ForcedBringInPaidBroadcast;
import messages.ForcedBringInResponse;
import messages.GameStateIndication;
import messages.HandCompleteBroadcast;
import messages.MuckDecisionIndication;
import messages.NextPlayerBroadcast;
import messages.PlayerTurnIndication;
import messages.ReserveSeatResponse;
import messages.ResultBroadcast;
import messages.SeatReservedIndication;
import messages.SitDownResponse;
import messages.StartChangingCardsIndication;
import messages.StartingHandBroadcast;
import messaging.BaseEvent;
import messaging.EventListener2;
import messaging.SettingsHolder;
import poker.net.request.AnteRequest;
import poker.net.request.BettingRequest;
import poker.net.request.ChangeCardsRequest;
import poker.net.request.ForcedBringInRequest;
import poker.protocol.BettingAction;
import poker.protocol.BringInType;
import poker.protocol.Card;
import poker.protocol.PotResult;
import welremex.LobbyKey;
import welremex.LobbyService;

/**
 * One hand against the stand-in game server (GameServer, in-process on a loopback port) through
 * the client's own network classes: the GFP client logs in, the generic client reads the cash
 * lobby's metadata (204 -> 205), joins the lobby (181/182, 23/35) and lists its tables with a
 * query interest (18 -> 22); a GameProxy opens the listed table (16/17, 32/33) and the table
 * protocol goes both ways through it: requests built by RequestFactory are posted as the table
 * does, each server message is decoded by the client's MessageParser and must encode back to the
 * very bytes the stand-in sent. The player reserves a seat, sits down, pays a blind if asked, bets
 * all-in on the first turn and sees the hand to its result and hand complete. The other tests
 * pay the ante at the ante table, draw at the five-card draw table and post the bring-in at the
 * seven-card stud table.
 */
public class LoopbackHandTest {

	/**
	 * The same lobby name serves both the metadata request and createLobby in open.
	 */
	private static final String LOBBY = "poker5-lobby";
	/**
	 * sitDown checks that this equals the offered maximum buy-in and then sits with it. The
	 * hold'em result then expects twice this amount to be won.
	 */
	private static final long BUY_IN = 2000;

	/**
	 * Chosen in startServer and shared by the server and the GFP client that open connects.
	 */
	private int port;
	private File config;
	private GfpClient gfp;
	/**
	 * Holds mixed items: strings for login, failure and closing notices, the metadata byte array,
	 * the PropertyUpdater and the list of added tables. next rejects any string except "logged
	 * in".
	 */
	private final BlockingQueue lobbyEvents = new LinkedBlockingQueue();
	/** Each table message: {decoded event, the bytes it came in}. */
	private final BlockingQueue table = new LinkedBlockingQueue();

	/**
	 * The port comes from a socket bound to port 0 on loopback, which is closed so the server can
	 * bind the same number.
	 */
	@Before
	public void startServer() throws Exception {
		ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		port = probe.getLocalPort();
		probe.close();
		config = File.createTempFile("stubserver", ".properties");
		config.deleteOnExit();
		FileWriter out = new FileWriter(config);
		// The short pause values keep each hand quick enough to fit the 8-second loops below.
		out.write("user=player1\npassword=secret\nplayer.id=1001\nnick=player1\nbalance.play=1000000\n"
				+ "lobby.data=" + new File("stubs/stubserver/lobby-data.txt").getAbsolutePath().replace('\\', '/') + "\n"
				+ "opponent.stack=20000\nturn.seconds=5\nhand.pause.ms=100\nresult.pause.ms=100\n");
		out.close();
		final GameServer server = new GameServer(ServerConfig.load(config.getPath(), true, port));
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					server.serve();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, "stand-in server");
		// A daemon thread lets the JVM exit even though nothing stops the server after the test.
		thread.setDaemon(true);
		thread.start();
		// Connection attempts repeat every 20 ms until one succeeds. After 5 seconds the last
		// IOException is rethrown, so the test fails rather than running against a server that is
		// not up.
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			try {
				new Socket("127.0.0.1", port).close();
				break;
			} catch (IOException notYet) {
				if (System.currentTimeMillis() > end) {
					throw notYet;
				}
				Thread.sleep(20);
			}
		}
		// Set here so it is in place before open creates any client.
		System.setProperty("gc.use.plain.socket", "true");
	}

	@After
	public void stop() {
		// gfp is still null when a test fails before open assigns it.
		if (gfp != null) {
			gfp.close();
		}
	}

	@Test
	public void logsInListsTheLobbyOpensTheTableAndPlaysAHand() throws Exception {
		// open picks the first lobby query whose strings include "monetaryType=PM" and checks that
		// the first listed table is named "Loopback Holdem".
		open("monetaryType=PM", "Loopback Holdem");
		sitDown(1);

		// await discards earlier table messages, but each one still passes the round-trip check in
		// nextTableEvent.
		await(StartingHandBroadcast.class);
		boolean bet = false;
		boolean pocketCards = false;
		int blindsPaid = 0;
		// A single 8-second deadline covers the whole hand, and each poll gets only the time that
		// is left.
		long end = System.currentTimeMillis() + 8000;
		while (true) {
			BaseEvent event = nextTableEvent(end - System.currentTimeMillis());
			if (event instanceof BlindsDecisionIndication) {
				// Passing true asks to pay the blind, after which a BlindsResponse with result 0
				// is expected.
				post(down, tableId, requests.createBlindsRequest(true));
			} else if (event instanceof BlindsResponse) {
				assertEquals(0, ((BlindsResponse) event).result.getValue());
			} else if (event instanceof BlindsPaidBroadcast) {
				blindsPaid++;
			} else if (event instanceof DealIndication) {
				// A Texas Hold'em deal gives exactly two pocket cards.
				assertEquals(2, ((DealIndication) event).pocketCards.size());
				pocketCards = true;
			} else if (event instanceof PlayerTurnIndication) {
				PlayerTurnIndication turn = (PlayerTurnIndication) event;
				BettingRequest request = new BettingRequest();
				if (!bet) {
					// the first turn: the offered bet or raise, for the whole stack
					request.setAction(option(turn.options, new int[] {3, 4, 7, 9}));
					// The amount is the turn's largest allowed bet or raise.
					request.setBet(turn.maxBetOrRaise);
					bet = true;
				} else {
					// Every later turn takes the first of 0, 1 or 6 that is offered.
					request.setAction(option(turn.options, new int[] {0, 1, 6}));
				}
				post(down, tableId, request);
			} else if (event instanceof MuckDecisionIndication) {
				// beaten by the hand already shown: muck
				post(down, tableId, requests.createMuckDecisionRequest(true, false));
			} else if (event instanceof BettingResponse) {
				assertEquals(0, ((BettingResponse) event).result.getValue());
			} else if (event instanceof ResultBroadcast) {
				// The win amounts are summed over every pot result, so a split into side pots
				// still adds up to one total.
				long won = 0;
				for (Iterator i = ((ResultBroadcast) event).results.iterator(); i.hasNext();) {
					won += ((PotResult) i.next()).winAmount.getAmount().longValue();
				}
				// both stacks went in: the buy-in from each side
				assertEquals(2 * BUY_IN, won);
			} else if (event instanceof HandCompleteBroadcast) {
				break;
			}
		}
		// Two BlindsPaidBroadcast messages must have arrived before HandCompleteBroadcast ended
		// the loop.
		assertEquals(2, blindsPaid);
		assertTrue("no pocket cards", pocketCards);
		assertTrue("no turn to bet on", bet);

		// The proxy leaves the table before the @After method closes the connection.
		proxy.onLeave(new ShutdownEvent());
	}

	/** At the stand-in's ante table: the ante is asked and paid before the blinds. */
	@Test
	public void paysTheAnte() throws Exception {
		// The "maxPlayers=5" query leads to the table named "Loopback Ante".
		open("maxPlayers=5", "Loopback Ante");
		sitDown(1);
		AnteDecisionIndication asked = (AnteDecisionIndication) await(AnteDecisionIndication.class);
		// The ante asked for is 5.
		assertEquals(5L, asked.amount.getAmount().longValue());
		AnteRequest ante = new AnteRequest();
		ante.setPayAnte(Boolean.TRUE);
		ante.setAutoPayAnte(Boolean.FALSE);
		post(down, tableId, ante);
		assertEquals(0, ((AnteResponse) await(AnteResponse.class)).result.getValue());
		AntePaidBroadcast paid = (AntePaidBroadcast) await(AntePaidBroadcast.class);
		// Participant index 1 matches the seat that sitDown(1) reserved in this test.
		assertEquals(Byte.valueOf((byte) 1), paid.participantIndex);
		// Waiting for the blinds question after the ante confirms the order: ante first, blinds
		// second.
		await(BlindsDecisionIndication.class);
		proxy.onLeave(new ShutdownEvent());
	}

	/**
	 * At the stand-in's draw table: a discard of more than three cards is refused, then two are
	 * changed for new ones.
	 */
	@Test
	public void drawsCards() throws Exception {
		open("gameType=FIVE_CARD_DRAW", "Loopback Draw");
		sitDown(1);
		// held stays null until the DealIndication arrives. The discard branch relies on the deal
		// coming before the hero's NextPlayerBroadcast in the drawing round.
		List held = null;
		boolean drawing = false;
		List discards = new ArrayList();
		// One 8-second deadline again covers the whole hand.
		long end = System.currentTimeMillis() + 8000;
		while (true) {
			BaseEvent event = nextTableEvent(end - System.currentTimeMillis());
			if (event instanceof BlindsDecisionIndication) {
				post(down, tableId, requests.createBlindsRequest(true));
			} else if (event instanceof DealIndication) {
				held = ((DealIndication) event).pocketCards;
				assertEquals(5, held.size());
			} else if (event instanceof PlayerTurnIndication) {
				BettingRequest request = new BettingRequest();
				request.setAction(option(((PlayerTurnIndication) event).options, new int[] {0, 1, 6}));
				post(down, tableId, request);
			} else if (event instanceof StartChangingCardsIndication) {
				drawing = true;
			} else if (drawing && event instanceof NextPlayerBroadcast
					&& ((NextPlayerBroadcast) event).participantIndex.byteValue() == 1) {
				// Trace: on the first call, discards is empty, so the first 4 held cards are sent
				// and refused with result 1. When the hero is named again, discards holds 4
				// entries, so only the first 2 are sent, and these are accepted with result 0.
				discards = new ArrayList(held.subList(0, discards.isEmpty() ? 4 : 2));
				ChangeCardsRequest change = new ChangeCardsRequest();
				change.setCards(discards);
				post(down, tableId, change);
			} else if (event instanceof ChangeCardsResponse) {
				// four cards are too many: refused, and the player is asked again
				assertEquals(discards.size() == 4 ? 1 : 0, ((ChangeCardsResponse) event).result.getValue());
			} else if (event instanceof CardsChangedIndication) {
				List received = ((CardsChangedIndication) event).cards;
				assertEquals(2, received.size());
				for (int i = 0; i < received.size(); i++) {
					// No new card may have the same byte value as any card held before the draw.
					for (int k = 0; k < held.size(); k++) {
						assertTrue(((Card) received.get(i)).card.byteValue() != ((Card) held.get(k)).card.byteValue());
					}
				}
				drawing = false;
			} else if (event instanceof HandCompleteBroadcast) {
				break;
			}
		}
		// A final size of 2 shows that the refused discard of four was followed by the accepted
		// discard of two.
		assertEquals(2, discards.size());
		assertTrue("no new cards", !drawing);
		proxy.onLeave(new ShutdownEvent());
	}

	/**
	 * At the stand-in's stud table: hands are played (ante paid, a bring-in by the opponent
	 * folded to) until the hero's up card is the lowest; asked, it posts the bring-in and the hand
	 * goes on to 4th street.
	 */
	@Test
	public void postsTheBringIn() throws Exception {
		open("gameType=SEVEN_CARD_STUD", "Loopback Stud");
		sitDown(1);
		ForcedBringInDecisionIndication asked = null;
		// 30 seconds, because several hands may pass before the hero's up card is the one that
		// brings in.
		long end = System.currentTimeMillis() + 30000;
		while (asked == null) {
			BaseEvent event = nextTableEvent(end - System.currentTimeMillis());
			if (event instanceof AnteDecisionIndication) {
				AnteRequest ante = new AnteRequest();
				ante.setPayAnte(Boolean.TRUE);
				ante.setAutoPayAnte(Boolean.FALSE);
				post(down, tableId, ante);
			} else if (event instanceof PlayerTurnIndication) {
				BettingRequest fold = new BettingRequest();
				// Only the action with value 2 is accepted here; if it is not offered, option
				// fails the test.
				fold.setAction(option(((PlayerTurnIndication) event).options, new int[] {2}));
				post(down, tableId, fold);
			} else if (event instanceof ForcedBringInDecisionIndication) {
				asked = (ForcedBringInDecisionIndication) event;
			}
		}
		// The small amount is 10 and the big amount is 20.
		assertEquals(10L, asked.smallAmount.getAmount().longValue());
		assertEquals(20L, asked.bigAmount.getAmount().longValue());
		ForcedBringInRequest bringIn = new ForcedBringInRequest();
		bringIn.setDecision(new BringInType(0));
		// Decision 0 leads to a paid amount of 10, asserted below, which is the small amount
		// checked above.
		post(down, tableId, bringIn);
		assertEquals(0, ((ForcedBringInResponse) await(ForcedBringInResponse.class)).result.getValue());
		ForcedBringInPaidBroadcast paid = (ForcedBringInPaidBroadcast) await(ForcedBringInPaidBroadcast.class);
		assertEquals(Byte.valueOf((byte) 1), paid.participantIndex);
		assertEquals(10L, paid.amount.getAmount().longValue());
		// the opponent calls: 4th street, one more card
		assertEquals(1, ((DealIndication) await(DealIndication.class)).pocketCards.size());
		proxy.onLeave(new ShutdownEvent());
	}

	/**
	 * Carries the test's requests to the proxy. open registers the proxy on it under the proxy's
	 * source id.
	 */
	private final EventBusFactory down = new DirectBus();
	private final RequestFactory requests = new RequestFactory();
	/**
	 * Taken from the first listed table's timestamp millis. It becomes the GameProxy's id and the
	 * address that post sends requests to.
	 */
	private long tableId;
	/**
	 * Set by open; each test calls onLeave on it when finished.
	 */
	private GameProxy proxy;

	/** Logs in, lists the lobby's query that has the string and opens its table with the name. */
	private void open(String query, String name) throws Exception {
		// Each test creates its own client, and stop closes it.
		gfp = GFPClientFactoryDelegate.createClient(new InetSocketAddress("127.0.0.1", port), new NoOpLoggerFactory());
		LobbyService lobby = DefaultApplicationFactory.createApplication(new NoOpListener() {
			public void onLobbyMetaData(LobbyKey key, byte[] metadata) {
				lobbyEvents.add(metadata);
			}
		}, gfp, "s5");
		// Every callback turns its result into a string on lobbyEvents, so a failed login shows up
		// in next as an unexpected string.
		gfp.login("player1", "secret", "desktop", "b1", 1, null, new ClientListener() {
			public void onLoginFailed(com.melvanix.gfp.client.ErrorCode reason) {
				lobbyEvents.add("login failed " + reason);
			}

			public void onConnectionClosed(com.melvanix.gfp.client.ErrorCode reason) {
				lobbyEvents.add("connection closed " + reason);
			}

			public void onLoggedIn(int playerId, String nick, long timestamp, Map values) {
				lobbyEvents.add("logged in " + playerId + " " + nick);
			}
		});
		// The player id and nick must match player.id and nick in the config that startServer
		// wrote.
		assertEquals("logged in 1001 player1", next(lobbyEvents));

		// the lobby's queries (metadata blob: u16 count, per query int id, u16 n x UTF)
		lobby.sendRequest(new LobbyKey(LOBBY, "metadata"));
		DataInputStream metadata = new DataInputStream(new ByteArrayInputStream((byte[]) next(lobbyEvents)));
		// Stays -1 if no query lists the wanted string. Otherwise it keeps the first matching
		// query, because later matches are ignored once it is set.
		int queryId = -1;
		for (int q = metadata.readUnsignedShort(); q > 0; q--) {
			int id = metadata.readInt();
			for (int n = metadata.readUnsignedShort(); n > 0; n--) {
				if (metadata.readUTF().equals(query) && queryId < 0) {
					queryId = id;
				}
			}
		}

		// On success, onConnected hands over the PropertyUpdater that the interest request below
		// needs.
		lobby.createLobby(LOBBY, new ArrayList(), new TableEventListener() {
			public void onConnected(PropertyUpdater updater) {
				lobbyEvents.add(updater);
			}

			public void onConnectFailed(ErrorCode reason) {
				lobbyEvents.add("lobby join failed " + reason);
			}

			public void onConnectionLost() {
				lobbyEvents.add("lobby lost");
			}

			public void onDisposed() {
				lobbyEvents.add("lobby closed");
			}
		});
		PropertyUpdater updater = (PropertyUpdater) next(lobbyEvents);
		// Asks for up to 50 entries with these four key ids. Key 1011 is the one whose name is
		// compared with the table name below.
		updater.requestProperties(queryId, 50, keys(new int[] {1011, 2001, 1006, 2005}), new SeatEventListener() {
			public void onInterestUpdate(int interestId, List added, List removed, List updated) {
				lobbyEvents.add(added);
			}

			public void onInterestFailed(int interestId, ErrorCode reason) {
				lobbyEvents.add("interest failed " + reason);
			}
		});
		// The added list from the first interest update; its first entry becomes the table to
		// open.
		List listed = (List) next(lobbyEvents);
		assertTrue("no table listed", listed.size() > 0);
		PropertyRegistry first = (PropertyRegistry) listed.get(0);
		tableId = first.getTimestamp().getMillis();
		assertEquals(name, first.getProperty(new NodeKey(1011)).getName());

		// open the listed table the way ProxyFactory does: a GameProxy on the lobby service
		EventBusFactory up = new DirectBus();
		// The join, leave and reconnect callbacks are empty, because the test follows the table
		// only through the up bus.
		proxy = new GameProxy(tableId, lobby, false, 0L, GameType.TEXAS_HOLDEM, up, down, new ProxyListener() {
			public void handleJoin(ProxyServices proxy) {
			}

			public void handleLeave(ProxyServices proxy) {
			}
		}, new ReconnectCallback() {
			public void prepareReconnect() {
			}
		}) {
			public void onApplicationMessage(byte[] data) {
				// current is set before super decodes the message. The pairing below depends on
				// the decoded event reaching the up-bus listener before the next message replaces
				// current.
				current = data;
				super.onApplicationMessage(data);
			}
		};
		up.register(new SettingsHolder(SessionId.table()), new EventListener2() {
			public void on(BaseEvent event) {
				// the table's messages; the proxy's own notices (no address) pass by
				if (event instanceof records.DataRecord) {
					table.add(new Object[] {event, current});
				}
			}
		});
		// Registered before start, so requests posted after the table opens have a receiver.
		down.register(proxy.getSourceId(), proxy);
		proxy.start();
		// The first GameStateIndication confirms that the opened table is the listed one.
		GameStateIndication state = (GameStateIndication) await(GameStateIndication.class);
		assertEquals(name, state.gameState.getProperties().getName());
	}

	private void sitDown(int seat) throws Exception {
		// Reserving comes first. The seat number and the maximum buy-in in the reply are checked
		// before sitting down with BUY_IN.
		post(down, tableId, requests.createReserveSeatRequest(seat));
		assertEquals(0, ((ReserveSeatResponse) await(ReserveSeatResponse.class)).result.getValue());
		SeatReservedIndication reserved = (SeatReservedIndication) await(SeatReservedIndication.class);
		assertEquals(Byte.valueOf((byte) seat), reserved.seatNo);
		assertEquals(Long.valueOf(BUY_IN), reserved.reserveChipsOptions.maxBuyIn.getAmount());

		// Sitting down with BUY_IN, which was just checked against the offered maximum buy-in.
		post(down, tableId, requests.createSeatingRequest(new Credits(BUY_IN), false));
		assertEquals(0, ((SitDownResponse) await(SitDownResponse.class)).result.getValue());
	}

	/**
	 * volatile because it is written in onApplicationMessage and read in the up-bus listener,
	 * which may run on another thread than the test.
	 */
	private volatile byte[] current;

	private static void post(EventBusFactory down, long tableId, StreamSerializable request) {
		// The request travels inside a ModelEvent addressed to the table's session id, built from
		// tableId.
		down.post(SessionId.forTable(tableId), new ModelEvent(request));
	}

	/**
	 * The outer loop sets the priority. Example: offered {1, 6} with wanted {0, 1, 6} returns 1,
	 * because 0 is absent and 1 is checked before 6.
	 */
	private static BettingAction option(List options, int[] wanted) {
		for (int w = 0; w < wanted.length; w++) {
			for (Iterator i = options.iterator(); i.hasNext();) {
				BettingAction action = (BettingAction) i.next();
				if (action.getValue() == wanted[w]) {
					return action;
				}
			}
		}
		// fail throws, so the return after it is never reached.
		fail("none of the actions offered: " + options);
		return null;
	}

	private static List keys(int[] ids) {
		List keys = new ArrayList();
		for (int i = 0; i < ids.length; i++) {
			keys.add(new NodeKey(ids[i]));
		}
		return keys;
	}

	private static Object next(BlockingQueue queue) throws InterruptedException {
		// Waits at most 5 seconds; null means nothing arrived and fails the assertNotNull.
		Object event = queue.poll(5, TimeUnit.SECONDS);
		assertNotNull("nothing arrived", event);
		assertTrue("unexpected: " + event, !(event instanceof String) || ((String) event).startsWith("logged in"));
		return event;
	}

	/**
	 * Skips every table message of another type until one of the given type arrives. Past the
	 * 5-second deadline, each poll is 1 ms and fails as soon as the queue is empty.
	 */
	private BaseEvent await(Class type) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			BaseEvent event = nextTableEvent(end - System.currentTimeMillis());
			if (type.isInstance(event)) {
				return event;
			}
		}
	}

	/** The next table message; it must encode back to the bytes the stand-in sent. */
	private BaseEvent nextTableEvent(long millis) throws Exception {
		// A remaining time of zero or less is raised to 1 ms, so a late call still makes one short
		// poll and then fails.
		Object[] item = (Object[]) table.poll(Math.max(millis, 1), TimeUnit.MILLISECONDS);
		assertNotNull("table message did not arrive", item);
		BaseEvent event = (BaseEvent) item[0];
		// An UnhandledMessage means the client's parser did not recognise the bytes.
		assertTrue("not decoded: " + event, !(event instanceof records.UnhandledMessage));
		// Serializing the decoded event must give exactly the bytes the server sent, which checks
		// the encoding in both directions.
		assertArrayEquals("the stand-in's layout differs from " + event.getClass().getName(), (byte[]) item[1],
				PacketSerializer.serialize((StreamSerializable) event));
		return event;
	}
}
