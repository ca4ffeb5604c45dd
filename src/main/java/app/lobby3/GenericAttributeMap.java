/*
 * Translates the ten generic query fields GENERIC_0 to GENERIC_9 into the matching tournament row
 * keys, so a query field can be read from a row. The table is static and filled once when the
 * class loads, and each GENERIC_n maps to TOURNAMENT_GENERIC_n with the same n.
 */
package app.lobby3;

import app.poker.query.QueryNodeData;

import java.util.HashMap;
import java.util.Map;

public class GenericAttributeMap {

	private static final Map genericToRowAttribute = new HashMap();
	static {
		genericToRowAttribute.put(QueryNodeData.GENERIC_0, LobbyKey.TOURNAMENT_GENERIC_0);
		genericToRowAttribute.put(QueryNodeData.GENERIC_1, LobbyKey.TOURNAMENT_GENERIC_1);
		genericToRowAttribute.put(QueryNodeData.GENERIC_2, LobbyKey.TOURNAMENT_GENERIC_2);
		genericToRowAttribute.put(QueryNodeData.GENERIC_3, LobbyKey.TOURNAMENT_GENERIC_3);
		genericToRowAttribute.put(QueryNodeData.GENERIC_4, LobbyKey.TOURNAMENT_GENERIC_4);
		genericToRowAttribute.put(QueryNodeData.GENERIC_5, LobbyKey.TOURNAMENT_GENERIC_5);
		genericToRowAttribute.put(QueryNodeData.GENERIC_6, LobbyKey.TOURNAMENT_GENERIC_6);
		genericToRowAttribute.put(QueryNodeData.GENERIC_7, LobbyKey.TOURNAMENT_GENERIC_7);
		genericToRowAttribute.put(QueryNodeData.GENERIC_8, LobbyKey.TOURNAMENT_GENERIC_8);
		genericToRowAttribute.put(QueryNodeData.GENERIC_9, LobbyKey.TOURNAMENT_GENERIC_9);		
	}

	
	/**
	 * Returns null for a QueryNodeData outside the table, which is why LobbyRow checks
	 * hasGenericMapping before calling this.
	 */
	public LobbyKey getRowAttribute(QueryNodeData queryNodeData) {
		return (LobbyKey) genericToRowAttribute.get(queryNodeData);
	}
	
	public static boolean hasGenericMapping(QueryNodeData queryNodeData) {
		return genericToRowAttribute.containsKey(queryNodeData);
	}
}
