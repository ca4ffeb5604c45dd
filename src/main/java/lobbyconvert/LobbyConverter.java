package lobbyconvert;

import app.i18n.CreditsFactory;
import app.lobby3.LobbyRow;
import columns.ColumnSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the parts of a server-driven lobby list into client values.
 */
public class LobbyConverter {

	/**
	 * Keeps valid rows only (LobbyRow.EMPTY and rows without an id are dropped) and one row per
	 * row id, the last one sent, in the order the ids first appeared.
	 */
	public static Collection toRows(List rows) {
		Map byId = new LinkedHashMap();
		for (Iterator it = rows.iterator(); it.hasNext();) {
			LobbyRow row = (LobbyRow) it.next();
			if (row != null && row.isValid()) {
				byId.put(row.getRowId(), row);
			}
		}
		return new ArrayList(byId.values());
	}

	public static ColumnSet toColumns(List columns) {
		return new ColumnSet(columns);
	}

	/**
	 * Money amounts arrive as Long values and become Credits of the given money settings; every
	 * other cell value is kept as it is.
	 */
	public static List toCells(List cells, CreditsFactory money) {
		List result = new ArrayList(cells.size());
		for (Iterator it = cells.iterator(); it.hasNext();) {
			Object cell = it.next();
			if (cell instanceof Long) {
				result.add(money.create(((Long) cell).longValue()));
			} else {
				result.add(cell);
			}
		}
		return result;
	}
}
