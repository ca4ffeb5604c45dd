/*
 * Tests how LobbyModel.getRows filters the real-money Texas hold'em cash list. A query tree is
 * built with one low-stakes no-limit node that has two leaf ids, 7 for full tables and 8 for
 * short-handed ones, and is installed in a LobbyGameRegistry behind a GameRepository. A static
 * setup sets the small-bet range of the LOW stakes to 5–25. Each test stores rows under
 * CASH_REAL_TEXAS and calls getRows with a panel path plus the two boolean flags. The returned ids
 * are sorted before comparing, so the order getRows returns them in does not matter. setUpModel
 * must run before store and getRows, because it assigns the model and selection fields.
 */
package app.client2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.GameType;
import app.lobby5.LobbyId;
import app.login3.IntegerPair;
import app.poker.query.LobbyGameRegistry;
import app.poker.query.QueryNode;
import app.poker.query.QueryNodeData;
import app.poker.query.SmallBetRule;
import app.settings2.ClientSettings;
import game.rules.BettingType;
import lobby4.LobbySubscription;
import time.Clock;

/**
 * Job 5/6: the real-money hold'em cash list filtered by the nodes a filter panel sends (ring, real
 * money, hold'em, betting type, stakes, seats) plus the hide-empty and hide-full boxes, through
 * LobbyModel.getRows with the query tree the server supplies.
 */
public class CashListFilterTest {

	/**
	 * These are the query ids of the two leaf nodes under LOW; each row carries one of them in its
	 * LobbySubscription, which is how a seats choice picks it.
	 */
	private static final int NL_LOW_FULL = 7;
	private static final int NL_LOW_SHORT = 8;

	private LobbyModel model;
	private LobbySelection selection;

	/**
	 * applyOverrides changes SmallBetRule statically, so the range 5–25 applies to every test in
	 * this class once, before any of them run.
	 */
	@BeforeClass
	public static void stakesFromServer() {
		// The server settings give each stakes level its small-bet range (in cents).
		Map overrides = new HashMap();
		IntegerPair low = new IntegerPair();
		low.add(Integer.valueOf(5));
		low.add(Integer.valueOf(25));
		overrides.put(SmallBetRule.RM_TH_NL_LOW, low);
		SmallBetRule.applyOverrides(overrides);
	}

	/**
	 * The tree goes root, RING, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, LOW, then the two id-carrying
	 * leaves; each panel path below walks the same nodes.
	 */
	private void setUpModel() {
		LobbyGameRegistry registry = new LobbyGameRegistry();
		QueryNode root = new QueryNode();
		QueryNode ring = new QueryNode(QueryNodeData.RING);
		QueryNode rm = new QueryNode(QueryNodeData.REAL_MONEY);
		QueryNode holdem = new QueryNode(QueryNodeData.TEXAS_HOLDEM);
		QueryNode noLimit = new QueryNode(QueryNodeData.NO_LIMIT);
		QueryNode low = new QueryNode(QueryNodeData.LOW);
		low.addChild(new QueryNode(Integer.valueOf(NL_LOW_FULL), QueryNodeData.FULL_TABLE));
		low.addChild(new QueryNode(Integer.valueOf(NL_LOW_SHORT), QueryNodeData.SHORT_HANDED));
		noLimit.addChild(low);
		holdem.addChild(noLimit);
		rm.addChild(holdem);
		ring.addChild(rm);
		root.addChild(ring);
		registry.setMilaNia(root);

		GameRepository game = new GameRepository(null, registry, new ClientSettings(), new Clock());
		model = game.getLobbyModels().getLobbyModel();
		selection = game.getLobbyModels().getLobbySelection();
		// The sub view is set before any rows are stored or queried, so the selection passed to
		// getRows already points at the hold'em cash list.
		selection.setSubView(GameType.CASH_REAL_TEXAS);
	}

	/**
	 * A lobby row with the attributes the filter reads: betting type, small bet, seated players
	 * and maximum seats, subscribed to the cash games lobby under the given query id.
	 */
	private static LobbyRow table(long id, int queryId, BettingType betting, long smallBet, int seated, int maxSeats) {
		return new LobbyRow(new LobbyRowId(id))
			.withLobbySubscription(new LobbySubscription(LobbyId.CASH_GAMES, queryId))
			.withAttribute(LobbyKey.BETTING_TYPE, betting)
			.withAttribute(LobbyKey.CASH_GAME_SMALL_BET, Long.valueOf(smallBet))
			.withAttribute(LobbyKey.CASH_GAME_SEATED_PLAYERS, Integer.valueOf(seated))
			.withAttribute(LobbyKey.CASH_GAME_MAX_SEATS, Integer.valueOf(maxSeats));
	}

	/**
	 * Sorting makes the comparison independent of the order getRows returns rows in.
	 */
	private List ids(LobbyRow[] rows) {
		List ids = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			ids.add(Long.valueOf(rows[i].getId()));
		}
		java.util.Collections.sort(ids);
		return ids;
	}

	/**
	 * The first five nodes are fixed; only the last one, the seats choice, varies between calls.
	 */
	private static QueryNodeData[] panel(QueryNodeData seats) {
		return new QueryNodeData[] { QueryNodeData.RING, QueryNodeData.REAL_MONEY, QueryNodeData.TEXAS_HOLDEM,
				QueryNodeData.NO_LIMIT, QueryNodeData.LOW, seats };
	}

	private void store(LobbyRow[] rows) {
		model.updateRows(GameType.CASH_REAL_TEXAS, rows);
	}

	@Test
	public void filtersByQueryStakesSeatsAndOccupancy() {
		setUpModel();
		store(new LobbyRow[] {
			table(101, NL_LOW_FULL, BettingType.NO_LIMIT, 10, 4, 9),   // kept
			table(102, NL_LOW_FULL, BettingType.NO_LIMIT, 100, 4, 9),  // small bet above LOW
			table(103, NL_LOW_SHORT, BettingType.NO_LIMIT, 10, 2, 6),  // other query id (short-handed)
			table(104, NL_LOW_FULL, BettingType.LIMIT, 10, 4, 9),      // wrong betting type
			table(105, NL_LOW_FULL, BettingType.NO_LIMIT, 20, 0, 10),  // empty table
			table(106, NL_LOW_FULL, BettingType.NO_LIMIT, 5, 9, 9),    // full table
		});

		// With both flags false, 102 drops out because its small bet of 100 is above 25. 103
		// carries query id 8, not 7, and 104 is LIMIT. 105 (small bet 20) and 106 (small bet 5)
		// stay, so the lower bound of 5 counts as in range.
		assertEquals(Arrays.asList(new Long[] { Long.valueOf(101), Long.valueOf(105), Long.valueOf(106) }),
				ids(model.getRows(GameType.CASH_REAL_TEXAS, false, false, panel(QueryNodeData.FULL_TABLE), selection)));
		// Setting the first flag removes 105, the only row with 0 seated players.
		assertEquals(Arrays.asList(new Long[] { Long.valueOf(101), Long.valueOf(106) }),
				ids(model.getRows(GameType.CASH_REAL_TEXAS, true, false, panel(QueryNodeData.FULL_TABLE), selection)));
		// Setting both flags also removes 106, which has 9 of 9 seats taken, leaving only 101.
		assertEquals(Arrays.asList(new Long[] { Long.valueOf(101) }),
				ids(model.getRows(GameType.CASH_REAL_TEXAS, true, true, panel(QueryNodeData.FULL_TABLE), selection)));
	}

	@Test
	public void anySeatsTakesEveryTableSizeOfTheStakes() {
		setUpModel();
		store(new LobbyRow[] {
			table(201, NL_LOW_FULL, BettingType.NO_LIMIT, 10, 3, 9),
			table(202, NL_LOW_SHORT, BettingType.NO_LIMIT, 10, 3, 6),
		});
		// ANY_SEATS matches rows under both leaf ids, 7 and 8, so both table sizes of the LOW
		// stakes are listed.
		assertEquals(Arrays.asList(new Long[] { Long.valueOf(201), Long.valueOf(202) }),
				ids(model.getRows(GameType.CASH_REAL_TEXAS, false, false, panel(QueryNodeData.ANY_SEATS), selection)));
		// SHORT_HANDED matches id 8 only, so the full-table row 201 with id 7 is dropped.
		assertEquals(Arrays.asList(new Long[] { Long.valueOf(202) }),
				ids(model.getRows(GameType.CASH_REAL_TEXAS, false, false, panel(QueryNodeData.SHORT_HANDED), selection)));
	}
}
