/*
 * Builds, on first request, a map from each SmallBetRule lobby filter key to an IntegerPair read
 * from the client configuration. asMap creates the map and calls populate once; populate calls
 * putFilter per key, and putFilter looks up a stakes property string in config.constants, parses
 * it with PairParser and keeps the pair at position 0 or 1. Later asMap calls return the same map
 * object without reading config again. Real-money keys draw on four stakes properties, VALUE2 to
 * VALUE5, and PM keys on three, PM_VALUE3 to PM_VALUE5.
 */
package app.graphics;

import static app.poker.query.SmallBetRule.*;

import app.login3.IntegerPair;
import app.login3.PairParser;
import app.poker.query.MapProvider;
import app.poker.query.SmallBetRule;
import definitions.ClientProperty;
import definitions.ConfigDefinitions;
import java.util.HashMap;
import java.util.Map;

public class LobbyFilterMap implements MapProvider {
	/**
	 * Stays null until the first asMap call; putFilter writes into it, so populate must only run
	 * after asMap has assigned it.
	 */
	private Map<SmallBetRule, IntegerPair> filterMap = null;

	private final ConfigDefinitions config;

	/**
	 * Only stores the config; nothing is read or parsed until asMap, so a bad or missing property
	 * surfaces there, not here.
	 */
	public LobbyFilterMap (ConfigDefinitions config) {
		this.config = config;
	}
	
	/**
	 * Within each group the stakes property sets the level and the index picks the pair: for real
	 * money VALUE2 to VALUE5 give MICRO, LOW, MEDIUM and HIGH, and for PM the VALUE3 to VALUE5
	 * properties give LOW, MEDIUM and HIGH. Index 1 is used for the no limit, pot limit, 5-card
	 * any-limit and Omaha any-limit groups, and index 0 for the fixed limit groups and Seven Card
	 * Stud any limit.
	 */
	private void populate (ConfigDefinitions config) {
		// No Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 1, RM_TH_NL_MICRO);
		// Worked example: if the VALUE3 property parses to pair A at 0 and pair B at 1,
		// RM_TH_NL_LOW gets B here while RM_TH_FL_LOW below gets A.
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 1, RM_TH_NL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 1, RM_TH_NL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 1, RM_TH_NL_HIGH);

		// Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 0, RM_TH_FL_MICRO);
		// Same four properties as no limit but index 0, so fixed limit keys take the first pair of
		// each stakes value.
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 0, RM_TH_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 0, RM_TH_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 0, RM_TH_FL_HIGH);

		// Pot Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 1, RM_TH_PL_MICRO);
		// Pot limit reuses index 1, so each PL key maps to the same pair as the NL key of the same
		// level.
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 1, RM_TH_PL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 1, RM_TH_PL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 1, RM_TH_PL_HIGH);

		// 5-card Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 0, RM_5CD_FL_MICRO);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 0, RM_5CD_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 0, RM_5CD_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 0, RM_5CD_FL_HIGH);

		// 5-card Pot Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 1, RM_5CD_PL_MICRO);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 1, RM_5CD_PL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 1, RM_5CD_PL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 1, RM_5CD_PL_HIGH);

		// 5-card any limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 1, RM_5CD_ANY_MICRO);
		// Unlike the Seven Card Stud any-limit group, 5-card any limit takes index 1, giving the
		// same pairs as 5-card pot limit.
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 1, RM_5CD_ANY_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 1, RM_5CD_ANY_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 1, RM_5CD_ANY_HIGH);

		// Seven Card Stud Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 0, RM_7CD_FL_MICRO);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 0, RM_7CD_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 0, RM_7CD_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 0, RM_7CD_FL_HIGH);

		// Seven Card Stud Hi-Low Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 0, RM_7CD_HILO_FL_MICRO);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 0, RM_7CD_HILO_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 0, RM_7CD_HILO_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 0, RM_7CD_HILO_FL_HIGH);

		// Seven Card Stud any limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 0, RM_7CD_ANY_MICRO);
		// Seven Card Stud any limit takes index 0, the same pairs as its fixed limit keys.
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 0, RM_7CD_ANY_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 0, RM_7CD_ANY_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 0, RM_7CD_ANY_HIGH);

		// Omaha Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 0, RM_OMAHA_FL_MICRO);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 0, RM_OMAHA_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 0, RM_OMAHA_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 0, RM_OMAHA_FL_HIGH);

		// Omaha Pot Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 1, RM_OMAHA_PL_MICRO);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 1, RM_OMAHA_PL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 1, RM_OMAHA_PL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 1, RM_OMAHA_PL_HIGH);

		// Omaha any limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 1, RM_OMAHA_ANY_MICRO);
		// Omaha any limit uses index 1 and so gets the same pairs as Omaha pot limit.
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 1, RM_OMAHA_ANY_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 1, RM_OMAHA_ANY_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 1, RM_OMAHA_ANY_HIGH);

		// Omaha High-Low Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 0, RM_OMAHA_HI_LO_FL_MICRO);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 0, RM_OMAHA_HI_LO_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 0, RM_OMAHA_HI_LO_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 0, RM_OMAHA_HI_LO_FL_HIGH);

		// Omaha High-Low Pot Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE2, 1, RM_OMAHA_HI_LO_PL_MICRO);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE3, 1, RM_OMAHA_HI_LO_PL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE4, 1, RM_OMAHA_HI_LO_PL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_VALUE5, 1, RM_OMAHA_HI_LO_PL_HIGH);

		// PM No Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 1, PM_TH_NL_LOW);
		// PM groups start at PM_VALUE3, so no PM micro entry is put in the map.
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 1, PM_TH_NL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 1, PM_TH_NL_HIGH);

		// PM Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 0, PM_TH_FL_LOW);
		// PM fixed limit takes index 0 from the same three PM properties the PM no limit keys read
		// at index 1.
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 0, PM_TH_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 0, PM_TH_FL_HIGH);

		// PM Pot Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 1, PM_TH_PL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 1, PM_TH_PL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 1, PM_TH_PL_HIGH);

		// PM Seven Card Stud Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 0, PM_7CS_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 0, PM_7CS_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 0, PM_7CS_FL_HIGH);

		// PM Seven Card Stud Hi-Low Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 0, PM_7CS_HI_LO_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 0, PM_7CS_HI_LO_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 0, PM_7CS_HI_LO_FL_HIGH);

		// PM 5-card Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 0, PM_5CD_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 0, PM_5CD_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 0, PM_5CD_FL_HIGH);

		// PM 5-card Pot Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 1, PM_5CD_PL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 1, PM_5CD_PL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 1, PM_5CD_PL_HIGH);

		// PM Omaha Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 0, PM_OMAHA_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 0, PM_OMAHA_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 0, PM_OMAHA_FL_HIGH);

		// PM Omaha Pot Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 1, PM_OMAHA_PL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 1, PM_OMAHA_PL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 1, PM_OMAHA_PL_HIGH);

		// PM Omaha High-Low Fixed Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 0, PM_OMAHA_HI_LO_FL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 0, PM_OMAHA_HI_LO_FL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 0, PM_OMAHA_HI_LO_FL_HIGH);

		// PM Omaha High-Low Pot Limit
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE3, 1, PM_OMAHA_HI_LO_PL_LOW);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE4, 1, PM_OMAHA_HI_LO_PL_MEDIUM);
		putFilter(config, ClientProperty.LOBBY_RINGPANE_FILTER_STAKES_PM_VALUE5, 1, PM_OMAHA_HI_LO_PL_HIGH);
	}
 
	/**
	 * Looks up the property string, parses it into pairs, takes the one at index and stores it
	 * under key; a repeated key would replace the earlier pair. Each call parses the property
	 * again, so one string is parsed once per key that uses it.
	 */
	private void putFilter( ConfigDefinitions config
      , ClientProperty name
      , int index
      , SmallBetRule key) {
		// The parsed result must hold a pair at index; otherwise the exception stops populate part
		// way.
		IntegerPair p = (IntegerPair) PairParser.parsePairs(config.constants.get(name)).get(index);
		filterMap.put(key, p);
	}

	public Map asMap() {
		// The map is assigned before populate runs, so if populate throws, the field keeps the
		// partly filled map and later calls return it without retrying.
		if (filterMap == null) {
			filterMap = new HashMap<SmallBetRule, IntegerPair>();
			populate(config);
		}
		return filterMap;
	}
}
