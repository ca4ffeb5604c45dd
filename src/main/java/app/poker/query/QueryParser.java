/*
 * Static helpers that read "key=value" strings out of a query array, turn them into QueryNodeData
 * options, and test comma-delimited seat-count strings and betting limits. isUnrestricted reads
 * the shared seatCountPattern field, so setSeatCountPattern must run before it.
 */
package app.poker.query;

import app.settings2.ClientSettings;
import collections.ListUtils;
import game.rules.BettingType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class QueryParser {

	private static final List limitTypes = Collections.unmodifiableList(Arrays.asList(new QueryNodeData[]{
			QueryNodeData.NO_LIMIT,QueryNodeData.POT_LIMIT,QueryNodeData.LIMIT,QueryNodeData.ANY_LIMIT}));
	private static Pattern seatCountPattern;
	
	/**
	 * Sets the pattern used by isUnrestricted, built from the given settings.
	 */
	public static void setSeatCountPattern( ClientSettings settings ) {
		seatCountPattern = Pattern.compile(String.format(".*,%s,.*",settings.getInvalidIndex()));
	}
	
	/**
	 * Returns the digits that follow letters plus prefix, e.g. prefix "seats" and query
	 * "minseats12" split into ["", "12"] and give "12"; any other shape gives null. The prefix is
	 * used as a regex.
	 */
	public static String extractValueAfterPrefix( String query, String prefix ) {
		String pre = "["+ "a-zA-Z" +"]*" + prefix;
		if( query.matches( pre +"[0-9]+" ) ) {
			return query.split(pre)[1];
		}
		return null;
	}
	
	/**
	 * Takes the first entry that matches key followed by anything and returns the text after
	 * "key=", e.g. "gameType=X" gives "X"; with no such entry, null.
	 */
	public static String findValueByKey( String[] query, String key ) {
		for(String s : query) {
			if(s.matches(key+".*")) {
				return s.split(key+"=")[1];
			}
		}
		return null;
	}
	
	public static QueryNodeData findQueryOption(String[] query, String key) {
		String originalString = QueryParser.findValueByKey(query, key);
		if(originalString==null) return null;
		return QueryNodeData.fromDisplayName(originalString);
	}

	public static void addIfNotNull(List path, Object name) {
		if(name == null) return;
		path.add(name);
	}

	public static boolean allNotNull(Object... data) {
		for(Object o : data) {
			if(o == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The count must sit between commas, so ",2,6," contains 6 but a bare "6" does not.
	 */
	public static boolean containsSeatCount( int seatCount, String query ) {
		return query.matches( String.format( ".*,%s,.*", seatCount ) );
	}
	
	/**
	 * @return true if the query puts no restriction on the seat count
	 */
	public static boolean isUnrestricted( String query ) {
		return query == null || query.length() == 0 || query.matches( seatCountPattern.pattern() ) ||
				containsSeatCount( -1, query );
	}

	/**
	 * A list that names no limit type accepts every betting type; otherwise it must hold ANY_LIMIT
	 * or the node for bettingType.
	 */
	public static boolean matchesLimitType( BettingType bettingType, QueryNodeData[] limitData ) {
		List nodes = Arrays.asList(limitData);
		if(ListUtils.disjoint(nodes, limitTypes)) {
			return true;
		}
		return nodes.contains(QueryNodeData.ANY_LIMIT) || nodes.contains(QueryNodeData.fromBettingType(bettingType));
	}
	
}
