/*
 * Maps game settings to small-bet values by keeping one constant per combination of table type,
 * money type, variant, limit and small bet, each with a range test over two integers.
 * findSmallBets checks a query's four settings and two integers against every constant and
 * collects the small bets of those that match, while findByAttributes and filterByGame look
 * constants up by their stored values. The range tests are shared, mutable state on the enum
 * constants: applyOverrides replaces them at runtime. Any later call to findSmallBets,
 * getPredicate or toString sees the replaced tests. Declaration order matters, because every
 * lookup walks values() from the first constant to the last.
 */
package app.poker.query;

import static app.poker.query.QueryNodeData.*;

import app.log.Logger2;
import app.login3.IntegerPair;
import util.AlwaysTruePairFilter;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public enum SmallBetRule
{
	/**
	 * Ring, real-money Hold'em rules: each group of four shares the first four settings and
	 * differs only in the stake node, so that node and the range test decide which of them a query
	 * reaches.
	 */
	RM_TH_NL_MICRO(RING, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_TH_NL_LOW(RING, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_TH_NL_MEDIUM(RING, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_TH_NL_HIGH(RING, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_TH_PL_MICRO(RING, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_TH_PL_LOW(RING, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_TH_PL_MEDIUM(RING, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_TH_PL_HIGH(RING, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_TH_FL_MICRO(RING, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_TH_FL_LOW(RING, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_TH_FL_MEDIUM(RING, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_TH_FL_HIGH(RING, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new UninitializedQueryMatcher(), HIGH),
	
	/**
	 * Five-card-draw rules add an ANY_STAKES row per limit and an ANY_LIMIT block, so one settings
	 * tuple can be answered by several constants. findSmallBets then returns the small bet of each
	 * matching constant, in declaration order.
	 */
	RM_5CD_PL_MICRO(RING, REAL_MONEY, FIVE_CARD_DRAW, POT_LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_5CD_PL_LOW(RING, REAL_MONEY, FIVE_CARD_DRAW, POT_LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_5CD_PL_MEDIUM(RING, REAL_MONEY, FIVE_CARD_DRAW, POT_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_5CD_PL_HIGH(RING, REAL_MONEY, FIVE_CARD_DRAW, POT_LIMIT, new UninitializedQueryMatcher(), HIGH),
	/**
	 * Rows with ANY_STAKES take an AlwaysTruePairFilter as their range test instead of an
	 * UninitializedQueryMatcher, so their match depends on that filter and not on a per-stake
	 * range.
	 */
	RM_5CD_PL_ANY(RING, REAL_MONEY, FIVE_CARD_DRAW, POT_LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	RM_5CD_FL_MICRO(RING, REAL_MONEY, FIVE_CARD_DRAW, LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_5CD_FL_LOW(RING, REAL_MONEY, FIVE_CARD_DRAW, LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_5CD_FL_MEDIUM(RING, REAL_MONEY, FIVE_CARD_DRAW, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_5CD_FL_HIGH(RING, REAL_MONEY, FIVE_CARD_DRAW, LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_5CD_FL_ANY(RING, REAL_MONEY, FIVE_CARD_DRAW, LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	RM_5CD_ANY_MICRO(RING, REAL_MONEY, FIVE_CARD_DRAW, ANY_LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_5CD_ANY_LOW(RING, REAL_MONEY, FIVE_CARD_DRAW, ANY_LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_5CD_ANY_MEDIUM(RING, REAL_MONEY, FIVE_CARD_DRAW, ANY_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_5CD_ANY_HIGH(RING, REAL_MONEY, FIVE_CARD_DRAW, ANY_LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_5CD_ANY_ANY(RING, REAL_MONEY, FIVE_CARD_DRAW, ANY_LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	
	/**
	 * The seven-card-stud block has only a LIMIT set plus ANY rows. ANY_SEVEN_CARD_STUD rows match
	 * only a query that passes ANY_SEVEN_CARD_STUD itself, because matches compares variants with
	 * equals.
	 */
	RM_7CD_FL_MICRO(RING, REAL_MONEY, SEVEN_CARD_STUD, LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_7CD_FL_LOW(RING, REAL_MONEY, SEVEN_CARD_STUD, LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_7CD_FL_MEDIUM(RING, REAL_MONEY, SEVEN_CARD_STUD, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_7CD_FL_HIGH(RING, REAL_MONEY, SEVEN_CARD_STUD, LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_7CD_FL_ANY(RING, REAL_MONEY, SEVEN_CARD_STUD, LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	
	RM_7CD_HILO_FL_MICRO(RING, REAL_MONEY, SEVEN_CARD_STUD_HI_LO, LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_7CD_HILO_FL_LOW(RING, REAL_MONEY, SEVEN_CARD_STUD_HI_LO, LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_7CD_HILO_FL_MEDIUM(RING, REAL_MONEY, SEVEN_CARD_STUD_HI_LO, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_7CD_HILO_FL_HIGH(RING, REAL_MONEY, SEVEN_CARD_STUD_HI_LO, LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_7CD_HILO_FL_ANY(RING, REAL_MONEY, SEVEN_CARD_STUD_HI_LO, LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	
	/**
	 * ANY_SEVEN_CARD_STUD and ANY_LIMIT are plain node values here, not wildcards: filterByGame
	 * with SEVEN_CARD_STUD does not return these rows.
	 */
	RM_7CD_ANY_MICRO(RING, REAL_MONEY, ANY_SEVEN_CARD_STUD, ANY_LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_7CD_ANY_LOW(RING, REAL_MONEY, ANY_SEVEN_CARD_STUD, ANY_LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_7CD_ANY_MEDIUM(RING, REAL_MONEY, ANY_SEVEN_CARD_STUD, ANY_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_7CD_ANY_HIGH(RING, REAL_MONEY, ANY_SEVEN_CARD_STUD, ANY_LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_7CD_ANY_ANY(RING, REAL_MONEY, ANY_SEVEN_CARD_STUD, ANY_LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	
	/**
	 * Omaha hi and hi-lo rules, each in pot-limit and limit, with an ANY_STAKES row closing every
	 * set of four.
	 */
	RM_OMAHA_PL_MICRO(RING, REAL_MONEY, OMAHA_HI, POT_LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_OMAHA_PL_LOW(RING, REAL_MONEY, OMAHA_HI, POT_LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_OMAHA_PL_MEDIUM(RING, REAL_MONEY, OMAHA_HI, POT_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_OMAHA_PL_HIGH(RING, REAL_MONEY, OMAHA_HI, POT_LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_OMAHA_PL_HIGH_ANY(RING, REAL_MONEY, OMAHA_HI, POT_LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	RM_OMAHA_FL_MICRO(RING, REAL_MONEY, OMAHA_HI, LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_OMAHA_FL_LOW(RING, REAL_MONEY, OMAHA_HI, LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_OMAHA_FL_MEDIUM(RING, REAL_MONEY, OMAHA_HI, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_OMAHA_FL_HIGH(RING, REAL_MONEY, OMAHA_HI, LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_OMAHA_FL_HIGH_ANY(RING, REAL_MONEY, OMAHA_HI, LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	RM_OMAHA_HI_LO_PL_MICRO(RING, REAL_MONEY, OMAHA_HI_LO, POT_LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_OMAHA_HI_LO_PL_LOW(RING, REAL_MONEY, OMAHA_HI_LO, POT_LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_OMAHA_HI_LO_PL_MEDIUM(RING, REAL_MONEY, OMAHA_HI_LO, POT_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_OMAHA_HI_LO_PL_HIGH(RING, REAL_MONEY, OMAHA_HI_LO, POT_LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_OMAHA_HI_LO_PL_ANY(RING, REAL_MONEY, OMAHA_HI_LO, POT_LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	RM_OMAHA_HI_LO_FL_MICRO(RING, REAL_MONEY, OMAHA_HI_LO, LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_OMAHA_HI_LO_FL_LOW(RING, REAL_MONEY, OMAHA_HI_LO, LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_OMAHA_HI_LO_FL_MEDIUM(RING, REAL_MONEY, OMAHA_HI_LO, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_OMAHA_HI_LO_FL_HIGH(RING, REAL_MONEY, OMAHA_HI_LO, LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_OMAHA_HI_LO_FL_ANY(RING, REAL_MONEY, OMAHA_HI_LO, LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	
	/**
	 * ANY_OMAHA with ANY_LIMIT forms its own five-row block and is matched only by a query that
	 * passes those exact values.
	 */
	RM_OMAHA_ANY_MICRO(RING, REAL_MONEY, ANY_OMAHA, ANY_LIMIT, new UninitializedQueryMatcher(), MICRO),
	RM_OMAHA_ANY_LOW(RING, REAL_MONEY, ANY_OMAHA, ANY_LIMIT, new UninitializedQueryMatcher(), LOW),
	RM_OMAHA_ANY_MEDIUM(RING, REAL_MONEY, ANY_OMAHA, ANY_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	RM_OMAHA_ANY_HIGH(RING, REAL_MONEY, ANY_OMAHA, ANY_LIMIT, new UninitializedQueryMatcher(), HIGH),
	RM_OMAHA_ANY_ANY(RING, REAL_MONEY, ANY_OMAHA, ANY_LIMIT, new AlwaysTruePairFilter(), ANY_STAKES),
	
	/**
	 * Play-money ring rules have no MICRO stake and no ANY_STAKES rows, so at most three stakes
	 * exist per variant and limit.
	 */
	PM_TH_NL_LOW(RING, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_TH_NL_MEDIUM(RING, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_TH_NL_HIGH(RING, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new UninitializedQueryMatcher(), HIGH),
	
	PM_TH_PL_LOW(RING, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_TH_PL_MEDIUM(RING, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_TH_PL_HIGH(RING, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new UninitializedQueryMatcher(), HIGH),
		
	PM_TH_FL_LOW(RING, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_TH_FL_MEDIUM(RING, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_TH_FL_HIGH(RING, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new UninitializedQueryMatcher(), HIGH),
	
	PM_7CS_FL_LOW(RING, PLAY_MONEY, SEVEN_CARD_STUD, LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_7CS_FL_MEDIUM(RING, PLAY_MONEY, SEVEN_CARD_STUD, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_7CS_FL_HIGH(RING, PLAY_MONEY, SEVEN_CARD_STUD, LIMIT, new UninitializedQueryMatcher(), HIGH),
	PM_7CS_HI_LO_FL_LOW(RING, PLAY_MONEY, SEVEN_CARD_STUD_HI_LO, LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_7CS_HI_LO_FL_MEDIUM(RING, PLAY_MONEY, SEVEN_CARD_STUD_HI_LO, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_7CS_HI_LO_FL_HIGH(RING, PLAY_MONEY, SEVEN_CARD_STUD_HI_LO, LIMIT, new UninitializedQueryMatcher(), HIGH),
	
	PM_5CD_FL_LOW(RING, PLAY_MONEY, FIVE_CARD_DRAW, LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_5CD_FL_MEDIUM(RING, PLAY_MONEY, FIVE_CARD_DRAW, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_5CD_FL_HIGH(RING, PLAY_MONEY, FIVE_CARD_DRAW, LIMIT, new UninitializedQueryMatcher(), HIGH),
	PM_5CD_PL_LOW(RING, PLAY_MONEY, FIVE_CARD_DRAW, POT_LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_5CD_PL_MEDIUM(RING, PLAY_MONEY, FIVE_CARD_DRAW, POT_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_5CD_PL_HIGH(RING, PLAY_MONEY, FIVE_CARD_DRAW, POT_LIMIT, new UninitializedQueryMatcher(), HIGH),
	
	PM_OMAHA_FL_LOW(RING, PLAY_MONEY, OMAHA_HI, LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_OMAHA_FL_MEDIUM(RING, PLAY_MONEY, OMAHA_HI, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_OMAHA_FL_HIGH(RING, PLAY_MONEY, OMAHA_HI, LIMIT, new UninitializedQueryMatcher(), HIGH),
	
	PM_OMAHA_PL_LOW(RING, PLAY_MONEY, OMAHA_HI, POT_LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_OMAHA_PL_MEDIUM(RING, PLAY_MONEY, OMAHA_HI, POT_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_OMAHA_PL_HIGH(RING, PLAY_MONEY, OMAHA_HI, POT_LIMIT, new UninitializedQueryMatcher(), HIGH),
	
	PM_OMAHA_HI_LO_FL_LOW(RING, PLAY_MONEY, OMAHA_HI_LO, LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_OMAHA_HI_LO_FL_MEDIUM(RING, PLAY_MONEY, OMAHA_HI_LO, LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_OMAHA_HI_LO_FL_HIGH(RING, PLAY_MONEY, OMAHA_HI_LO, LIMIT, new UninitializedQueryMatcher(), HIGH),
	PM_OMAHA_HI_LO_PL_LOW(RING, PLAY_MONEY, OMAHA_HI_LO, POT_LIMIT, new UninitializedQueryMatcher(), LOW),
	PM_OMAHA_HI_LO_PL_MEDIUM(RING, PLAY_MONEY, OMAHA_HI_LO, POT_LIMIT, new UninitializedQueryMatcher(), MEDIUM),
	PM_OMAHA_HI_LO_PL_HIGH(RING, PLAY_MONEY, OMAHA_HI_LO, POT_LIMIT, new UninitializedQueryMatcher(), HIGH),
	
	/**
	 * Quick-seat rules pair each small-bet node with an ExactSeatPredicate built from an integer.
	 * Within one settings tuple the small bet a query receives therefore depends on which of these
	 * predicates accepts its two integers.
	 */
	QS_RM_HOLDEM_NL_2(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(2), SMALL_BET_2),
	QS_RM_HOLDEM_NL_4(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(4), SMALL_BET_4),
	QS_RM_HOLDEM_NL_5(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(5), SMALL_BET_5),
	QS_RM_HOLDEM_NL_10(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(10), SMALL_BET_10),
	QS_RM_HOLDEM_NL_15(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(15), SMALL_BET_15),
	QS_RM_HOLDEM_NL_20(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(20), SMALL_BET_20),
	QS_RM_HOLDEM_NL_25(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(25), SMALL_BET_25),
	QS_RM_HOLDEM_NL_30(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(30), SMALL_BET_30),
	QS_RM_HOLDEM_NL_50(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(50), SMALL_BET_50),
	QS_RM_HOLDEM_NL_100(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(100), SMALL_BET_100),
	QS_RM_HOLDEM_NL_200(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(200), SMALL_BET_200),
	QS_RM_HOLDEM_NL_400(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(400), SMALL_BET_400),
	
	QS_RM_HOLDEM_PL_5(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(5), SMALL_BET_5),
	QS_RM_HOLDEM_PL_10(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(10), SMALL_BET_10),
	QS_RM_HOLDEM_PL_15(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(15), SMALL_BET_15),
	QS_RM_HOLDEM_PL_20(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(20), SMALL_BET_20),
	QS_RM_HOLDEM_PL_25(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(25), SMALL_BET_25),
	QS_RM_HOLDEM_PL_30(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(30), SMALL_BET_30),
	QS_RM_HOLDEM_PL_50(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(50), SMALL_BET_50),
	QS_RM_HOLDEM_PL_100(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(100), SMALL_BET_100),
	QS_RM_HOLDEM_PL_200(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(200), SMALL_BET_200),
	QS_RM_HOLDEM_PL_300(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(300), SMALL_BET_300),
	QS_RM_HOLDEM_PL_400(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(400), SMALL_BET_400),
	
	QS_RM_HOLDEM_FL_5(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(5), SMALL_BET_5),
	QS_RM_HOLDEM_FL_15(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(15), SMALL_BET_15),
	QS_RM_HOLDEM_FL_25(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(25), SMALL_BET_25),
	QS_RM_HOLDEM_FL_50(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(50), SMALL_BET_50),
	QS_RM_HOLDEM_FL_100(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(100), SMALL_BET_100),
	QS_RM_HOLDEM_FL_200(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(200), SMALL_BET_200),
	QS_RM_HOLDEM_FL_300(QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(300), SMALL_BET_300),
	
	/**
	 * Play-money quick-seat Hold'em rows follow the same pattern. Their constant names are only
	 * identifiers: matching and lookups use the arguments passed here.
	 */
	QS_PM_HOLDEM_NL_5(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(10), SMALL_BET_10),
	QS_PM_HOLDEM_NL_50(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(50), SMALL_BET_50),
	QS_PM_HOLDEM_NL_100(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(100), SMALL_BET_100),
	QS_PM_HOLDEM_NL_200(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(200), SMALL_BET_200),
	QS_PM_HOLDEM_NL_300(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(300), SMALL_BET_300),
	QS_PM_HOLDEM_NL_400(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(400), SMALL_BET_400),
	QS_PM_HOLDEM_NL_1000(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(1000), SMALL_BET_1000),
	QS_PM_HOLDEM_NL_2000(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, NO_LIMIT, new ExactSeatPredicate(2000), SMALL_BET_2000),
	
	QS_PM_HOLDEM_PL_10(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(10), SMALL_BET_10),
	QS_PM_HOLDEM_PL_50(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(50), SMALL_BET_50),
	QS_PM_HOLDEM_PL_100(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(100), SMALL_BET_100),
	QS_PM_HOLDEM_PL_200(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(200), SMALL_BET_200),
	QS_PM_HOLDEM_PL_300(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(300), SMALL_BET_300),
	QS_PM_HOLDEM_PL_400(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(400), SMALL_BET_400),
	QS_PM_HOLDEM_PL_1000(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(1000), SMALL_BET_1000),
	QS_PM_HOLDEM_PL_2000(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, POT_LIMIT, new ExactSeatPredicate(2000), SMALL_BET_2000),
	
	QS_PM_HOLDEM_PL_15(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(15), SMALL_BET_15),
	QS_PM_HOLDEM_FL_50(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(50), SMALL_BET_50),
	QS_PM_HOLDEM_FL_100(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(100), SMALL_BET_100),
	QS_PM_HOLDEM_FL_200(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(200), SMALL_BET_200),
	QS_PM_HOLDEM_FL_300(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(300), SMALL_BET_300),
	QS_PM_HOLDEM_FL_400(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(400), SMALL_BET_400),
	QS_PM_HOLDEM_FL_1000(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(1000), SMALL_BET_1000),
	QS_PM_HOLDEM_FL_2000(QUICK_SEAT, PLAY_MONEY, TEXAS_HOLDEM, LIMIT, new ExactSeatPredicate(2000), SMALL_BET_2000),
	
	/**
	 * Quick-seat Omaha hi rules cover pot-limit only; a real-money or play-money query with LIMIT
	 * and OMAHA_HI reaches no row in this block.
	 */
	QS_RM_OMAHA_HI_PL_5(QUICK_SEAT, REAL_MONEY, OMAHA_HI, POT_LIMIT, new ExactSeatPredicate(5), SMALL_BET_5),
	QS_RM_OMAHA_HI_PL_10(QUICK_SEAT, REAL_MONEY, OMAHA_HI, POT_LIMIT, new ExactSeatPredicate(10), SMALL_BET_10),
	QS_RM_OMAHA_HI_PL_30(QUICK_SEAT, REAL_MONEY, OMAHA_HI, POT_LIMIT, new ExactSeatPredicate(30), SMALL_BET_30),
	QS_RM_OMAHA_HI_PL_50(QUICK_SEAT, REAL_MONEY, OMAHA_HI, POT_LIMIT, new ExactSeatPredicate(50), SMALL_BET_50),
	QS_RM_OMAHA_HI_PL_100(QUICK_SEAT, REAL_MONEY, OMAHA_HI, POT_LIMIT, new ExactSeatPredicate(100), SMALL_BET_100),
	QS_RM_OMAHA_HI_PL_200(QUICK_SEAT, REAL_MONEY, OMAHA_HI, POT_LIMIT, new ExactSeatPredicate(200), SMALL_BET_200),
	
	QS_PM_OMAHA_HI_PL_10(QUICK_SEAT, PLAY_MONEY, OMAHA_HI, POT_LIMIT, new ExactSeatPredicate(10), SMALL_BET_10),
	QS_PM_OMAHA_HI_PL_100(QUICK_SEAT, PLAY_MONEY, OMAHA_HI, POT_LIMIT, new ExactSeatPredicate(100), SMALL_BET_100);

	/**
	 * Table type such as RING or QUICK_SEAT; the first setting that matches and filterByGame
	 * compare.
	 */
	private final QueryNodeData gameType;
	
	private final QueryNodeData moneyType;
	
	/**
	 * Game variant; compared by matches and by filterByGame through its third parameter.
	 */
	private final QueryNodeData variant;
	
	private final QueryNodeData limit;
	
	/**
	 * Small-bet node that findSmallBets reports for a matching query and that findByAttributes
	 * requires in its input.
	 */
	private QueryNodeData smallBet;
	
	/**
	 * Range test over two integers. It is not final because applyOverrides swaps it in place for a
	 * RangePredicate, and that change is shared by every caller.
	 */
	private RangeTest predicate;

	/**
	 * Holds the five setting nodes but not the range test, so findByAttributes ignores ranges and
	 * overrides. As a HashSet it relies on the equals and hashCode of QueryNodeData.
	 */
	private final Set attributes;
	
	/**
	 * Enum constants are built once at class load. Each one copies its settings into fields and
	 * then into the attribute set that hasAttributes checks.
	 */
	SmallBetRule(QueryNodeData gameType, QueryNodeData moneyType, QueryNodeData variant, QueryNodeData limit, RangeTest predicate, QueryNodeData smallBet)
	{
		this.gameType = gameType;
		this.moneyType = moneyType;
		this.variant = variant;
		this.limit = limit;
		this.predicate = predicate;
		this.smallBet = smallBet;
		// If two of the five nodes are equal, the set keeps fewer than five entries and
		// findByAttributes then needs fewer distinct values in its input.
		attributes = new HashSet();
		attributes.add(this.gameType);
		attributes.add(this.moneyType);
		attributes.add(this.variant);
		attributes.add(this.limit);
		attributes.add(this.smallBet);
	}
	
	/**
	 * Replaces the range test of every rule that appears as a key, using the key's IntegerPair as
	 * the lower and upper value of a new RangePredicate. Rules not in the map keep their current
	 * test. The change lasts for the life of the enum, so it should run before queries that must
	 * see it.
	 */
	public static void applyOverrides(Map overrides)
	{
		Iterator iterator = overrides.keySet().iterator();
		while (iterator.hasNext())
		{
			// Keys must be SmallBetRule constants and values IntegerPair instances, or the casts
			// throw ClassCastException. A key mapped to null makes the read of override.first
			// throw NullPointerException.
			SmallBetRule rule = (SmallBetRule) iterator.next();
			IntegerPair override = (IntegerPair) overrides.get(rule);
			// For example, an override pair with first 2 and second 6 gives a RangePredicate built
			// from 2 and 6. Unlike the constructor arguments, this test is shared with no other
			// rule.
			rule.predicate = new RangePredicate(override.first, override.second);
			// Logs the rule name and the new test's toString, which makes the override visible
			// next to later toString output.
			Logger2.getInstance().debug("QuerySmallbetPredicate", String.format("Override: %s, to %s.", rule.name(), rule.predicate));
		}
	}
	
	/**
	 * Tests the four settings with the rule's own equals first and consults the range test only
	 * when all four match. Because equals is called on the stored values, a null argument returns
	 * false under the equals contract instead of throwing.
	 */
	private boolean matches(QueryNodeData gameType, QueryNodeData moneyType, QueryNodeData variant, QueryNodeData limit, Integer minPlayers, Integer maxPlayers)
	{
		if (false == this.gameType.equals(gameType))
		{
			return false;
		}
		if (false == this.moneyType.equals(moneyType))
		{
			return false;
		}
		if (false == this.variant.equals(variant))
		{
			return false;
		}
		if (false == this.limit.equals(limit))
		{
			return false;
		}
		else if (false == this.predicate.matches(minPlayers, maxPlayers))
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Collects the small bet of each rule whose settings and range test accept the query, in
	 * declaration order. The list is never empty: with no match it holds only
	 * NO_MATCHING_SMALLBET.
	 */
	public static List findSmallBets(QueryNodeData gameType, QueryNodeData moneyType, QueryNodeData variant, QueryNodeData limit, Integer minPlayers, Integer maxPlayers)
	{
		// A new list is built per call, so callers may change the result without affecting the
		// rules.
		List smallBets = new LinkedList();
		
		SmallBetRule[] rules = SmallBetRule.values();
		for (int i = 0; i < rules.length; i++)
		{
			SmallBetRule rule = rules[i];
			// For example, QUICK_SEAT, REAL_MONEY, TEXAS_HOLDEM and NO_LIMIT pass the settings
			// checks for exactly twelve rules, from QS_RM_HOLDEM_NL_2 to QS_RM_HOLDEM_NL_400. Only
			// those whose ExactSeatPredicate accepts the two integers add a small bet.
			if (rule.matches(gameType, moneyType, variant, limit, minPlayers, maxPlayers))
			{
				// Several rules can match the same query, and equal small bets are added again
				// rather than merged.
				smallBets.add(rule.getSmallBet());
			}
		}
		// Callers can tell "no rule matched" from "some rule matched" only by this marker value,
		// since the list itself is never empty.
		if (true == smallBets.isEmpty())
		{
			smallBets.add(NO_MATCHING_SMALLBET);
		}
		return smallBets;
	}

	public QueryNodeData getSmallBet()
	{
		return smallBet;
	}
	
	/**
	 * Returns the first rule, in declaration order, whose five setting nodes all occur in the
	 * given array. The array may hold extra values in any order, and the range test plays no part.
	 * With no matching rule it returns null, and a null array throws NullPointerException in
	 * Arrays.asList.
	 */
	public static SmallBetRule findByAttributes(QueryNodeData[] attributes)
	{
		List attributeList = Arrays.asList(attributes);
		SmallBetRule[] values = values();
		for (int i = 0; i < values.length; i++)
		{
			SmallBetRule rule = values[i];
			// Because extra values are allowed, an array with both MICRO and LOW plus RING,
			// REAL_MONEY, TEXAS_HOLDEM and NO_LIMIT returns RM_TH_NL_MICRO, the earlier of the two
			// matching rules.
			if (true == rule.hasAttributes(attributeList))
			{
				return rule;
			}
		}
		return null;
	}

	/**
	 * Checks that the caller's collection contains each of this rule's nodes, using equals, and
	 * not the other way round.
	 */
	private boolean hasAttributes(Collection attributes)
	{
		return attributes.containsAll(this.attributes);
	}

	/**
	 * Returns the current range test, which is the override's RangePredicate once applyOverrides
	 * has replaced it.
	 */
	public RangeTest getPredicate()
	{
		return predicate;
	}
	
	/**
	 * Prints the constant name and its current range test, so overrides show up here too.
	 */
	@Override
	public String toString()
	{
		return String.format("%s, <%s>", this.name(), this.predicate);
	}

	/**
	 * Returns every rule whose table type, money type and variant equal the arguments, ignoring
	 * limit, stake and range test. The third argument is compared with the variant. For example,
	 * RING, REAL_MONEY and FIVE_CARD_DRAW return the fifteen rules from RM_5CD_PL_MICRO through
	 * RM_5CD_ANY_ANY in declaration order, and no match gives an empty list, not null.
	 */
	public static List<SmallBetRule> filterByGame(QueryNodeData gameType, QueryNodeData moneyType, QueryNodeData rule)
	{
		List rules = new LinkedList();
		SmallBetRule[] allRules = SmallBetRule.values();
		for (int i = 0; i < allRules.length; i++)
		{
			SmallBetRule currentRule = allRules[i];
			if (currentRule.gameType.equals(gameType) && currentRule.moneyType.equals(moneyType) && currentRule.variant.equals(rule))
			{
				rules.add(currentRule);
			}
		}
		return rules;
	}

	/**
	 * Limit node of this rule, one of the settings compared by matches and stored in the attribute
	 * set.
	 */
	public QueryNodeData getLimit()
	{
		return limit;
	}

}
