package app.chat2;

import static org.junit.Assert.assertEquals;

import app.chat.spam.PolitenessConfig;
import app.chat.spam.PolitenessLimiter;
import app.connection.Connection;
import app.connection.ConnectionFactory;
import app.connection.SessionListener;
import app.connection.TokenSupplier;
import app.log.Logger2;
import app.log.LoggerDelegate;
import app.messages2.ChatMessageBuilder;
import app.messages2.GameMessage;
import app.settings2.ClientSettings;
import app.tabs.buttons.BoundedListModel;
import chat.ChatChannelFactories;
import text.lingo.LingoLoader;
import lingo.MessageStore;
import resource.ResourceLoader;
import util.time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The lobby chat as lobby/view/PanelFactory builds it: the chat channels wrapped with the
 * politeness limiter (feature.chat.lobby.antispam.* defaults: 13 s budget, 10 s threshold, 3 s a
 * message). Two quick lines go out, the third is held back and the history shows the wait in whole
 * seconds; after that wait, chatting works again.
 */
public class ChatThrottleTest {

    private long now = 100000;

    /** The chat channel: what reaches it is sent to the server. */
    static class Channel implements SessionListener {
        final List sent = new ArrayList();

        public void onConnected(Connection connection) {
        }

        public void onDisconnected(Connection connection) {
        }

        public void onMessage(String text) {
            sent.add(text);
        }
    }

    @Test
    public void quickLinesAreHeldBackWithAWaitNotice() {
        final Channel channel = new Channel();
        ConnectionFactory channels = new ConnectionFactory() {
            public SessionListener createSession(TokenSupplier channelId) {
                return channel;
            }
        };
        ClientSettings settings = new ClientSettings();
        Clock clock = new Clock() {
            public long now() {
                return now;
            }
        };
        ConnectionFactory throttled = ChatChannelFactories.withInterceptors(channels, Collections.singletonList(
                new PolitenessLimiter(clock, new PolitenessConfig(settings.getLobbyAntispamMaxPoliteness(),
                        settings.getLobbyAntispamBlockThreshold(), settings.getLobbyAntispamChatCost()),
                        new LoggerDelegate(Logger2.getInstance()))));
        LingoLoader texts = new LingoLoader(ResourceLoader.create(), settings);
        texts.loadStrings();
        MessageStore store = texts.getTextStore();
        BoundedListModel history = new BoundedListModel(100);
        ChatDialogModel chat = new ChatDialogModel(throttled, store, history, new ChatMessageBuilder("System"));
        chat.openChat("-1-LO-0");

        chat.sendMessage("hello lobby");
        now += 1000;
        chat.sendMessage("second");
        now += 500;
        chat.sendMessage("third");

        assertEquals(2, channel.sent.size());
        assertEquals(1, history.getSize());
        GameMessage notice = (GameMessage) history.getElementAt(0);
        assertEquals("System", notice.getSender());
        // 13000 - 3000 + 1000 - 3000 + 500 = 8500 is short of the 10000 threshold; the first block
        // empties the budget, so the whole threshold must be waited for: 10 s
        assertEquals("Please wait 10 seconds before you chat again.", notice.getText());

        now += 10000;
        chat.sendMessage("after the wait");
        assertEquals(3, channel.sent.size());
        assertEquals("after the wait", channel.sent.get(2));
    }

    /** A full chat history drops its older half, rows 0 to 49, and tells its list view so. */
    @Test
    public void aFullHistoryTellsItsViewWhichRowsItDrops() {
        BoundedListModel history = new BoundedListModel(100);
        final List removed = new ArrayList();
        history.addListDataListener(new javax.swing.event.ListDataListener() {
            public void intervalAdded(javax.swing.event.ListDataEvent e) {
            }

            public void intervalRemoved(javax.swing.event.ListDataEvent e) {
                removed.add(e.getIndex0() + "-" + e.getIndex1());
            }

            public void contentsChanged(javax.swing.event.ListDataEvent e) {
            }
        });
        for (int i = 0; i <= 100; i++) {
            history.addElement(new GameMessage("line " + i, app.messages2.MessageStyle.DEFAULT_MESSAGE_STYLE));
        }

        assertEquals(51, history.getSize());
        assertEquals(Collections.singletonList("0-49"), removed);
    }
}
