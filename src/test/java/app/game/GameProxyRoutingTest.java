/*
 * Runs a GameProxy for container 12 over several stubs: a LobbyService that records join ids,
 * Transports that record sent bytes and closing, and a ReconnectCallback that counts its calls.
 * The proxy posts to the send bus, where a Recorder listens on the table session channel, and the
 * proxy itself is registered on the receive bus under its source id. The first test follows start,
 * onJoined, an incoming message and onLeave. The second follows onDisconnected, the automatic
 * rejoin and a send through the new transport.
 */
package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.events2.ShutdownEvent;
import app.message.PlayerPayloadMessage;
import app.net.listener.TableEventListener;
import app.sessions.SessionId;
import app.ui.table2.TableView;
import bus.DirectBus;
import bus.EventBusFactory;
import game.rules.GameType;
import messages.SitInResponse;
import messaging.SettingsHolder;
import network.messages.Transport;
import welremex.LobbyKey;
import welremex.LobbyService;

/**
 * The step from a joined game container to the table classes: a GameProxy joins its container
 * through the lobby service, decodes what the container delivers and posts it, tagged with the
 * table's session id, to the table channel; a lost container is joined again by the proxy's own
 * reconnect cycle.
 */
public class GameProxyRoutingTest {

    static class Lobby implements LobbyService {
        final List joins = Collections.synchronizedList(new ArrayList());

        public void disconnect() {
        }

        public void createLobby(String playerName, List players, TableEventListener listener) {
        }

        public void joinLobby(long lobbyId, TableView window) {
            joins.add(Long.valueOf(lobbyId));
        }

        public void sendRequest(LobbyKey key) {
        }

        public void leaveLobby(long key) {
        }
    }

    static class Wire implements Transport {
        final List sent = new ArrayList();
        boolean closed;

        public void send(byte[] data) {
            sent.add(data);
        }

        public void close() {
            closed = true;
        }
    }

    static class Listener implements ProxyListener {
        public void handleJoin(ProxyServices proxy) {
        }

        public void handleLeave(ProxyServices proxy) {
        }
    }

    static class Callback implements ReconnectCallback {
        int calls;

        public void prepareReconnect() {
            calls++;
        }
    }

    private final EventBusFactory sendBus = new DirectBus();
    private final EventBusFactory receiveBus = new DirectBus();
    private final ApplicationProxyLoginTest.Recorder table = new ApplicationProxyLoginTest.Recorder();
    private final Lobby lobby = new Lobby();
    private final Callback callback = new Callback();

    private GameProxy createProxy() {
        // The Recorder is registered under SessionId.table(), so it records what the proxy posts
        // to the table channel.
        sendBus.register(new SettingsHolder(SessionId.table()), table);
        GameProxy proxy = new GameProxy(12L, lobby, false, 0L, GameType.TEXAS_HOLDEM, sendBus, receiveBus,
                new Listener(), callback);
        receiveBus.register(proxy.getSourceId(), proxy);
        return proxy;
    }

    @Test
    public void containerMessageReachesTheTableChannelAsItsTable() {
        GameProxy proxy = createProxy();
        proxy.start();
        // start joins the container through the lobby service, using the proxy's id, 12.
        assertEquals(Collections.singletonList(Long.valueOf(12L)), lobby.joins);

        Wire wire = new Wire();
        proxy.onJoined(wire);
        // 1001 SitInResponse, result 0
        proxy.onApplicationMessage(new byte[] {0x03, (byte) 0xE9, 0x00});

        List received = table.of(SitInResponse.class);
        assertEquals(1, received.size());
        // The decoded message is tagged with the session id for table 12.
        assertEquals(SessionId.forTable(12L), ((SitInResponse) received.get(0)).getSessionId());

        proxy.onLeave(new ShutdownEvent());
        // onLeave closes the transport, and a message arriving afterwards is not posted, so the
        // count stays at one.
        assertTrue(wire.closed);
        proxy.onApplicationMessage(new byte[] {0x03, (byte) 0xE9, 0x00});
        assertEquals(1, table.of(SitInResponse.class).size());
    }

    @Test
    public void lostContainerIsJoinedAgainAndSendsOnTheNewConnection() throws Exception {
        GameProxy proxy = createProxy();
        proxy.start();
        proxy.onJoined(new Wire());

        proxy.onDisconnected();
        // Losing the connection posts one PlayerPayloadMessage to the table channel and marks the
        // proxy shut down.
        assertEquals(1, table.of(PlayerPayloadMessage.class).size());
        assertTrue(proxy.isShutDown());

        // The rejoin runs on the proxy's own reconnect cycle, off the test thread, so the test
        // polls for up to 8 s for the second join.
        long deadline = System.currentTimeMillis() + 8000L;
        while (lobby.joins.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50L);
        }
        assertEquals(2, lobby.joins.size());
        // prepareReconnect ran exactly once during the cycle.
        assertEquals(1, callback.calls);

        Wire second = new Wire();
        proxy.onJoined(second);
        // An instance initializer sets result to SitInResult(0) on this SitInResponse.
        proxy.sendToServer(new app.events2.ModelEvent(new SitInResponse(SessionId.forTable(12L)) {
            {
                result = new poker.protocol.SitInResult(0);
            }
        }));
        // The send goes through the second transport. Its bytes equal the ones the first test
        // feeds in, so encoding and decoding agree for this message.
        assertEquals(1, second.sent.size());
        assertArrayEquals(new byte[] {0x03, (byte) 0xE9, 0x00}, (byte[]) second.sent.get(0));
    }
}
