package app.lobby;

import static org.junit.Assert.assertEquals;

import app.adapter.AdapterFactory;
import app.adapter.TableMessageHandler2;
import app.client2.GameRepository;
import app.client2.Tournament2;
import app.display.SummaryTableBuilder;
import app.i18n.CurrencyType;
import app.i18n.MonetaryType;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.lobby5.GameType;
import app.lobby5.TournamentFormat;
import app.model2.DynamicState;
import app.model2.StaticState;
import app.poker.query.LobbyGameRegistry;
import app.protocol.messages.TablesStateIndication;
import app.sessions.SessionId;
import app.settings2.ClientSettings;
import app.tournament.BettingType;
import app.tournament.DetailedTableInfo;
import app.tournament.LevelStructure;
import app.tournament.LevelUpRule;
import app.tournament.LevelUpType;
import app.tournament.Prize;
import app.tournament.TableInfo;
import app.tournament.TableKey;
import java.util.ArrayList;
import java.util.Arrays;
import javax.swing.SwingUtilities;
import lobby.tables.TablesTableModel;
import messages3.StateIndicationMessage;
import org.junit.Test;
import time.Clock;
import tournament.model.TournamentStatus;
import waitinglist.WaitingListModelUpdater;

/**
 * Tournament details as the lobby wires them: the tables list of a running tournament (its
 * smallest and largest stack columns, from the tables state), and a sit-and-go's prizes tab (its
 * waiting list's prizes in the money of the waiting list's lobby row).
 */
public class TournamentDetailsTest {

	private final GameRepository game = new GameRepository(null, new LobbyGameRegistry(), new ClientSettings(), new Clock());

	@Test
	public void tablesListShowsSmallestThenLargestStack() throws Exception {
		final SessionId id = SessionId.forPartition(506L);
		final Tournament2[] tournament = new Tournament2[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tournament[0] = game.getSeat(id, TournamentFormat.SCHEDULED);
			}
		});
		tournament[0].setState(TournamentStatus.RUNNING);
		TableInfo table = new TableInfo();
		table.tableKey = new TableKey(Long.valueOf(50601L), Integer.valueOf(1));
		table.tableInfo = new DetailedTableInfo();
		table.tableInfo.smallestStack = Long.valueOf(1200L);
		table.tableInfo.largestStack = Long.valueOf(1800L);
		table.tableInfo.occupiedSeats = Integer.valueOf(2);
		TablesStateIndication state = new TablesStateIndication(id);
		state.tables = Arrays.asList(table);
		new TableMessageHandler2(game, null, null, new AdapterFactory(null, game, null, null, new Clock(), null),
				new Clock(), null, null, null).handleTableState(state);

		TablesTableModel list = new TablesTableModel();
		list.setTournament(tournament[0]);
		assertEquals("1200", list.getValueAt(0, 2));
		assertEquals("1800", list.getValueAt(0, 3));
	}

	@Test
	public void sitAndGoPrizesAreInTheWaitingListsMoney() {
		game.getLobbyModels().getLobbyModel().updateRows(GameType.SNG_WAITING_REAL_TEXAS, new LobbyRow[] {
				new LobbyRow(new LobbyRowId(602)).withAttribute(LobbyKey.WAITING_LIST_ID, Long.valueOf(602))
						.withAttribute(LobbyKey.MONETARY_TYPE, MonetaryType.REAL_MONEY)
						.withAttribute(LobbyKey.CURRENCY_TYPE, CurrencyType.USD) });
		StateIndicationMessage state = new StateIndicationMessage(SessionId.forWaitingList(602L));
		state.dynamicState = new DynamicState();
		state.dynamicState.registeredPlayers = new ArrayList();
		state.staticState = new StaticState();
		state.staticState.snGId = Integer.valueOf(602);
		state.staticState.bettingType = new BettingType(1);
		state.staticState.levelStructure = new LevelStructure();
		state.staticState.levelStructure.levels = new ArrayList();
		state.staticState.levelStructure.levelUpRule = new LevelUpRule();
		state.staticState.levelStructure.levelUpRule.type = new LevelUpType(1);
		state.staticState.levelStructure.levelUpRule.length = Long.valueOf(300000L);
		Prize first = new Prize();
		first.cashValue = Long.valueOf(1950L);
		state.staticState.prizes = Arrays.asList(first);

		new WaitingListModelUpdater(game.getDisplayModel(), game.getLobbyModels()).onStateIndication(state);

		assertEquals("$19.50", SummaryTableBuilder.buildSummaryRows(game.getDisplayModel().getEntries())[0][1]);
	}
}
