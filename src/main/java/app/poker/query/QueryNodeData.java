/*
 * Names the categories a query tree is keyed on: money kind, game, stakes, seats, betting rule,
 * tournament type and small bet. Some constants group others as subtypes, and fromBetLimit tests
 * that grouping one level deep. fromDisplayName maps text back to a constant, and fromBettingType
 * maps a betting rule to its constant.
 */
package app.poker.query;

import app.log.Logger2;
import game.rules.BettingType;
import java.util.Arrays;
import java.util.List;

/**
 * Display names are not unique, so a name lookup is resolved by declaration order.
 */
public enum QueryNodeData {
	//Real and play money
	REAL_MONEY("RM"),
	PLAY_MONEY("PM"),
	/**
	 * Grouping constants list their members as subtypes; a constant without subtypes gets an empty
	 * list.
	 */
	ANY_MONEY("ANY_MONEY", REAL_MONEY, PLAY_MONEY),

	//Game
	TEXAS_HOLDEM("TEXAS_HOLDEM"),
	OMAHA_HI("OMAHA_HI"),
	OMAHA_HI_LO("OMAHA_HI_LO"),
	SEVEN_CARD_STUD("SEVEN_CARD_STUD"),
	SEVEN_CARD_STUD_HI_LO("SEVEN_CARD_STUD_HI_LO"),
	FIVE_CARD_DRAW("FIVE_CARD_DRAW"),
	RAZZ("RAZZ"),
	PINEAPPLE("PINEAPPLE"),
	CRAZY_PINEAPPLE("CRAZY_PINEAPPLE"),
	ANY_OMAHA("OMAHA", OMAHA_HI, OMAHA_HI_LO),
	ANY_SEVEN_CARD_STUD("SEVEN_CARD_STUD_ANY", SEVEN_CARD_STUD, SEVEN_CARD_STUD_HI_LO),
	/**
	 * RAZZ, PINEAPPLE and CRAZY_PINEAPPLE are not subtypes here, so ANY_GAME.fromBetLimit(RAZZ) is
	 * false.
	 */
	ANY_GAME("ANY_GAME", TEXAS_HOLDEM, OMAHA_HI, OMAHA_HI_LO, SEVEN_CARD_STUD, SEVEN_CARD_STUD_HI_LO, FIVE_CARD_DRAW),

	//Stakes
	MICRO("micro"),
	LOW("low"),
	MEDIUM("medium"),
	HIGH("high"),
	ANY_STAKES("any_stakes", MICRO, LOW, MEDIUM, HIGH),
	QS_SPECIAL("QS_SPECIAL"),
	PM_LOW("pm_low"),
	PM_HIGH("pm_high"),
	/**
	 * Shares the display name "any_stakes" with ANY_STAKES, so fromDisplayName("any_stakes")
	 * always returns ANY_STAKES.
	 */
	PM_ANY_STAKES("any_stakes", PM_LOW, PM_HIGH),

	//# of players
	SHORT_HANDED("Short handed"),
	FULL_TABLE("Full table"),
	MULTI_TABLE("Multi table"),
	HEADS_UP("Heads up"),
	/**
	 * Names such as "4", "5" and "10" also belong to small-bet constants; fromDisplayName("4")
	 * returns FOUR_SEATS because it is declared first.
	 */
	THREE_SEATS("3"),
	FOUR_SEATS("4"),
	FIVE_SEATS("5"),
	SIX_SEATS("6"),
	SEVEN_SEATS("7"),
	EIGHT_SEATS("8"),
	NINE_SEATS("9"),
	TEN_SEATS("10"),
	ANY_SEATS("any_seats", HEADS_UP, SHORT_HANDED, FULL_TABLE, MULTI_TABLE),

	//Rule
	LIMIT("LIMIT"), NO_LIMIT("NO_LIMIT"), POT_LIMIT("POT_LIMIT"),
	ANY_LIMIT("any_rule", LIMIT, NO_LIMIT, POT_LIMIT),

	//Type
	SNG_TOURNAMENT("SNG"),
	SNG_WAITING_LIST("SNG_WAITING_LIST"),
	SNG_RUNNING_FINISHED("SNG_RUNNING_FINISHED"),
	SCHEDULED_TOURNAMENT("SCHEDULED"),
	SCHEDULED_TOURNAMENT_ALL("SCHEDULED_TOURNAMENT_ALL"),
	SCHEDULED_TOURNAMENT_HIDE("SCHEDULED_TOURNAMENT_HIDE"),
	TOUR("TOUR"),
	RING("RING"),

	HI_ANY_RULE("hi_any_rule"), HILO_ANY_RULE("hilo_any_rule"),
	HI("HI"), HILO("HILO"),
	NOT_DEFINED("NOT_DEFINED"),
	TOPNODE("TOP_NODE"),
  NO_MATCHING_SMALLBET("NO_MATCHING_SMALLBET"),
  NO_MATCHING_TOURNAMENT_PLAYERS_PREDICATE("NO_MATCHING_TOURNAMENT_PLAYERS_PREDICATE"),
  QUICK_SEAT("QUICK_SEAT"),

	//Small bet
	SMALL_BET_2("2"),
	SMALL_BET_4("4"),
	SMALL_BET_5("5"),
	SMALL_BET_10("10"),
	SMALL_BET_15("15"),
	SMALL_BET_20("20"),
	SMALL_BET_25("25"),
	SMALL_BET_30("30"),
	SMALL_BET_50("50"),
	SMALL_BET_100("100"),
	SMALL_BET_200("200"),
	SMALL_BET_300("300"),
	SMALL_BET_400("400"),
	SMALL_BET_1000("1000"),
	SMALL_BET_2000("2000"),

	ANY_TOURNAMENT_TYPE("Any type"),

	//Generic data
	GENERIC_0("Generic 0"),
	GENERIC_1("Generic 1"),
	GENERIC_2("Generic 2"),
	GENERIC_3("Generic 3"),
	GENERIC_4("Generic 4"),
	GENERIC_5("Generic 5"),
	GENERIC_6("Generic 6"),
	GENERIC_7("Generic 7"),
	GENERIC_8("Generic 8"),
	GENERIC_9("Generic 9");

	private final String displayName;
	private List<QueryNodeData> subtypes;

	QueryNodeData(final String displayName, final QueryNodeData... subtypes) {
		this.displayName = displayName;
		this.subtypes = Arrays.asList(subtypes);
	}

	/**
	 * Linear scan that returns the first constant with an equal name; with no match, including a
	 * null argument, it logs an error and returns null.
	 */
	public static QueryNodeData fromDisplayName(final String displayName) {
		for (QueryNodeData queryNodeData : QueryNodeData.values()) {
			if (queryNodeData.getDisplayName().equals(displayName)) {
				return queryNodeData;
			}

		}
		Logger2.getInstance().error(String.format("Could not find QueryNodeData matching: %s.",displayName));
		return null;
	}

	public String getDisplayName() {
		return displayName;
	}

	/** Checks if nodeData's type is contained in this type. */
	public boolean fromBetLimit(QueryNodeData nodeData) {
		if (equals(nodeData)) {
			return true;
		}

		if (subtypes == null) {
			return false;
		}

		for (QueryNodeData data : subtypes) {
			if (data.equals(nodeData)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * A null type and any BettingType constant not listed here both map to ANY_LIMIT.
	 */
	public static QueryNodeData fromBettingType(BettingType type) {
		if (type == null) {
			return ANY_LIMIT;
		}

		switch (type) {
			case LIMIT:
				return LIMIT;
			case POT_LIMIT:
				return POT_LIMIT;
			case NO_LIMIT:
				return NO_LIMIT;
			default:
				return ANY_LIMIT;
		}
	}
}
