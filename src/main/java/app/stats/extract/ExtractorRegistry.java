/*
 * Maps protocol codes, held as NodeKey values, to LobbyPropertyFactory extractors and hands them
 * out by code. The constructor is private, so instances come only from the static builders. Each
 * builder fills a fresh HashMap with one extractor per code and wraps it, and the shown code never
 * changes the map after that. A caller either fetches one extractor with getExtractor, or walks
 * iterateKeys and fetches each in turn, then calls createProperty on it. The shown extractors read
 * the registry property stored under their code and write a value into a ValueMap under a
 * LobbyKey.
 */
package app.stats.extract;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.codes.StatusCodes;
import app.lobby3.LobbyKey;
import app.property.NodeKey;
import app.records.SeatIndex;
import messages5.MessageCodes;

public class ExtractorRegistry {
    /**
     * Raw Map whose keys are the codes and whose values are LobbyPropertyFactory instances.
     * Because it is raw, reads need a cast, as in getExtractor. As a HashMap it has no defined key
     * order.
     */
    private Map extractors;

    /**
     * Keeps the caller's map as is, without copying it. Each builder must therefore finish filling
     * its map before this runs, because no method adds entries later.
     */
    private ExtractorRegistry(Map extractors) {
        this.extractors = extractors;
    }

    /**
     * The containsKey check turns a missing code into an IllegalArgumentException instead of a
     * null return, so callers either get an extractor or fail at once. Lookup matches keys through
     * their equals and hashCode, as HashMap does.
     */
    public LobbyPropertyFactory getExtractor(NodeKey key) {
        if (!extractors.containsKey(key)) {
            throw new IllegalArgumentException("No such property extractor.");
        }
        return (LobbyPropertyFactory)extractors.get(key);
    }

    /**
     * Iterates the map's live key set, in HashMap order, which callers must not rely on. Calling
     * remove through this iterator deletes the entry from the registry.
     */
    public Iterator iterateKeys() { return extractors.keySet().iterator(); }

    /**
     * Builds the cash-game table registry from StatusCodes keys: 11 general status entries, 10
     * seat entries and 3 others, 24 puts in all. A later put with an equal key replaces the
     * earlier one, so each code should appear once.
     */
    public static ExtractorRegistry forMilaNia() {
        Map map = new HashMap();
        // general table status
        map.put(StatusCodes.CODE_1011, new StringExtractor(StatusCodes.CODE_1011, LobbyKey.CASH_GAME_TABLE_NAME));
        map.put(StatusCodes.CODE_1001, new RingGameMoneyPropertyFactory(StatusCodes.CODE_1001, LobbyKey.MONETARY_TYPE));
        map.put(StatusCodes.CODE_1002, new MonetaryPropertyFactory(StatusCodes.CODE_1002, LobbyKey.CURRENCY_TYPE));
        // BlindsPropertyFactory takes only the code and no LobbyKey, so which lobby keys it fills
        // is decided inside that class.
        map.put(StatusCodes.CODE_2005, new BlindsPropertyFactory(StatusCodes.CODE_2005));
        map.put(StatusCodes.CODE_2001, new IntegerPropertyFactory(StatusCodes.CODE_2001, LobbyKey.CASH_GAME_SEATED_PLAYERS));
        map.put(StatusCodes.CODE_1006, new IntegerPropertyFactory(StatusCodes.CODE_1006, LobbyKey.CASH_GAME_MAX_SEATS));
        map.put(StatusCodes.CODE_2002, new BigBlindPropertyFactory(StatusCodes.CODE_2002, LobbyKey.CASH_GAME_AVERAGE_POT));
        map.put(StatusCodes.CODE_2003, new IntegerPropertyFactory(StatusCodes.CODE_2003, LobbyKey.CASH_GAME_FLOP_PERCENTAGE));
        map.put(StatusCodes.CODE_2004, new IntegerPropertyFactory(StatusCodes.CODE_2004, LobbyKey.CASH_GAME_HANDS_PER_HOUR));
        // A ListExtractor turns the property's name into a GameType rather than storing the raw
        // string.
        map.put(StatusCodes.CODE_1003, new ListExtractor(StatusCodes.CODE_1003, LobbyKey.GAME_TYPE));
        map.put(StatusCodes.CODE_1004, new RulesPropertyFactory(StatusCodes.CODE_1004, LobbyKey.BETTING_TYPE));
        // player info
        map.put(StatusCodes.CODE_3001, new TournamentPropertyFactory(StatusCodes.CODE_3001,LobbyKey.CASH_GAME_SEAT0, SeatIndex.ofIndex(0)));
        map.put(StatusCodes.CODE_3002, new TournamentPropertyFactory(StatusCodes.CODE_3002,LobbyKey.CASH_GAME_SEAT1, SeatIndex.ofIndex(1)));
        map.put(StatusCodes.CODE_3003, new TournamentPropertyFactory(StatusCodes.CODE_3003,LobbyKey.CASH_GAME_SEAT2, SeatIndex.ofIndex(2)));
        map.put(StatusCodes.CODE_3004, new TournamentPropertyFactory(StatusCodes.CODE_3004,LobbyKey.CASH_GAME_SEAT3, SeatIndex.ofIndex(3)));
        map.put(StatusCodes.CODE_3005, new TournamentPropertyFactory(StatusCodes.CODE_3005,LobbyKey.CASH_GAME_SEAT4, SeatIndex.ofIndex(4)));
        map.put(StatusCodes.CODE_3006, new TournamentPropertyFactory(StatusCodes.CODE_3006,LobbyKey.CASH_GAME_SEAT5, SeatIndex.ofIndex(5)));
        map.put(StatusCodes.CODE_3007, new TournamentPropertyFactory(StatusCodes.CODE_3007,LobbyKey.CASH_GAME_SEAT6, SeatIndex.ofIndex(6)));
        map.put(StatusCodes.CODE_3008, new TournamentPropertyFactory(StatusCodes.CODE_3008,LobbyKey.CASH_GAME_SEAT7, SeatIndex.ofIndex(7)));
        map.put(StatusCodes.CODE_3009, new TournamentPropertyFactory(StatusCodes.CODE_3009,LobbyKey.CASH_GAME_SEAT8, SeatIndex.ofIndex(8)));
        map.put(StatusCodes.CODE_3010, new TournamentPropertyFactory(StatusCodes.CODE_3010,LobbyKey.CASH_GAME_SEAT9, SeatIndex.ofIndex(9)));
        // Misc
        map.put(StatusCodes.CODE_1014, new StringExtractor(StatusCodes.CODE_1014, LobbyKey.OPERATOR_GROUP));
        map.put(StatusCodes.CODE_3015, new IntegerPropertyFactory(StatusCodes.CODE_3015, LobbyKey.CASH_GAMES_DEALER_BUTTON));
        map.put(StatusCodes.CODE_3017, new StringExtractor(StatusCodes.CODE_3017,LobbyKey.CASH_GAMES_TABLE_REFERENCE));
        return new ExtractorRegistry(map);
    }

    /**
     * Builds the tournament registry from messages5.MessageCodes keys. It makes 39 named puts,
     * then adds the ten generic boolean entries through addGenericExtractors before wrapping the
     * map.
     */
    public static ExtractorRegistry forTournaments() {
        Map map = new HashMap();
        map.put(MessageCodes.messageCode6000,new StringExtractor(MessageCodes.messageCode6000, LobbyKey.TOURNAMENT_NAME));
        // StartupTypePropertyFactory takes no arguments, so its code and lobby key are fixed
        // inside that class and are not visible here.
        map.put(MessageCodes.messageCode6020,new StartupTypePropertyFactory());
        // The monetary and currency entries use the same factory classes and lobby keys as the
        // cash-game registry, only under tournament codes.
        map.put( MessageCodes.messageCode6010,new RingGameMoneyPropertyFactory(MessageCodes.messageCode6010, LobbyKey.MONETARY_TYPE));
        map.put( MessageCodes.messageCode6011,new MonetaryPropertyFactory(MessageCodes.messageCode6011, LobbyKey.CURRENCY_TYPE));
        map.put( MessageCodes.messageCode6008,new IntegerPropertyFactory(MessageCodes.messageCode6008, LobbyKey.TOURNAMENT_ENROLLED));
        map.put( MessageCodes.messageCode5001,new StringExtractor(MessageCodes.messageCode5001, LobbyKey.TOURNAMENT_REFERENCE));
        map.put( MessageCodes.messageCode6009,new TextPropertyFactory(MessageCodes.messageCode6009, LobbyKey.TOURNAMENT_STATUS));
        map.put( MessageCodes.messageCode6007,new BigBlindPropertyFactory(MessageCodes.messageCode6007, LobbyKey.TOURNAMENT_BUY_IN));
        map.put( MessageCodes.messageCode6005,new ChipsPropertyFactory(MessageCodes.messageCode6005, LobbyKey.GAME_TYPE));
        map.put( MessageCodes.messageCode6006,new ChipsRulesPropertyFactory(MessageCodes.messageCode6006, LobbyKey.BETTING_TYPE));
        map.put( MessageCodes.messageCode6002,new MoneyValuePropertyFactory(MessageCodes.messageCode6002, LobbyKey.TOURNAMENT_START_TIME));
        map.put( MessageCodes.messageCode6022,new IntegerPropertyFactory(MessageCodes.messageCode6022, LobbyKey.TOURNAMENT_TICKET_TYPE));
        map.put( MessageCodes.messageCode6013,new IntegerPropertyFactory(MessageCodes.messageCode6013, LobbyKey.CASH_GAME_MAX_SEATS));
        map.put( MessageCodes.messageCode6021,new BigBlindPropertyFactory(MessageCodes.messageCode6021, LobbyKey.TOURNAMENT_FEE));
        map.put( MessageCodes.messageCode6012,new BigBlindPropertyFactory(MessageCodes.messageCode6012, LobbyKey.TOURNAMENT_PRIZE_POOL));
        map.put( MessageCodes.messageCode6024,new BigBlindPropertyFactory(MessageCodes.messageCode6024, LobbyKey.TOURNAMENT_PRIZE_POOL_ADDED));
        map.put( MessageCodes.messageCode6025,new BigBlindPropertyFactory(MessageCodes.messageCode6025, LobbyKey.TOURNAMENT_PRIZE_POOL_GUARANTEED));
        map.put( MessageCodes.messageCode6014,new CurrencyAmountPropertyFactory(MessageCodes.messageCode6014, LobbyKey.TOURNAMENT_STARTING_STACK));
        map.put( MessageCodes.messageCode6001,new StringExtractor(MessageCodes.messageCode6001, LobbyKey.TOURNAMENT_ABOUT));
        map.put( MessageCodes.messageCode6019,new IntegerPropertyFactory(MessageCodes.messageCode6019, LobbyKey.TOURNAMENT_TOP_POSITIONS_PAID));
        // BooleanPropertyFactory is used here for flag-like lobby keys, the same factory the
        // generic entries below use.
        map.put( MessageCodes.messageCode6023,new BooleanPropertyFactory(MessageCodes.messageCode6023, LobbyKey.TOURNAMENT_ONLY_TICKET_REGISTRATION));
        map.put( MessageCodes.messageCode6015,new TimeLimitPropertyFactory(MessageCodes.messageCode6015, LobbyKey.TOURNAMENT_LEVEL_UP_RULE_TYPE));
        map.put( MessageCodes.messageCode6016,new IntegerPropertyFactory(MessageCodes.messageCode6016, LobbyKey.TOURNAMENT_LEVEL_UP_LENGTH));
        map.put( MessageCodes.messageCode6017,new IntegerPropertyFactory(MessageCodes.messageCode6017, LobbyKey.TOURNAMENT_LEVEL_UP_HANDS));
        map.put( MessageCodes.messageCode6003,new MoneyValuePropertyFactory(MessageCodes.messageCode6003, LobbyKey.TOURNAMENT_OPEN_REGISTRATION_TIME));
        map.put( MessageCodes.messageCode6004,new MoneyValuePropertyFactory(MessageCodes.messageCode6004, LobbyKey.TOURNAMENT_CLOSE_REGISTRATION_TIME));
        map.put( MessageCodes.messageCode6052,new BooleanPropertyFactory(MessageCodes.messageCode6052, LobbyKey.TOURNAMENT_UNREGISTRATION_ALLOWED));
        map.put( MessageCodes.messageCode6051,new BooleanPropertyFactory(MessageCodes.messageCode6051, LobbyKey.TOURNAMENT_PASSWORD_PROTECTED));
        // The rebuy and addon values from here to the end of the list use LongPropertyFactory,
        // except the rebuy quota, which uses IntegerPropertyFactory.
        map.put( MessageCodes.messageCode6033,new LongPropertyFactory(MessageCodes.messageCode6033, LobbyKey.TOURNAMENT_REBUY_FEE));
        map.put( MessageCodes.messageCode6035,new LongPropertyFactory(MessageCodes.messageCode6035, LobbyKey.TOURNAMENT_REBUY_CHIPSTACK));
        map.put( MessageCodes.messageCode6036,new IntegerPropertyFactory(MessageCodes.messageCode6036, LobbyKey.TOURNAMENT_REBUY_QUOTA));
        map.put( MessageCodes.messageCode6038,new LongPropertyFactory(MessageCodes.messageCode6038, LobbyKey.TOURNAMENT_REBUY_LENGTH));
        map.put( MessageCodes.messageCode6034,new LongPropertyFactory(MessageCodes.messageCode6034, LobbyKey.TOURNAMENT_AMOUNT_ADDED_TO_PRIZEPOOL));
        map.put( MessageCodes.messageCode6037,new LongPropertyFactory(MessageCodes.messageCode6037, LobbyKey.TOURNAMENT_CHIPSTACK_LIMIT_FOR_SPENATEOUS));
        map.put( MessageCodes.messageCode6027,new LongPropertyFactory(MessageCodes.messageCode6027, LobbyKey.TOURNAMENT_ADDON_FEE));
        map.put( MessageCodes.messageCode6029,new LongPropertyFactory(MessageCodes.messageCode6029, LobbyKey.TOURNAMENT_ADDON_NUMBER_OF_CHIPS));
        map.put( MessageCodes.messageCode6031,new LongPropertyFactory(MessageCodes.messageCode6031, LobbyKey.TOURNAMENT_ADDON_PERIOD_LENGTH));
        map.put( MessageCodes.messageCode6030,new LongPropertyFactory(MessageCodes.messageCode6030, LobbyKey.TOURNAMENT_ADDON_PERIOD_START));
        map.put( MessageCodes.messageCode6028,new LongPropertyFactory(MessageCodes.messageCode6028, LobbyKey.TOURNAMENT_ADDON_AMOUNT_ADDED_TO_PRIZEPOOL));
        // Must run before the constructor call, because the registry offers no way to add entries
        // afterwards.
        addGenericExtractors(map);
        return new ExtractorRegistry(map);
    }

    /**
     * Pairs two parallel ten-element lists by position and registers a BooleanPropertyFactory for
     * each pair. For example, messageCode6043 is the fourth node key, so it gets
     * TOURNAMENT_GENERIC_3. If nodeKeys ever grew longer than lobbyKeys, lobbyKeys.get would throw
     * IndexOutOfBoundsException, and any extra lobby keys would be silently unused.
     */
    private static void addGenericExtractors(Map map) {
        List nodeKeys = Arrays.asList(
                MessageCodes.messageCode6040,
                MessageCodes.messageCode6041,
                MessageCodes.messageCode6042,
                MessageCodes.messageCode6043,
                MessageCodes.messageCode6044,
                MessageCodes.messageCode6045,
                MessageCodes.messageCode6046,
                MessageCodes.messageCode6047,
                MessageCodes.messageCode6048,
                MessageCodes.messageCode6049);
        List lobbyKeys = Arrays.asList(
                LobbyKey.TOURNAMENT_GENERIC_0,
                LobbyKey.TOURNAMENT_GENERIC_1,
                LobbyKey.TOURNAMENT_GENERIC_2,
                LobbyKey.TOURNAMENT_GENERIC_3,
                LobbyKey.TOURNAMENT_GENERIC_4,
                LobbyKey.TOURNAMENT_GENERIC_5,
                LobbyKey.TOURNAMENT_GENERIC_6,
                LobbyKey.TOURNAMENT_GENERIC_7,
                LobbyKey.TOURNAMENT_GENERIC_8,
                LobbyKey.TOURNAMENT_GENERIC_9);
        // each generic node key is paired with the lobby key at the same position
        int index = 0;
        // Walks nodeKeys in list order, which matches the order of lobbyKeys, so the running index
        // stays aligned with the current key.
        for (Iterator i = nodeKeys.iterator(); i.hasNext();) {
            NodeKey key = (NodeKey)i.next();
            // The post-increment reads the current index, then advances it. On the first pass it
            // fetches position 0 and leaves index at 1.
            map.put(key, new BooleanPropertyFactory(key, (LobbyKey)lobbyKeys.get(index++)));
        }
    }

    /**
     * Builds the lobby tournament registry: 27 named entries followed by ten numbered boolean
     * entries. Every code here comes from protocol.codes.MessageCodes and is written fully
     * qualified. This is needed because the imported messages5.MessageCodes has the same simple
     * name, so a bare MessageCodes would resolve to the wrong class.
     */
    public static ExtractorRegistry forLobbyTournaments() {
        Map map = new HashMap();

        // General information
        map.put( protocol.codes.MessageCodes.messageCode1000,new StringExtractor(protocol.codes.MessageCodes.messageCode1000, LobbyKey.TOURNAMENT_NAME));
        map.put( protocol.codes.MessageCodes.messageCode1021,new StringExtractor(protocol.codes.MessageCodes.messageCode1021, LobbyKey.TOURNAMENT_ABOUT));
        map.put( protocol.codes.MessageCodes.messageCode1010,new RingGameMoneyPropertyFactory(protocol.codes.MessageCodes.messageCode1010, LobbyKey.MONETARY_TYPE));
        map.put( protocol.codes.MessageCodes.messageCode1011,new MonetaryPropertyFactory(protocol.codes.MessageCodes.messageCode1011, LobbyKey.CURRENCY_TYPE));
        map.put( protocol.codes.MessageCodes.messageCode1004,new IntegerPropertyFactory(protocol.codes.MessageCodes.messageCode1004, LobbyKey.TOURNAMENT_ENROLLED));
        map.put( protocol.codes.MessageCodes.messageCode1003,new BigBlindPropertyFactory(protocol.codes.MessageCodes.messageCode1003, LobbyKey.TOURNAMENT_BUY_IN));
        map.put( protocol.codes.MessageCodes.messageCode1001,new ChipsPropertyFactory(protocol.codes.MessageCodes.messageCode1001, LobbyKey.GAME_TYPE));
        map.put( protocol.codes.MessageCodes.messageCode1002,new ChipsRulesPropertyFactory(protocol.codes.MessageCodes.messageCode1002, LobbyKey.BETTING_TYPE));
        // Here TOURNAMENT_STATUS is filled by CurrencyPropertyFactory, whereas forTournaments uses
        // TextPropertyFactory for the same lobby key. Output for this key can therefore differ
        // between the two registries.
        map.put( protocol.codes.MessageCodes.messageCode1005,new CurrencyPropertyFactory(protocol.codes.MessageCodes.messageCode1005, LobbyKey.TOURNAMENT_STATUS));
        // Of the three builders, only this one maps a code to WAITING_LIST_ID.
        map.put( protocol.codes.MessageCodes.messageCode1007,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1007, LobbyKey.WAITING_LIST_ID));
        map.put( protocol.codes.MessageCodes.messageCode1013,new IntegerPropertyFactory(protocol.codes.MessageCodes.messageCode1013, LobbyKey.TOURNAMENT_TICKET_TYPE));
        map.put( protocol.codes.MessageCodes.messageCode1009,new IntegerPropertyFactory(protocol.codes.MessageCodes.messageCode1009, LobbyKey.CASH_GAME_MAX_SEATS));
        map.put( protocol.codes.MessageCodes.messageCode1012,new BigBlindPropertyFactory(protocol.codes.MessageCodes.messageCode1012, LobbyKey.TOURNAMENT_FEE));
        map.put( protocol.codes.MessageCodes.messageCode1016,new BigBlindPropertyFactory(protocol.codes.MessageCodes.messageCode1016, LobbyKey.TOURNAMENT_PRIZE_POOL));
        map.put( protocol.codes.MessageCodes.messageCode1015,new CurrencyAmountPropertyFactory(protocol.codes.MessageCodes.messageCode1015, LobbyKey.TOURNAMENT_STARTING_STACK));
        map.put( protocol.codes.MessageCodes.messageCode1020,new IntegerPropertyFactory(protocol.codes.MessageCodes.messageCode1020, LobbyKey.TOURNAMENT_TOP_POSITIONS_PAID));
        map.put( protocol.codes.MessageCodes.messageCode1014,new BooleanPropertyFactory(protocol.codes.MessageCodes.messageCode1014, LobbyKey.TOURNAMENT_ONLY_TICKET_REGISTRATION));
        map.put( protocol.codes.MessageCodes.messageCode1017,new TimeLimitPropertyFactory(protocol.codes.MessageCodes.messageCode1017, LobbyKey.TOURNAMENT_LEVEL_UP_RULE_TYPE));
        map.put( protocol.codes.MessageCodes.messageCode1018,new IntegerPropertyFactory(protocol.codes.MessageCodes.messageCode1018, LobbyKey.TOURNAMENT_LEVEL_UP_LENGTH));
        map.put( protocol.codes.MessageCodes.messageCode1019,new IntegerPropertyFactory(protocol.codes.MessageCodes.messageCode1019, LobbyKey.TOURNAMENT_LEVEL_UP_HANDS));

        // Additional tournament properties
        map.put( protocol.codes.MessageCodes.messageCode1051,new BooleanPropertyFactory(protocol.codes.MessageCodes.messageCode1051, LobbyKey.TOURNAMENT_PASSWORD_PROTECTED));

        // rebuys, rebuy fee, addon  rebuy number of chips, addon fee, addon number of chips
        map.put( protocol.codes.MessageCodes.messageCode1031,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1031, LobbyKey.TOURNAMENT_REBUY_FEE));
        map.put( protocol.codes.MessageCodes.messageCode1033,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1033, LobbyKey.TOURNAMENT_REBUY_CHIPSTACK));
        map.put( protocol.codes.MessageCodes.messageCode1034,new IntegerPropertyFactory(protocol.codes.MessageCodes.messageCode1034, LobbyKey.TOURNAMENT_REBUY_QUOTA));
        map.put( protocol.codes.MessageCodes.messageCode1036,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1036, LobbyKey.TOURNAMENT_REBUY_LENGTH));
        map.put( protocol.codes.MessageCodes.messageCode1032,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1032, LobbyKey.TOURNAMENT_AMOUNT_ADDED_TO_PRIZEPOOL));
        map.put( protocol.codes.MessageCodes.messageCode1035,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1035, LobbyKey.TOURNAMENT_CHIPSTACK_LIMIT_FOR_SPENATEOUS));
        map.put( protocol.codes.MessageCodes.messageCode1025,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1025, LobbyKey.TOURNAMENT_ADDON_FEE));
        map.put( protocol.codes.MessageCodes.messageCode1027,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1027, LobbyKey.TOURNAMENT_ADDON_NUMBER_OF_CHIPS));
        map.put( protocol.codes.MessageCodes.messageCode1029,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1029, LobbyKey.TOURNAMENT_ADDON_PERIOD_LENGTH));
        map.put( protocol.codes.MessageCodes.messageCode1028,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1028, LobbyKey.TOURNAMENT_ADDON_PERIOD_START));
        map.put( protocol.codes.MessageCodes.messageCode1026,new LongPropertyFactory(protocol.codes.MessageCodes.messageCode1026, LobbyKey.TOURNAMENT_ADDON_AMOUNT_ADDED_TO_PRIZEPOOL));
        // Adds the ten numbered entries last, so the map is complete when it is wrapped.
        addNumberedExtractors(map);
        return new ExtractorRegistry(map);
    }

    /**
     * Does the same positional pairing as addGenericExtractors, but over protocol.codes keys. It
     * writes the same TOURNAMENT_GENERIC_0 to 9 lobby keys, so both tournament registries fill the
     * same generic slots. For example, messageCode1040 goes to TOURNAMENT_GENERIC_0 and
     * messageCode1049 to TOURNAMENT_GENERIC_9.
     */
    private static void addNumberedExtractors(Map map) {
        List nodeKeys = Arrays.asList(
                protocol.codes.MessageCodes.messageCode1040,
                protocol.codes.MessageCodes.messageCode1041,
                protocol.codes.MessageCodes.messageCode1042,
                protocol.codes.MessageCodes.messageCode1043,
                protocol.codes.MessageCodes.messageCode1044,
                protocol.codes.MessageCodes.messageCode1045,
                protocol.codes.MessageCodes.messageCode1046,
                protocol.codes.MessageCodes.messageCode1047,
                protocol.codes.MessageCodes.messageCode1048,
                protocol.codes.MessageCodes.messageCode1049);
        List lobbyKeys = Arrays.asList(
                LobbyKey.TOURNAMENT_GENERIC_0,
                LobbyKey.TOURNAMENT_GENERIC_1,
                LobbyKey.TOURNAMENT_GENERIC_2,
                LobbyKey.TOURNAMENT_GENERIC_3,
                LobbyKey.TOURNAMENT_GENERIC_4,
                LobbyKey.TOURNAMENT_GENERIC_5,
                LobbyKey.TOURNAMENT_GENERIC_6,
                LobbyKey.TOURNAMENT_GENERIC_7,
                LobbyKey.TOURNAMENT_GENERIC_8,
                LobbyKey.TOURNAMENT_GENERIC_9);
        // each numbered node key is paired with the lobby key at the same position
        int index = 0;
        // Iterates in list order so that the index below matches the current node key's position.
        for (Iterator i = nodeKeys.iterator(); i.hasNext();) {
            NodeKey key = (NodeKey)i.next();
            // Reads the lobby key at the current index, then increments it. After the tenth pass,
            // index is 10 and the loop ends because nodeKeys is exhausted.
            map.put(key, new BooleanPropertyFactory(key, (LobbyKey)lobbyKeys.get(index++)));
        }
    }

    /**
     * Gives a registry with no entries: getExtractor throws for every key and iterateKeys yields
     * nothing. Each call creates its own HashMap, so empty registries share no state.
     */
    public static ExtractorRegistry empty() {
        return new ExtractorRegistry(new HashMap());
    }
}
