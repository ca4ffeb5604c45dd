/*
 * Names every attribute a lobby row or header can carry, for cash-game tables, seats and
 * tournaments, and pairs each with a label and an optional default value. Values are stored
 * against these constants through ValueMap, and getDefaultValue returns a key's default. Keys
 * built with only a label have no default, so getDefaultValue reaches its null check with null for
 * them. forSeat turns a seat position into one of the ten seat keys.
 */
package app.lobby3;

import app.client2.RegistrationState;
import app.client2.SeatInfo;
import app.i18n.Credits;
import app.i18n.CurrencyType;
import app.i18n.MonetaryType;
import common.Assert;
import game.rules.BettingType;
import game.rules.GameType;
import game.rules.LevelUpRuleType;
import time.Timestamp;
import tournament.model.TournamentStatus;

public enum LobbyKey {
    /**
     * These two keys and LOBBY_SUBSCRIPTION have no default value.
     */
    DUMMY_KEY1("dummy key1"),
    DUMMY_KEY2("dummy key2"),

    LOBBY_SUBSCRIPTION("lobby subscription"),

    /**
     * DONT_CARE constants are used instead of null, so these keys pass the check in
     * getDefaultValue.
     */
    MONETARY_TYPE("monetary type", MonetaryType.DONT_CARE),
    CURRENCY_TYPE("currency type", CurrencyType.DONT_CARE),

    // List values
    CASH_GAME_TABLE_NAME("table name", ""),
    /**
     * Amounts default to Long zero and counts to Integer zero; each default is a single object
     * created when the enum loads and returned to every caller.
     */
    CASH_GAME_SMALL_BLIND("small blind", new Long(0)),
    CASH_GAME_SMALL_BET("small bet", new Long(0)),
    CASH_GAME_BIG_BLIND("big blind",new Long(0)),
    CASH_GAME_SEATED_PLAYERS("seated players", new Integer(0)),
    CASH_GAME_MAX_SEATS("max seats", new Integer(0)),
    CASH_GAME_AVERAGE_POT("avrage pot", new Long(0)),
    CASH_GAME_FLOP_PERCENTAGE("flop percentage", new Integer(0)),
	CASH_GAME_HANDS_PER_HOUR("hands per hour", new Integer(0)),

    /**
     * Game and betting types default to their NULL constants rather than to null.
     */
    GAME_TYPE("game type", GameType.NULL),
    BETTING_TYPE("betting type", BettingType.NULL_BETTING_TYPE),

    // Cash GameTableHeading values
    CASH_GAME_PLAYER_STATUS_HEADER("cash game player status header", ""),
    /**
     * Header keys take only a label, so they have no default and LobbyHeaderFactory supplies their
     * values; CASH_GAME_PLAYER_STATUS_HEADER above is the one cash header with an empty-string
     * default.
     */
    CASH_GAME_HEADER_TABLE_NAME("header table name"),
    CASH_GAME_HEADER_GAME_LIMIT_INFO("header game limit info"),
    CASH_GAME_HEADER_STAKES("header blinds"),
    CASH_GAME_HEADER_SEATS_MAX("header seats max"),
    CASH_GAME_HEADER_AVERAGE_POT("header average pot"),
	CASH_GAME_HEADER_FLOP_PERCENTAGE("header flop percentage"),
	CASH_GAME_HEADER_FOURTH_STREET_PERCENTAGE("header 4th street percentage"),
    CASH_GAME_HEADER_HANDS_PER_HOUR("header hands hour"),

    /**
     * Ten seat keys for positions 0 to 9, each defaulting to SeatInfo.NONE; forSeat maps a
     * position to them.
     */
    CASH_GAME_SEAT0("Cash Games Seat0", SeatInfo.NONE),
    CASH_GAME_SEAT1("Cash Games Seat1", SeatInfo.NONE),
    CASH_GAME_SEAT2("Cash Games Seat2", SeatInfo.NONE),
    CASH_GAME_SEAT3("Cash Games Seat3", SeatInfo.NONE),
    CASH_GAME_SEAT4("Cash Games Seat4", SeatInfo.NONE),
    CASH_GAME_SEAT5("Cash Games Seat5", SeatInfo.NONE),
    CASH_GAME_SEAT6("Cash Games Seat6", SeatInfo.NONE),
    CASH_GAME_SEAT7("Cash Games Seat7", SeatInfo.NONE),
    CASH_GAME_SEAT8("Cash Games Seat8", SeatInfo.NONE),
    CASH_GAME_SEAT9("Cash Games Seat9", SeatInfo.NONE),

    /**
     * Defaults to -1, outside the 0 to 9 range that forSeat accepts.
     */
    CASH_GAMES_DEALER_BUTTON("Cash Games Dealer Button Position", new Integer(-1)),
    CASH_GAMES_TABLE_REFERENCE("Table reference", ""),

    // TOURNAMENT TABLE LIST VALUES
    TOURNAMENT_NAME("tour name", ""),
    STARTUP_TYPE("startup type", new Integer(0)),
    TOURNAMENT_ENROLLED("tour enrolled", new Integer(0)),
    TOURNAMENT_REFERENCE("tour reference", ""),
    TOURNAMENT_STATUS("tour status", TournamentStatus.UNAVAILABLE),
	TOURNAMENT_BUY_IN("tour buy in", new Long(0)),
	TOURNAMENT_STARTING_STACK("tour starting stack", Credits.ZERO),
	TOURNAMENT_FEE("tour fee", new Long(0)),
	TOURNAMENT_PRIZE_POOL("tour prize pool", new Long(0)),
	TOURNAMENT_PRIZE_POOL_ADDED("tour added prize pool", new Long(0)),
	TOURNAMENT_PRIZE_POOL_GUARANTEED("tour guaranteed prize pool", new Long(0)),
    /**
     * Time keys default to a Timestamp built from 0L.
     */
    TOURNAMENT_START_TIME("tour start time", new Timestamp(0L)),
    TOURNAMENT_USER_REGISTRATION_STATUS("tour user registration status", RegistrationState.UNREGISTERED),

    TOURNAMENT_TICKET("tour ticket", new Boolean(false)),
	TOURNAMENT_TICKET_TYPE("tour ticket type", new Integer(0)),
	TOURNAMENT_ABOUT("tour about", ""),
    TOURNAMENT_TOP_POSITIONS_PAID("tour top positions paid", new Integer(0)),
    /**
     * Has no default, unlike the other tournament flags, which default to a Boolean.
     */
    TOURNAMENT_ONLY_TICKET_REGISTRATION("tour only ticket registration"),

    TOURNAMENT_LEVEL_UP_RULE_TYPE("tour level up rule type", LevelUpRuleType.none),
    TOURNAMENT_LEVEL_UP_LENGTH("tour level up length", new Integer(0)),
    TOURNAMENT_LEVEL_UP_HANDS("tour level up hands", new Integer(0)),

    TOURNAMENT_OPEN_REGISTRATION_TIME("tour open registration time", new Timestamp(0L)),
    TOURNAMENT_PASSWORD_PROTECTED("tour password protected", new Boolean(false)),
    TOURNAMENT_UNREGISTRATION_ALLOWED("tour unregistration allowed", new Boolean(true)),

    TOURNAMENT_CLOSE_REGISTRATION_TIME("tour close registration time", new Timestamp(0L)),

	// TOURNAMENT HEADER VALUES
	TOURNAMENT_NAME_HEADER("tour name header"),
	TOURNAMENT_ENROLLED_HEADER("tour enrolled header"),
	TOURNAMENT_STATUS_HEADER("tour status header"),
	TOURNAMENT_BUY_IN_HEADER("tour buy in header"),
	TOURNAMENT_START_TIME_HEADER("tour start time header"),
	/**
	 * Defaults to a single space, matching what LobbyHeaderFactory stores for it.
	 */
	TOURNAMENT_USER_REGISTRATION_STATUS_HEADER("tour user registration status header", " "),

	WAITING_LIST_ID("sng waitin list id", new Long(0)),
	/**
	 * Header key without a default, so its value comes from LobbyHeaderFactory.
	 */
	TOURNAMENT_REG_SEATS_HEADER("tour reg seats header"),

	/**
	 * The rebuy fee has no default, while the other rebuy and add-on amounts default to Long zero.
	 */
	TOURNAMENT_REBUY_FEE("rebuyFee"),
	TOURNAMENT_REBUY_CHIPSTACK("rebuyToChipStack", new Long(0)),
	TOURNAMENT_REBUY_QUOTA("rebuyQuota", new Integer(0)),
	TOURNAMENT_REBUY_LENGTH("rebuyPeriodLength", new Long(0)),
	TOURNAMENT_AMOUNT_ADDED_TO_PRIZEPOOL("rebuyAmountToPrizePool", new Long(0)),
	TOURNAMENT_CHIPSTACK_LIMIT_FOR_SPENATEOUS("rebuyChipstackLimitForSpontaeous", new Long(0)),

	TOURNAMENT_ADDON_FEE("addonFee", new Long(0)),
	TOURNAMENT_ADDON_NUMBER_OF_CHIPS("addonNumberOfChips", new Long(0)),
	TOURNAMENT_ADDON_PERIOD_LENGTH("addonPeriodLength", new Long(0)),
	TOURNAMENT_ADDON_PERIOD_START("addonPeriodStart", new Long(0)),
	TOURNAMENT_ADDON_AMOUNT_ADDED_TO_PRIZEPOOL("addonAmountToPrizePool", new Long(0)),

	/**
	 * Ten generic flags, each defaulting to false.
	 */
	TOURNAMENT_GENERIC_0("generic 0", new Boolean(false)),
	TOURNAMENT_GENERIC_1("generic 1", new Boolean(false)),
	TOURNAMENT_GENERIC_2("generic 2", new Boolean(false)),
	TOURNAMENT_GENERIC_3("generic 3", new Boolean(false)),
	TOURNAMENT_GENERIC_4("generic 4", new Boolean(false)),
	TOURNAMENT_GENERIC_5("generic 5", new Boolean(false)),
	TOURNAMENT_GENERIC_6("generic 6", new Boolean(false)),
	TOURNAMENT_GENERIC_7("generic 7", new Boolean(false)),
	TOURNAMENT_GENERIC_8("generic 8", new Boolean(false)),
	TOURNAMENT_GENERIC_9("generic 9", new Boolean(false)),

	OPERATOR_GROUP("operatorGroup", "");

	/**
	 * In the code here the label is read only in getDefaultValue's message, where it names the
	 * failing key.
	 */
	private String label;
	/**
	 * Stays null for keys made with the one-argument constructor.
	 */
	private Object defaultValue;

	private LobbyKey(String label) {
		this.label = label;
	}

	private LobbyKey(String label, Object defaultValue) {
		this.label = label;
		this.defaultValue = defaultValue;
	}

    public Object getDefaultValue() {
    	// The message carries the label, for example "Default value null for key: header blinds"
    	// for CASH_GAME_HEADER_STAKES.
    	Assert.notNull(defaultValue, "Default value null for key: " + label);
		return defaultValue;
	}

    /**
     * Example: forSeat(3) returns CASH_GAME_SEAT3. Adding an eleventh seat needs both a new
     * constant and a new case.
     */
    public static LobbyKey forSeat(int position) {
        LobbyKey key;
        switch (position) {
            case 0:
                key = CASH_GAME_SEAT0;
                break;
            case 1:
                key = CASH_GAME_SEAT1;
                break;
            case 2:
                key = CASH_GAME_SEAT2;
                break;
            case 3:
                key = CASH_GAME_SEAT3;
                break;
            case 4:
                key = CASH_GAME_SEAT4;
                break;
            case 5:
                key = CASH_GAME_SEAT5;
                break;
            case 6:
                key = CASH_GAME_SEAT6;
                break;
            case 7:
                key = CASH_GAME_SEAT7;
                break;
            case 8:
                key = CASH_GAME_SEAT8;
                break;
            case 9:
                key = CASH_GAME_SEAT9;
                break;
           // Any position below 0 or above 9 is rejected.
           default:
               throw new IllegalArgumentException("No such seat");
        }
        return key;
    }
}
