/*
 * Builds an ApplicationProxy over stubs: a GfpClient that records login arguments, a LobbyService
 * that records calls, a ProxyManager2 that records added lobbies and an IndiaProxy that never
 * connects. A Recorder on the send bus catches every event the proxy posts. The tests call the
 * proxy's callbacks in sequence and check the calls and events each step produces: a login
 * attempt, a refusal, a success, a dropped connection with its relogin, and then a still-joined
 * container with its info reply. Some steps finish on another thread, so those checks poll first.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import app.lobby5.LobbyId;
import app.login3.AuthenticationInfo;
import app.message.SequenceMessage;
import app.net.listener.TableEventListener;
import app.payment2.Cancel;
import app.payment2.Heartbeat;
import app.payment2.Holder;
import app.payment2.Pause;
import app.payment2.ResultEnvelope;
import app.settings2.ClientSettings;
import app.ui.table2.TableView;
import bus.DirectBus;
import bus.EventBusFactory;
import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.DataChannel;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ReplyListener;
import common.SecureString;
import crash.report.CrashReporter;
import lingo.EmptyMessageProvider;
import messaging.BaseEvent;
import messaging.EventListener2;
import time.Clock;
import welremex.LobbyInfo;
import welremex.LobbyKey;
import welremex.LobbyService;

/**
 * The glue from the login flow to the GfpClient: the credentials the flow posts are sent with the
 * login, the client's outcomes become the events the flow reacts to (onLoginFailed for a failed
 * login, onConnectionClosed for a lost authenticated connection), and a
 * game container the player is still joined to is opened again.
 */
public class ApplicationProxyLoginTest {

    /**
     * Records every event posted on a bus it is registered on. The list is synchronized, and of
     * holds its lock while iterating, as a synchronized list requires.
     */
    public static class Recorder implements EventListener2 {
        final List events = Collections.synchronizedList(new ArrayList());

        public void on(BaseEvent event) {
            events.add(event);
        }

        /**
         * Returns, in posting order, the recorded events that are instances of type, subclasses
         * included.
         */
        List of(Class type) {
            List found = new ArrayList();
            synchronized (events) {
                for (int i = 0; i < events.size(); i++) {
                    if (type.isInstance(events.get(i))) {
                        found.add(events.get(i));
                    }
                }
            }
            return found;
        }
    }

    static class Gfp implements GfpClient {
        final List logins = Collections.synchronizedList(new ArrayList());

        public void login(String user, String password, String clientCode, String build, int operator, Map props,
                          ClientListener listener) {
            // Stores user, password, client code and operator in that order. loginWithToken stores
            // a one-element array holding the token instead.
            logins.add(new Object[] {user, password, clientCode, Integer.valueOf(operator)});
        }

        public void loginWithToken(String token, String clientCode, String build, int operator, Map props,
                                   ClientListener listener) {
            logins.add(new Object[] {token});
        }

        public void sendMessage(int id, String service, String path, Map values, ReplyListener listener) {
        }

        public void sendMessageWithData(int id, String service, String path, Map values, byte[] data,
                                        ReplyListener listener) {
        }

        public void close() {
        }

        public DataChannel getSubscription(ClientKey key) {
            return null;
        }

        public void subscribe(Collection keys) {
        }
    }

    static class Lobby implements LobbyService {
        final List containerInfoRequests = Collections.synchronizedList(new ArrayList());
        /**
         * Counts calls to disconnect. The login test expects one after the first successful login.
         */
        int joinedContainerRequests;

        public void disconnect() {
            joinedContainerRequests++;
        }

        public void createLobby(String playerName, List players, TableEventListener listener) {
        }

        public void joinLobby(long lobbyId, TableView window) {
        }

        public void sendRequest(LobbyKey key) {
        }

        /**
         * Records each key passed to leaveLobby. The rejoin test expects the container's id, 7,
         * here.
         */
        public void leaveLobby(long key) {
            containerInfoRequests.add(Long.valueOf(key));
        }
    }

    static class Container implements LobbyInfo {
        public long getId() {
            return 7L;
        }

        public String getName() {
            return "P5T";
        }
    }

    private final EventBusFactory sendBus = new DirectBus();
    private final Recorder up = new Recorder();
    private final Gfp gfp = new Gfp();
    private final Lobby lobby = new Lobby();
    /**
     * Lobby ids the proxy hands to ProxyManager2.addLobby.
     */
    private final List lobbies = new ArrayList();

    private ApplicationProxy createProxy() {
        sendBus.register(up);
        ClientSettings settings = new ClientSettings();
        settings.setClientCode("JPC5");
        // connect is overridden to do nothing, so no connection is opened.
        IndiaProxy india = new IndiaProxy(gfp, sendBus, new DirectBus(), new ProxyListener() {
            public void handleJoin(ProxyServices proxy) {
            }

            public void handleLeave(ProxyServices proxy) {
            }
        }, new CrashReporter(null, false, "JPC5", null, null), 1) {
            public void connect() {
            }
        };
        ProxyManager2 manager = new ProxyManager2(null, settings, null) {
            public void addLobby(LobbyId node, List peers) {
                lobbies.add(node);
            }
        };
        ApplicationProxy proxy = new ApplicationProxy(gfp, sendBus, new DirectBus(), india, manager,
                new CrashReporter(null, false, "JPC5", null, null), new EmptyMessageProvider(), settings, new Clock());
        proxy.setLobby(lobby);
        // The credentials arrive as the flow posts them: user alice, password secret, operator 3
        // and client code JPC5. The first login checks that these values reach GfpClient.login.
        proxy.onCredentials(new Holder(new AuthenticationInfo("alice", new SecureString("secret"), "127.0.0.1", null, 3,
                null, "JPC5", true)));
        return proxy;
    }

    /**
     * Polls every 50 ms for up to 10 s until the list reaches size. On timeout it returns quietly,
     * and the assertEquals that follows reports the shortfall.
     */
    private static void waitFor(List list, int size) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000L;
        while (list.size() < size && System.currentTimeMillis() < deadline) {
            Thread.sleep(50L);
        }
    }

    @Test
    public void loginOutcomesReachTheLoginFlow() throws Exception {
        ApplicationProxy proxy = createProxy();
        proxy.onLogin(new Cancel());
        assertEquals(1, gfp.logins.size());
        Object[] login = (Object[]) gfp.logins.get(0);
        assertEquals("alice", login[0]);
        assertEquals("secret", login[1]);
        assertEquals("JPC5", login[2]);
        assertEquals(Integer.valueOf(3), login[3]);

        // a refused login
        proxy.onLoginFailed(ErrorCode.INVALID_CREDENTIALS);
        // INVALID_CREDENTIALS is mapped to AUTHENTICATION_FAILED, which is posted inside a
        // ResultEnvelope.
        assertEquals(LoginFailureReason.AUTHENTICATION_FAILED,
                ((ResultEnvelope) up.of(ResultEnvelope.class).get(0)).getResult());

        // A second attempt, which becomes the second recorded login. This time it is answered with
        // onLoggedIn, which posts one Pause and adds one lobby for each LobbyId value.
        proxy.onLogin(new Cancel());
        proxy.onLoggedIn(1, "alice", 1000L, new HashMap());
        assertEquals(1, up.of(Pause.class).size());
        assertEquals(LobbyId.values().length, lobbies.size());
        assertEquals(1, lobby.joinedContainerRequests);

        // the authenticated connection drops: the flow reconnects and the proxy logs in again
        proxy.onConnectionClosed(ErrorCode.CONNECTION_ERROR);
        // The drop posts one Heartbeat and no further ResultEnvelope, so the flow is not told of a
        // failed login.
        assertEquals(1, up.of(Heartbeat.class).size());
        assertEquals(1, up.of(ResultEnvelope.class).size());
        // The third login is sent off the test thread, so the test waits for it. Logins 1 and 2
        // came from the two onLogin calls.
        waitFor(gfp.logins, 3);
        assertEquals(3, gfp.logins.size());
        proxy.onLoggedIn(1, "alice", 2000L, new HashMap());
        // The second onLoggedIn posts another Pause, but the lobby count stays at one per LobbyId
        // value, so no lobby is added twice.
        assertEquals(2, up.of(Pause.class).size());
        assertEquals(LobbyId.values().length, lobbies.size());
    }

    @Test
    public void stillJoinedTableIsOpenedAgain() throws Exception {
        ApplicationProxy proxy = createProxy();
        // The request about the still-joined container is made asynchronously, so the test waits
        // before checking that key 7 was passed.
        proxy.onJoinedGameContainers(Collections.singletonList(new Container()));
        waitFor(lobby.containerInfoRequests, 1);
        assertEquals(Collections.singletonList(Long.valueOf(7L)), lobby.containerInfoRequests);

        // The info reply for container 7 is posted as one SequenceMessage whose sequence is 7.
        proxy.onGameContainerInfo(7L, new byte[] {1});
        List seats = up.of(SequenceMessage.class);
        assertEquals(1, seats.size());
        assertEquals(7L, ((SequenceMessage) seats.get(0)).getSequence());

        // an answer nobody asked for is dropped
        proxy.onGameContainerInfo(7L, new byte[] {1});
        // After the first reply for 7 has been handled, a repeat of it leaves the SequenceMessage
        // count at one.
        assertTrue(up.of(SequenceMessage.class).size() == 1);
    }
}
