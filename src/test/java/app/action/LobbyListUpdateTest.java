package app.action;

import static org.junit.Assert.assertEquals;

import app.client2.GameRepository;
import app.client2.LobbyModel;
import app.lobby.node.LobbyNodeUtils;
import app.lobby5.GameType;
import app.lobby5.LobbyId;
import app.poker.query.LobbyGameRegistry;
import app.poker.query.QueryNode;
import app.poker.query.QueryNodeData;
import app.property.NodeKey;
import app.property.Property;
import app.property.PropertyRegistry;
import app.property.Timestamp;
import app.settings2.ClientSettings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.SwingUtilities;
import lobby4.LobbySubscription;
import org.junit.Test;
import tabledata.TableData;
import time.Clock;

/**
 * A lobby list update (LobbyProxy.onPlayersChanged: created, deleted, updated entries) reaches the
 * lobby model through PotDistributeTask: an updated sit-and-go row (a registration changes its
 * entrants) stays in its list, a deleted one goes.
 */
public class LobbyListUpdateTest {

	private static final int REAL_TEXAS_QUERY = 14;

	private static Timestamp id(final long id) {
		return new Timestamp() {
			public long getMillis() {
				return id;
			}
		};
	}

	private static PropertyRegistry node(final long id) {
		return new PropertyRegistry() {
			public Timestamp getTimestamp() {
				return id(id);
			}

			public java.util.Collection getProperties() {
				return Collections.emptyList();
			}

			public Property getProperty(NodeKey key) {
				return null;
			}

			public boolean hasProperty(NodeKey key) {
				return false;
			}
		};
	}

	private static List list(Object entry) {
		List list = new ArrayList();
		if (entry != null) {
			list.add(entry);
		}
		return list;
	}

	private final GameRepository game;
	private final LobbyGameRegistry registry = new LobbyGameRegistry();

	public LobbyListUpdateTest() {
		// The waiting-list query tree as the server's metadata builds it: both money types.
		QueryNode root = new QueryNode();
		QueryNode real = new QueryNode(QueryNodeData.REAL_MONEY);
		real.addChild(new QueryNode(Integer.valueOf(REAL_TEXAS_QUERY), QueryNodeData.TEXAS_HOLDEM));
		QueryNode play = new QueryNode(QueryNodeData.PLAY_MONEY);
		play.addChild(new QueryNode(Integer.valueOf(7), QueryNodeData.TEXAS_HOLDEM));
		root.addChild(real);
		root.addChild(play);
		registry.setWaitingLists(root);
		game = new GameRepository(null, registry, new ClientSettings(), new Clock());
	}

	private void apply(List created, List deleted, List updated) throws Exception {
		TableData update = new TableData(LobbyId.WAITING_LISTS,
				new LobbySubscription(LobbyId.WAITING_LISTS, REAL_TEXAS_QUERY), created, deleted, updated);
		new ReloadTask(new PotDistributeTask(update, game, registry)).run();
		// The rows are flushed on the event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	private int rows() {
		LobbyModel model = game.getLobbyModels().getLobbyModel();
		return model.getRows(GameType.SNG_WAITING_REAL_TEXAS).length;
	}

	@Test
	public void anUpdatedRowStaysAndADeletedRowGoes() throws Exception {
		apply(list(node(602)), list(null), list(null));
		assertEquals(1, rows());

		apply(list(null), list(null), list(node(602)));
		assertEquals(1, rows());

		// LobbyProxy hands deleted entries on wrapped (they carry only the node id).
		apply(list(null), LobbyNodeUtils.wrapAll(list(id(602))), list(null));
		assertEquals(0, rows());
	}
}
