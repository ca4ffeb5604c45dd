/*
 * Table of seat categories keyed by table type, game and money type, each row with a seat test on
 * the query's min and max players. findCategories checks every row in declaration order and
 * returns the category of each row whose table and game equal the query's, whose money type is
 * ANY_MONEY or equal, and whose seat test accepts the range. Rows match on their fields, not their
 * constant names: the TH_QUICK_SEAT_OMAHA_HI rows match OMAHA_HI queries, and
 * TH_QUICK_SEAT_TEXAS_SHORT_HANDED yields FIVE_SEATS.
 */
package app.poker.query;

import util.AlwaysTruePairFilter;

import java.util.LinkedList;
import java.util.List;

public enum TableConfiguration {
	
	/**
	 * Exact test: only a 2..2 query matches, for either money type.
	 */
	TH_RING_HEADS_UP(
			QueryNodeData.RING,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.ANY_MONEY,
			new ExactSeatPredicate(2),QueryNodeData.HEADS_UP),
	/**
	 * Real and play money split differently: real money short-handed is built with 3..7 and full
	 * table with 8..10, play money with 3..6 and 7..10.
	 */
	TH_RING_REAL_MONEY_SHORT_HANDED(
			QueryNodeData.RING,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.REAL_MONEY,
			new RangePredicate(3,7),QueryNodeData.SHORT_HANDED),
	TH_RING_PLAY_MONEY_SHORT_HANDED(
			QueryNodeData.RING,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.PLAY_MONEY,
			new RangePredicate(3,6),QueryNodeData.SHORT_HANDED),
	TH_RING_REAL_MONEY_FULL_TABLE(
			QueryNodeData.RING,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.REAL_MONEY,
			new RangePredicate(8,10),QueryNodeData.FULL_TABLE),
	TH_RING_PLAY_MONEY_FULL_TABLE(
			QueryNodeData.RING,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.PLAY_MONEY,
			new RangePredicate(7,10),QueryNodeData.FULL_TABLE),
	
	TH_TOUR_HEADS_UP(
			QueryNodeData.TOUR,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.ANY_MONEY,
			new ExactSeatPredicate(2),QueryNodeData.HEADS_UP),
	TH_TOUR_SHORT_HANDED(
			QueryNodeData.TOUR,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.ANY_MONEY,
			new RangePredicate(3,6),QueryNodeData.SHORT_HANDED),
	/**
	 * Tournament rows ignore money type; this row is built with 7 and Integer.MAX_VALUE and yields
	 * MULTI_TABLE, not FULL_TABLE.
	 */
	TH_TOUR_FULL_TABLE(
			QueryNodeData.TOUR,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.ANY_MONEY,
			new RangePredicate(7,Integer.MAX_VALUE),QueryNodeData.MULTI_TABLE),
			
	/////// DRAW GAME		
	FIVE_CARD_RING(
			QueryNodeData.RING,
			QueryNodeData.FIVE_CARD_DRAW,
			QueryNodeData.ANY_MONEY,
			new AlwaysTruePairFilter(),QueryNodeData.ANY_SEATS),
	
	/////// QUICK SEAT
	TH_QUICK_SEAT_TEXAS_TWO_SEATS(
			QueryNodeData.QUICK_SEAT,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.ANY_MONEY,
			new ExactSeatPredicate(2),QueryNodeData.HEADS_UP),
	/**
	 * Quick-seat rows use exact counts, so a quick-seat query must give equal min and max, such as
	 * 9..9 for NINE_SEATS.
	 */
	TH_QUICK_SEAT_TEXAS_SHORT_HANDED(
			QueryNodeData.QUICK_SEAT,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.ANY_MONEY,
			new ExactSeatPredicate(5),QueryNodeData.FIVE_SEATS),
	TH_QUICK_SEAT_TEXAS_SIX_SEATS(
			QueryNodeData.QUICK_SEAT,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.ANY_MONEY,
			new ExactSeatPredicate(6),QueryNodeData.SIX_SEATS),
	TH_QUICK_SEAT_TEXAS_NINE_SEATS(
			QueryNodeData.QUICK_SEAT,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.ANY_MONEY,
			new ExactSeatPredicate(9),QueryNodeData.NINE_SEATS),
	TH_QUICK_SEAT_TEXAS_FULL_TABLE(
			QueryNodeData.QUICK_SEAT,
			QueryNodeData.TEXAS_HOLDEM,
			QueryNodeData.ANY_MONEY,
			new ExactSeatPredicate(10),QueryNodeData.TEN_SEATS),
			
	/////// OMAHA HI QUICK SEAT		
			TH_QUICK_SEAT_OMAHA_HI_TWO_SEATS(
					QueryNodeData.QUICK_SEAT,
					QueryNodeData.OMAHA_HI,
					QueryNodeData.ANY_MONEY,
					new ExactSeatPredicate(2),QueryNodeData.HEADS_UP),
			TH_QUICK_SEAT_OMAHA_HI_SHORT_HANDED(
					QueryNodeData.QUICK_SEAT,
					QueryNodeData.OMAHA_HI,
					QueryNodeData.ANY_MONEY,
					new ExactSeatPredicate(5),QueryNodeData.FIVE_SEATS),
			TH_QUICK_SEAT_OMAHA_HI_SIX_SEATS(
					QueryNodeData.QUICK_SEAT,
					QueryNodeData.OMAHA_HI,
					QueryNodeData.ANY_MONEY,
					new ExactSeatPredicate(6),QueryNodeData.SIX_SEATS),	
			TH_QUICK_SEAT_OMAHA_HI_NINE_SEATS(
					QueryNodeData.QUICK_SEAT,
					QueryNodeData.OMAHA_HI,
					QueryNodeData.ANY_MONEY,
					new ExactSeatPredicate(9),QueryNodeData.NINE_SEATS),
			TH_QUICK_SEAT_OMAHA_HI_FULL_TABLE(
					QueryNodeData.QUICK_SEAT,
					QueryNodeData.OMAHA_HI,
					QueryNodeData.ANY_MONEY,
					new ExactSeatPredicate(10),QueryNodeData.TEN_SEATS),		
	;
	
	private final QueryNodeData tableType;
	private final QueryNodeData gameType;
	private final QueryNodeData monetaryType;
	/**
	 * Applied to the query's min and max players only after the type checks pass.
	 */
	private final RangeTest seatPredicate;
	private final QueryNodeData seatCategory;
	
	TableConfiguration(QueryNodeData tableType, QueryNodeData gameType, QueryNodeData monetaryType, RangeTest seatPredicate, QueryNodeData seatCategory) {
		this.tableType = tableType;
		this.gameType = gameType;
		this.monetaryType = monetaryType;
		this.seatPredicate = seatPredicate;
		this.seatCategory = seatCategory;
	}

	/**
	 * Table and game are compared with the row's own fields as receivers, so a null query type
	 * just fails to match; ANY_MONEY rows accept any money type, null included.
	 */
	private boolean matchesQuery(QueryNodeData queryTable, QueryNodeData queryGame, QueryNodeData queryMoney, Integer minPlayers, Integer maxPlayers) {
		if(gameType.equals(queryGame) && tableType.equals(queryTable)) {
			if(monetaryType == QueryNodeData.ANY_MONEY || monetaryType.equals(queryMoney)) {
				if(seatPredicate.matches(minPlayers,maxPlayers)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Example: QUICK_SEAT, TEXAS_HOLDEM, any money, 6..6 returns [SIX_SEATS]; a game that no row
	 * lists returns an empty list.
	 */
	public static List<QueryNodeData> findCategories(QueryNodeData tableType, QueryNodeData gameType, QueryNodeData moneyType, Integer minPlayers, Integer maxPlayers) {
		List<QueryNodeData> list = new LinkedList<QueryNodeData>();
		for(TableConfiguration value : TableConfiguration.values()) {
			if(value.matchesQuery(tableType, gameType, moneyType, minPlayers, maxPlayers)) {
				list.add(value.seatCategory);
			}
		}
		return list;
	}
}
