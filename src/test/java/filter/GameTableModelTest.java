package filter;

import app.display.CellFormatter;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import app.sessions.ComparatorHistory;
import game.sort.ActiveGamesComparator;
import game.sort.NumericComparator;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * Job: sort the cash-table list by a column (header click), as the lobby list model does it.
 */
public class GameTableModelTest {

    private static final int SEATS_COLUMN = 4;
    private static final int AVERAGE_POT_COLUMN = 5;

    private static LobbyRow table(long id, int seated, long averagePot) {
        return new LobbyRow(new LobbyRowId(id))
                .withAttribute(LobbyKey.CASH_GAME_SEATED_PLAYERS, Integer.valueOf(seated))
                .withAttribute(LobbyKey.CASH_GAME_AVERAGE_POT, Long.valueOf(averagePot));
    }

    private static GameTableModel cashListModel() {
        Map columns = new HashMap();
        columns.put(Integer.valueOf(SEATS_COLUMN), new NumericComparator());
        columns.put(Integer.valueOf(AVERAGE_POT_COLUMN), new ActiveGamesComparator());
        return new GameTableModel(new CellFormatter[0], new ComparatorHistory(2), columns);
    }

    private static List ids(GameTableModel model) {
        List ids = new ArrayList();
        for (Object row : model.getRows()) {
            ids.add(Long.valueOf(((LobbyRow) row).getRowId().getValue()));
        }
        return ids;
    }

    @Test
    public void headerClicksSortFlipAndKeepEarlierOrderAmongTies() {
        GameTableModel model = cashListModel();
        model.setRows(new ArrayList(Arrays.asList(
                table(1, 6, 1000), table(2, 3, 3000), table(3, 6, 2000), table(4, 3, 500))));

        // The average pot column sorts the biggest pots first.
        model.setSortColumn(AVERAGE_POT_COLUMN);
        assertEquals(Arrays.asList(2L, 3L, 1L, 4L), ids(model));

        // Clicking the same header again reverses it.
        model.setSortColumn(AVERAGE_POT_COLUMN);
        assertEquals(Arrays.asList(4L, 1L, 3L, 2L), ids(model));

        // Another column sorts by seated players; tables with equal seats stay in pot order.
        model.setSortColumn(SEATS_COLUMN);
        assertEquals(Arrays.asList(4L, 2L, 1L, 3L), ids(model));
    }
}
