package app.persist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Lists player notes.
 */
public class PlayerNotesLister
{
	public List listNotes(PlayerNotesStore store)
	{
		return listAllNotes(store);
	}

	private List listAllNotes(PlayerNotesStore store)
	{
		// Both key prefixes map to the same player id, and the TreeSet drops duplicates and sorts
		// the ids, so a player with class and notes entries gets one summary, in string order.
		Set playerIds = extractPlayerIds(store.asMap());
		return buildSummaries(playerIds, store);
	}

	private List buildSummaries(Set set, PlayerNotesStore store)
	{
		List result = new ArrayList();
		for (Iterator i = set.iterator(); i.hasNext(); ) {
			// Assumes every collected id is a String, which extractPlayerIds guarantees.
			String playerId = (String)i.next();
			result.add(store.getSummary(playerId));
		}
		return result;
	}

	private Set extractPlayerIds(HashMap map)
	{
		Set result = new TreeSet();
		for (Iterator i = map.keySet().iterator(); i.hasNext(); ) {
			String key = (String)i.next();
			if (key.startsWith("Player.class.")) {
				// replace strips every occurrence of the prefix, not only the leading one; for
				// example "Player.notes.abc" becomes "abc". Keys with neither prefix are skipped.
				result.add(key.replace("Player.class.", ""));
			} else if (key.startsWith("Player.notes.")) {
				result.add(key.replace("Player.notes.", ""));
			}
		}
		return result;
	}
}
