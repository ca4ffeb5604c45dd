/*
 * Builds, once per instance, a lookup table of lobby filter options keyed by filter type, with
 * labels localized through the supplied MessageProvider and buy-in and stakes labels prefixed by a
 * currency symbol. The constructor registers leaf options first and then composite options that
 * bundle leaves read back from the same table, so the registration order is what makes each
 * composite complete. The public filter methods pick a registered composite and hand it the
 * caller's games to filter, and getOmahaVariant maps an Omaha option back to a query node. Nothing
 * outside the constructor changes the table.
 */
package filter;

import app.i18n.CurrencyType;
import app.poker.query.QueryNodeData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lingo.MessageProvider;
import lingo.TranslationKey;

public class GameRules {
    /**
     * Raw map from each option's getVariant value to the option. getFilter and the composite
     * registrations look entries up by LobbyFilterType. A lookup of a type that was never
     * registered returns null from HashMap.get rather than failing.
     */
    private final Map filters;

    /**
     * messages must resolve every TranslationKey used below, and messages.get runs once per
     * labelled option during construction. currencyCode must be non-null because currencySymbol
     * calls equals on it.
     */
    public GameRules(MessageProvider messages, String currencyCode) {
        // Resolved once and reused: it prefixes the buy-in bounds below and is handed to every
        // quick-select stakes option. For a EUR code, the BUYIN_5_TO_25 bounds become "€5" and
        // "€25".
        String currencySymbol = currencySymbol(currencyCode);

        // The map has to exist before the first register call and before any composite reads back
        // its children with filters.get.
        filters = new HashMap();
        // Each entry pairs a filter type with a query node and a localized label. A register call
        // whose variant is already present replaces the earlier option, because HashMap.put keeps
        // one value per key.
        register(new GameOption(LobbyFilterType.RULE_ANY, QueryNodeData.ANY_LIMIT, messages.get(TranslationKey.FILTER_RULES_ANY)));
        register(new GameOption(LobbyFilterType.RULE_ANY, QueryNodeData.ANY_LIMIT, messages.get(TranslationKey.FILTER_RULES_ANY)));
        register(new GameOption(LobbyFilterType.GAME_ANY, QueryNodeData.ANY_GAME, messages.get(TranslationKey.BETTING_TYPE_ALL)));
        // The three limit types map to distinct limit nodes. These standalone options carry no
        // game node, unlike the Texas, Omaha, stud and draw options further down.
        register(new GameOption(LobbyFilterType.TYPE_NO_LIMIT, QueryNodeData.NO_LIMIT, messages.get(TranslationKey.BETTING_TYPE_NO_LIMIT_FULL)));
        register(new GameOption(LobbyFilterType.TYPE_POT_LIMIT, QueryNodeData.POT_LIMIT, messages.get(TranslationKey.BETTING_TYPE_POT_LIMIT_FULL)));
        register(new GameOption(LobbyFilterType.TYPE_FIXED_LIMIT, QueryNodeData.LIMIT, messages.get(TranslationKey.BETTING_TYPE_LIMIT_FULL)));
        // Several seat ranges share one query node (SHORT_HANDED twice, MULTI_TABLE three times),
        // so options with the same node differ only by variant and label.
        register(new GameOption(LobbyFilterType.SEATS_ANY, QueryNodeData.ANY_SEATS, messages.get(TranslationKey.FILTERS_TABLESIZE_LABEL1)));
        register(new GameOption(LobbyFilterType.SEATS_2, QueryNodeData.HEADS_UP, messages.get(TranslationKey.FILTERS_TABLESIZE_LABEL2)));
        register(new GameOption(LobbyFilterType.SEATS_3_TO_7, QueryNodeData.SHORT_HANDED, messages.get(TranslationKey.FILTERS_TABLESIZE_LABEL3)));
        register(new GameOption(LobbyFilterType.SEATS_8_TO_10, QueryNodeData.FULL_TABLE, messages.get(TranslationKey.FILTERS_TABLESIZE_LABEL4)));
        register(new GameOption(LobbyFilterType.SEATS_5_TO_6, QueryNodeData.SHORT_HANDED, messages.get(TranslationKey.FILTERS_TABLESIZE_LABEL5)));
        register(new GameOption(LobbyFilterType.SEATS_9_TO_10, QueryNodeData.MULTI_TABLE, messages.get(TranslationKey.FILTERS_TABLESIZE_LABEL6)));
        register(new GameOption(LobbyFilterType.SEATS_10_PLUS, QueryNodeData.MULTI_TABLE, messages.get(TranslationKey.FILTERS_TABLESIZE_LABEL7)));
        register(new GameOption(LobbyFilterType.SEATS_7_PLUS, QueryNodeData.MULTI_TABLE, messages.get(TranslationKey.FILTERS_TABLESIZE_LABEL6)));
        // Quick-select seat options take a null message and a literal seat count as text instead
        // of a translated label. HEADS_UP is shared with SEATS_2 above.
        register(new GameOption(LobbyFilterType.QS_SEATS_2, QueryNodeData.HEADS_UP, null, "2"));
        register(new GameOption(LobbyFilterType.QS_SEATS_3, QueryNodeData.THREE_SEATS, null, "3"));
        register(new GameOption(LobbyFilterType.QS_SEATS_4, QueryNodeData.FOUR_SEATS, null, "4"));
        register(new GameOption(LobbyFilterType.QS_SEATS_5, QueryNodeData.FIVE_SEATS, null, "5"));
        register(new GameOption(LobbyFilterType.QS_SEATS_6, QueryNodeData.SIX_SEATS, null, "6"));
        register(new GameOption(LobbyFilterType.QS_SEATS_7, QueryNodeData.SEVEN_SEATS, null, "7"));
        register(new GameOption(LobbyFilterType.QS_SEATS_8, QueryNodeData.EIGHT_SEATS, null, "8"));
        register(new GameOption(LobbyFilterType.QS_SEATS_9, QueryNodeData.NINE_SEATS, null, "9"));
        register(new GameOption(LobbyFilterType.QS_SEATS_10, QueryNodeData.TEN_SEATS, null, "10"));
        // The composite is built from the nine quick-select seat options read back from the map,
        // which works only because they were registered just above. Moving this call earlier would
        // hand null children to the constructor. filterBySeats uses this entry.
        register(new GameOption(LobbyFilterType.QS_ALL_SEATS, (GameOption) filters.get(LobbyFilterType.QS_SEATS_2), (GameOption) filters.get(LobbyFilterType.QS_SEATS_3), (GameOption) filters.get(LobbyFilterType.QS_SEATS_4), (GameOption) filters.get(LobbyFilterType.QS_SEATS_5), (GameOption) filters.get(LobbyFilterType.QS_SEATS_6), (GameOption) filters.get(LobbyFilterType.QS_SEATS_7), (GameOption) filters.get(LobbyFilterType.QS_SEATS_8), (GameOption) filters.get(LobbyFilterType.QS_SEATS_9), (GameOption) filters.get(LobbyFilterType.QS_SEATS_10)));
        // Texas options pass a limit node followed by the TEXAS_HOLDEM game node. The ANY_LIMIT
        // variant gets one label, and the three specific limits get two: betting type, then game
        // name.
        register(new GameOption(LobbyFilterType.TEXAS_ANY_LIMIT, QueryNodeData.ANY_LIMIT, QueryNodeData.TEXAS_HOLDEM, messages.get(TranslationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
        register(new GameOption(LobbyFilterType.TEXAS_NO_LIMIT, QueryNodeData.NO_LIMIT, QueryNodeData.TEXAS_HOLDEM, messages.get(TranslationKey.BETTING_TYPE_NO_LIMIT_FULL), messages.get(TranslationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
        register(new GameOption(LobbyFilterType.TEXAS_POT_LIMIT, QueryNodeData.POT_LIMIT, QueryNodeData.TEXAS_HOLDEM, messages.get(TranslationKey.BETTING_TYPE_POT_LIMIT_FULL), messages.get(TranslationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
        register(new GameOption(LobbyFilterType.TEXAS_FIXED_LIMIT, QueryNodeData.LIMIT, QueryNodeData.TEXAS_HOLDEM, messages.get(TranslationKey.BETTING_TYPE_LIMIT_FULL), messages.get(TranslationKey.GAME_TYPE_TEXAS_HOLDEM_FULL)));
        // The _SCHEDULED variants here, for seven card stud and for five card draw use the same
        // limit and game nodes as their plain counterparts and differ only in label text.
        register(new GameOption(LobbyFilterType.OMAHA_ANY, QueryNodeData.ANY_LIMIT, QueryNodeData.ANY_OMAHA, messages.get(TranslationKey.FILTER_RULES_ANY)));
        register(new GameOption(LobbyFilterType.OMAHA_ANY_SCHEDULED, QueryNodeData.ANY_LIMIT, QueryNodeData.ANY_OMAHA, messages.get(TranslationKey.GAME_TYPE_OMAHA_HI)));
        // OMAHA_HI_ANY and OMAHA_HILO_ANY use dedicated rule nodes rather than ANY_LIMIT, paired
        // with the specific Omaha game node instead of ANY_OMAHA.
        register(new GameOption(LobbyFilterType.OMAHA_HI_ANY, QueryNodeData.HI_ANY_RULE, QueryNodeData.OMAHA_HI, messages.get(TranslationKey.GAME_TYPE_OMAHA_HI_FULL)));
        register(new GameOption(LobbyFilterType.OMAHA_HILO_ANY, QueryNodeData.HILO_ANY_RULE, QueryNodeData.OMAHA_HI_LO, messages.get(TranslationKey.GAME_TYPE_OMAHA_HI_LO_ACTUAL)));
        // getOmahaVariant tells these four options apart. The two OMAHA_HI options map back to
        // OMAHA_HI, and the two OMAHA_HI_LO ones reach its final return.
        register(new GameOption(LobbyFilterType.OMAHA_POT_LIMIT, QueryNodeData.POT_LIMIT, QueryNodeData.OMAHA_HI, messages.get(TranslationKey.BETTING_TYPE_POT_LIMIT_FULL), messages.get(TranslationKey.GAME_TYPE_OMAHA_HI_FULL)));
        register(new GameOption(LobbyFilterType.OMAHA_FIXED_LIMIT, QueryNodeData.LIMIT, QueryNodeData.OMAHA_HI, messages.get(TranslationKey.BETTING_TYPE_LIMIT_FULL), messages.get(TranslationKey.GAME_TYPE_OMAHA_HI_FULL)));
        register(new GameOption(LobbyFilterType.OMAHA_HILO_POT_LIMIT, QueryNodeData.POT_LIMIT, QueryNodeData.OMAHA_HI_LO, messages.get(TranslationKey.BETTING_TYPE_POT_LIMIT_FULL), messages.get(TranslationKey.GAME_TYPE_OMAHA_HI_LO_ACTUAL)));
        register(new GameOption(LobbyFilterType.OMAHA_HILO_FIXED_LIMIT, QueryNodeData.LIMIT, QueryNodeData.OMAHA_HI_LO, messages.get(TranslationKey.BETTING_TYPE_LIMIT_FULL), messages.get(TranslationKey.GAME_TYPE_OMAHA_HI_LO_ACTUAL)));
        // Seven card stud options use LIMIT for the specific games and ANY_LIMIT only on the two
        // catch-all entries.
        register(new GameOption(LobbyFilterType.SEVEN_CARD_ANY, QueryNodeData.ANY_LIMIT, QueryNodeData.ANY_SEVEN_CARD_STUD, messages.get(TranslationKey.FILTER_RULES_ANY)));
        register(new GameOption(LobbyFilterType.SEVEN_CARD_ANY_SCHEDULED, QueryNodeData.ANY_LIMIT, QueryNodeData.ANY_SEVEN_CARD_STUD, messages.get(TranslationKey.GAME_TYPE_SEVEN_CARD_STUD)));
        register(new GameOption(LobbyFilterType.SEVEN_CARD, QueryNodeData.LIMIT, QueryNodeData.SEVEN_CARD_STUD, messages.get(TranslationKey.GAME_TYPE_SEVEN_CARD_STUD_FULL)));
        register(new GameOption(LobbyFilterType.SEVEN_CARD_HILO, QueryNodeData.LIMIT, QueryNodeData.SEVEN_CARD_STUD_HI_LO, messages.get(TranslationKey.GAME_TYPE_SEVEN_CARDS_STUD_HI_LO_FULL)));
        // FIVE_CARD_ANY uses the FIVE_CARD_DRAW game node directly, where the Omaha and stud
        // catch-alls use an ANY_ game node, and it passes two labels.
        register(new GameOption(LobbyFilterType.FIVE_CARD_ANY, QueryNodeData.ANY_LIMIT, QueryNodeData.FIVE_CARD_DRAW, messages.get(TranslationKey.FILTER_RULES_ANY), messages.get(TranslationKey.GAME_TYPE_FIVE_CARD_DRAW_FULL)));
        register(new GameOption(LobbyFilterType.FIVE_CARD_ANY_SCHEDULED, QueryNodeData.ANY_LIMIT, QueryNodeData.FIVE_CARD_DRAW, messages.get(TranslationKey.GAME_TYPE_FIVE_CARD_DRAW)));
        register(new GameOption(LobbyFilterType.FIVE_CARD_FL, QueryNodeData.LIMIT, QueryNodeData.FIVE_CARD_DRAW, messages.get(TranslationKey.BETTING_TYPE_LIMIT_FULL), messages.get(TranslationKey.GAME_TYPE_FIVE_CARD_DRAW_FULL)));
        register(new GameOption(LobbyFilterType.FIVE_CARD_PL, QueryNodeData.POT_LIMIT, QueryNodeData.FIVE_CARD_DRAW, messages.get(TranslationKey.BETTING_TYPE_POT_LIMIT_FULL), messages.get(TranslationKey.GAME_TYPE_FIVE_CARD_DRAW_FULL)));
        // Buy-in and stakes options share the ANY_STAKES, MICRO, LOW, MEDIUM and HIGH nodes, so
        // they differ in labels only. The middle buy-in ranges pass two bound strings to
        // FILTERS_BUYIN_MIDDLE, and the last passes one bound to FILTERS_BUYIN_LAST.
        register(new GameOption(LobbyFilterType.BUYIN_ANY, QueryNodeData.ANY_STAKES, messages.get(TranslationKey.FILTERS_BUYIN_ANY)));
        register(new GameOption(LobbyFilterType.BUYIN_0_TO_6, QueryNodeData.MICRO, messages.get(TranslationKey.FILTERS_BUYIN_MIDDLE), currencySymbol + "0", currencySymbol + "6"));
        register(new GameOption(LobbyFilterType.BUYIN_5_TO_25, QueryNodeData.LOW, messages.get(TranslationKey.FILTERS_BUYIN_MIDDLE), currencySymbol + "5", currencySymbol + "25"));
        register(new GameOption(LobbyFilterType.BUYIN_20_TO_70, QueryNodeData.MEDIUM, messages.get(TranslationKey.FILTERS_BUYIN_MIDDLE), currencySymbol + "20", currencySymbol + "70"));
        register(new GameOption(LobbyFilterType.BUYIN_50_PLUS, QueryNodeData.HIGH, messages.get(TranslationKey.FILTERS_BUYIN_LAST), currencySymbol + "50"));
        register(new GameOption(LobbyFilterType.STAKES_ANY, QueryNodeData.ANY_STAKES, messages.get(TranslationKey.FILTERS_STAKES_LABEL1)));
        register(new GameOption(LobbyFilterType.STAKES_MICRO, QueryNodeData.MICRO, messages.get(TranslationKey.FILTERS_STAKES_LABEL2)));
        register(new GameOption(LobbyFilterType.STAKES_LOW, QueryNodeData.LOW, messages.get(TranslationKey.FILTERS_STAKES_LABEL3)));
        register(new GameOption(LobbyFilterType.STAKES_MEDIUM, QueryNodeData.MEDIUM, messages.get(TranslationKey.FILTERS_STAKES_LABEL4)));
        register(new GameOption(LobbyFilterType.STAKES_HIGH, QueryNodeData.HIGH, messages.get(TranslationKey.FILTERS_STAKES_LABEL5)));
        // Play-money stakes use their own PM_ nodes but reuse the LABEL1, LABEL3 and LABEL5 texts
        // of the real-money rows.
        register(new GameOption(LobbyFilterType.STAKES_PM_ANY, QueryNodeData.PM_ANY_STAKES, messages.get(TranslationKey.FILTERS_STAKES_LABEL1)));
        register(new GameOption(LobbyFilterType.STAKES_PM_LOW, QueryNodeData.PM_LOW, messages.get(TranslationKey.FILTERS_STAKES_LABEL3)));
        register(new GameOption(LobbyFilterType.STAKES_PM_HIGH, QueryNodeData.PM_HIGH, messages.get(TranslationKey.FILTERS_STAKES_LABEL5)));
        // Each quick-select stakes call passes two amount strings, a third string equal to the
        // number in its type name, the currency symbol and the provider. Each option uses the
        // SMALL_BET_ node with the same number. In this no-limit group the second amount is the
        // larger, e.g. "0.02" and "0.04" for QS_NO_LIMIT_STAKES_4.
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_4, QueryNodeData.SMALL_BET_4, "0.02", "0.04", "4", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_5, QueryNodeData.SMALL_BET_5, "0.02", "0.05", "5", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_10, QueryNodeData.SMALL_BET_10, "0.05", "0.10", "10", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_15, QueryNodeData.SMALL_BET_15, "0.07", "0.15", "15", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_20, QueryNodeData.SMALL_BET_20, "0.10", "0.20", "20", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_25, QueryNodeData.SMALL_BET_25, "0.12", "0.25", "25", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_30, QueryNodeData.SMALL_BET_30, "0.15", "0.30", "30", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_50, QueryNodeData.SMALL_BET_50, "0.25", "0.50", "50", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_100, QueryNodeData.SMALL_BET_100, "0.50", "1", "100", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_200, QueryNodeData.SMALL_BET_200, "1", "2", "200", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_300, QueryNodeData.SMALL_BET_300, "1.50", "3", "300", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_400, QueryNodeData.SMALL_BET_400, "2", "4", "400", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_1000, QueryNodeData.SMALL_BET_1000, "5", "10", "1000", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_NO_LIMIT_STAKES_2000, QueryNodeData.SMALL_BET_2000, "10", "20", "2000", currencySymbol, messages));
        // Bundles the fourteen no-limit stakes options registered just above, in ascending order.
        // filterByStakes reads it for TEXAS_NO_LIMIT in real-money mode.
        register(new GameOption(LobbyFilterType.QS_ALL_NO_LIMIT_STAKES, (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_4), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_5), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_10), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_15), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_20), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_25), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_30), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_50), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_100), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_200), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_300), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_400), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_1000), (GameOption) filters.get(LobbyFilterType.QS_NO_LIMIT_STAKES_2000)));
        // Pot-limit rows repeat one amount twice, e.g. "0.05" and "0.05" for stake 5. There is no
        // 4 entry, so this group and its composite hold thirteen options.
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_5, QueryNodeData.SMALL_BET_5, "0.05", "0.05", "5", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_10, QueryNodeData.SMALL_BET_10, "0.10", "0.10", "10", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_15, QueryNodeData.SMALL_BET_15, "0.15", "0.15", "15", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_20, QueryNodeData.SMALL_BET_20, "0.20", "0.20", "20", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_25, QueryNodeData.SMALL_BET_25, "0.25", "0.25", "25", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_30, QueryNodeData.SMALL_BET_30, "0.30", "0.30", "30", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_50, QueryNodeData.SMALL_BET_50, "0.50", "0.50", "50", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_100, QueryNodeData.SMALL_BET_100, "1", "1", "100", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_200, QueryNodeData.SMALL_BET_200, "2", "2", "200", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_300, QueryNodeData.SMALL_BET_300, "3", "3", "300", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_400, QueryNodeData.SMALL_BET_400, "4", "4", "400", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_1000, QueryNodeData.SMALL_BET_1000, "10", "10", "1000", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_POT_LIMIT_STAKES_2000, QueryNodeData.SMALL_BET_2000, "20", "20", "2000", currencySymbol, messages));
        // Both the Texas and the Omaha pot-limit branches of filterByStakes read this composite in
        // real-money mode.
        register(new GameOption(LobbyFilterType.QS_ALL_POT_LIMIT_STAKES, (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_5), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_10), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_15), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_20), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_25), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_30), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_50), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_100), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_200), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_300), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_400), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_1000), (GameOption) filters.get(LobbyFilterType.QS_POT_LIMIT_STAKES_2000)));
        // Fixed-limit rows carry a second amount twice the first, e.g. "0.05" and "0.10" for stake
        // 5. Again there are thirteen rows and no 4 entry.
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_5, QueryNodeData.SMALL_BET_5, "0.05", "0.10", "5", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_10, QueryNodeData.SMALL_BET_10, "0.10", "0.20", "10", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_15, QueryNodeData.SMALL_BET_15, "0.15", "0.30", "15", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_20, QueryNodeData.SMALL_BET_20, "0.20", "0.40", "20", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_25, QueryNodeData.SMALL_BET_25, "0.25", "0.50", "25", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_30, QueryNodeData.SMALL_BET_30, "0.30", "0.60", "30", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_50, QueryNodeData.SMALL_BET_50, "0.50", "1", "50", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_100, QueryNodeData.SMALL_BET_100, "1", "2", "100", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_200, QueryNodeData.SMALL_BET_200, "2", "4", "200", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_300, QueryNodeData.SMALL_BET_300, "3", "6", "300", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_400, QueryNodeData.SMALL_BET_400, "4", "8", "400", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_1000, QueryNodeData.SMALL_BET_1000, "10", "20", "1000", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_LIMIT_STAKES_2000, QueryNodeData.SMALL_BET_2000, "20", "40", "2000", currencySymbol, messages));
        // Composite for the real-money fixed-limit branches, used for TEXAS_FIXED_LIMIT and
        // OMAHA_FIXED_LIMIT alike.
        register(new GameOption(LobbyFilterType.QS_ALL_FIXED_LIMIT_STAKES, (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_5), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_10), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_15), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_20), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_25), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_30), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_50), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_100), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_200), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_300), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_400), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_1000), (GameOption) filters.get(LobbyFilterType.QS_LIMIT_STAKES_2000)));
        // Play-money rows copy the amounts of the real-money row with the same stake number but
        // pass "PM" where the real rows pass the number. For example, QS_PM_STAKES_5 uses "0.02"
        // and "0.05", like QS_NO_LIMIT_STAKES_5.
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_5, QueryNodeData.SMALL_BET_5, "0.02", "0.05", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_10, QueryNodeData.SMALL_BET_10, "0.05", "0.10", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_15, QueryNodeData.SMALL_BET_15, "0.07", "0.15", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_20, QueryNodeData.SMALL_BET_20, "0.10", "0.20", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_25, QueryNodeData.SMALL_BET_25, "0.12", "0.25", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_30, QueryNodeData.SMALL_BET_30, "0.15", "0.30", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_50, QueryNodeData.SMALL_BET_50, "0.25", "0.50", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_100, QueryNodeData.SMALL_BET_100, "0.50", "1", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_200, QueryNodeData.SMALL_BET_200, "1", "2", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_300, QueryNodeData.SMALL_BET_300, "1.50", "3", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_400, QueryNodeData.SMALL_BET_400, "2", "4", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_1000, QueryNodeData.SMALL_BET_1000, "5", "10", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_STAKES_2000, QueryNodeData.SMALL_BET_2000, "10", "20", "PM", currencySymbol, messages));
        // Play-money counterpart of QS_ALL_NO_LIMIT_STAKES, with thirteen children. filterByStakes
        // uses it for TEXAS_NO_LIMIT when real is false.
        register(new GameOption(LobbyFilterType.QS_PM_ALL_NO_LIMIT_STAKES, (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_5), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_10), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_15), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_20), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_25), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_30), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_50), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_100), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_200), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_300), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_400), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_1000), (GameOption) filters.get(LobbyFilterType.QS_PM_STAKES_2000)));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_5, QueryNodeData.SMALL_BET_5, "0.05", "0.05", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_10, QueryNodeData.SMALL_BET_10, "0.10", "0.10", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_15, QueryNodeData.SMALL_BET_15, "0.15", "0.15", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_20, QueryNodeData.SMALL_BET_20, "0.20", "0.20", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_25, QueryNodeData.SMALL_BET_25, "0.25", "0.25", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_30, QueryNodeData.SMALL_BET_30, "0.30", "0.30", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_50, QueryNodeData.SMALL_BET_50, "0.50", "0.50", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_100, QueryNodeData.SMALL_BET_100, "1", "1", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_200, QueryNodeData.SMALL_BET_200, "2", "2", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_300, QueryNodeData.SMALL_BET_300, "3", "3", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_400, QueryNodeData.SMALL_BET_400, "4", "4", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_1000, QueryNodeData.SMALL_BET_1000, "10", "10", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_2000, QueryNodeData.SMALL_BET_2000, "20", "20", "PM", currencySymbol, messages));
        // Both pot-limit branches on the play-money side of filterByStakes read this composite.
        register(new GameOption(LobbyFilterType.QS_PM_ALL_POT_LIMIT_STAKES, (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_5), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_10), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_15), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_20), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_25), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_30), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_50), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_100), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_200), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_300), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_400), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_1000), (GameOption) filters.get(LobbyFilterType.QS_PM_POT_LIMIT_STAKES_2000)));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_5, QueryNodeData.SMALL_BET_5, "0.05", "0.10", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_10, QueryNodeData.SMALL_BET_10, "0.10", "0.20", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_15, QueryNodeData.SMALL_BET_15, "0.15", "0.30", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_20, QueryNodeData.SMALL_BET_20, "0.20", "0.40", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_25, QueryNodeData.SMALL_BET_25, "0.25", "0.50", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_30, QueryNodeData.SMALL_BET_30, "0.30", "0.60", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_50, QueryNodeData.SMALL_BET_50, "0.50", "1", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_100, QueryNodeData.SMALL_BET_100, "1", "2", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_200, QueryNodeData.SMALL_BET_200, "2", "4", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_300, QueryNodeData.SMALL_BET_300, "3", "6", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_400, QueryNodeData.SMALL_BET_400, "4", "8", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_1000, QueryNodeData.SMALL_BET_1000, "10", "20", "PM", currencySymbol, messages));
        register(new GameOption(LobbyFilterType.QS_PM_LIMIT_STAKES_2000, QueryNodeData.SMALL_BET_2000, "20", "40", "PM", currencySymbol, messages));
        // Both fixed-limit branches on the play-money side read this composite. It must stay after
        // the thirteen rows it reads back.
        register(new GameOption(LobbyFilterType.QS_PM_ALL_FIXED_LIMIT_STAKES, (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_5), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_10), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_15), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_20), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_25), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_30), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_50), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_100), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_200), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_300), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_400), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_1000), (GameOption) filters.get(LobbyFilterType.QS_PM_LIMIT_STAKES_2000)));
        // Tournament types map index n to GENERIC_n and to the label key numbered n + 1, e.g.
        // TOURNAMENT_TYPE_0 uses GENERIC_0 and LOBBY_TOUR_TYPE_1.
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_ALL, QueryNodeData.ANY_TOURNAMENT_TYPE, messages.get(TranslationKey.LOBBY_TOUR_TYPE_ALL)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_0, QueryNodeData.GENERIC_0, messages.get(TranslationKey.LOBBY_TOUR_TYPE_1)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_1, QueryNodeData.GENERIC_1, messages.get(TranslationKey.LOBBY_TOUR_TYPE_2)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_2, QueryNodeData.GENERIC_2, messages.get(TranslationKey.LOBBY_TOUR_TYPE_3)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_3, QueryNodeData.GENERIC_3, messages.get(TranslationKey.LOBBY_TOUR_TYPE_4)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_4, QueryNodeData.GENERIC_4, messages.get(TranslationKey.LOBBY_TOUR_TYPE_5)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_5, QueryNodeData.GENERIC_5, messages.get(TranslationKey.LOBBY_TOUR_TYPE_6)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_6, QueryNodeData.GENERIC_6, messages.get(TranslationKey.LOBBY_TOUR_TYPE_7)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_7, QueryNodeData.GENERIC_7, messages.get(TranslationKey.LOBBY_TOUR_TYPE_8)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_8, QueryNodeData.GENERIC_8, messages.get(TranslationKey.LOBBY_TOUR_TYPE_9)));
        register(new GameOption(LobbyFilterType.TOURNAMENT_TYPE_9, QueryNodeData.GENERIC_9, messages.get(TranslationKey.LOBBY_TOUR_TYPE_10)));
        // Registered last because it reads five game options back from the map: the three Texas
        // limits plus the Omaha pot and fixed limits. filterByGamesAndLimits is its only user
        // here.
        register(new GameOption(LobbyFilterType.QS_GAMES_AND_LIMITS, (GameOption) filters.get(LobbyFilterType.TEXAS_NO_LIMIT), (GameOption) filters.get(LobbyFilterType.TEXAS_FIXED_LIMIT), (GameOption) filters.get(LobbyFilterType.TEXAS_POT_LIMIT), (GameOption) filters.get(LobbyFilterType.OMAHA_POT_LIMIT), (GameOption) filters.get(LobbyFilterType.OMAHA_FIXED_LIMIT)));
    }

    /**
     * Keys the table by the option's own getVariant value. A second option with the same variant
     * overwrites the first, and only the later one can be fetched.
     */
    private void register(GameOption filter) {
        filters.put(filter.getVariant(), filter);
    }

    /**
     * Compares the code with the USD and EUR codes from CurrencyType, and any other code falls
     * back to "$". A null code throws NullPointerException at the first equals.
     */
    private String currencySymbol(String currency) {
        if (currency.equals(CurrencyType.USD.getCode())) return "$";
        if (currency.equals(CurrencyType.EUR.getCode())) return "€";

        return "$";
    }

    /**
     * Returns the registered option, or null for a type never registered. The filter methods below
     * call methods on the result without a null check, so they rely on every type they name having
     * been registered in the constructor.
     */
    public GameOption getFilter(LobbyFilterType name) {
        return (GameOption) filters.get(name);
    }

    /**
     * Delegates to the QS_ALL_SEATS composite. The returned list comes from filterByGameType, so
     * that method, not this one, decides what counts as a match.
     */
    public List filterBySeats(Collection games) {
        return getFilter(LobbyFilterType.QS_ALL_SEATS).filterByGameType(games);
    }

    /**
     * Chooses a stakes composite by comparing gameType with equals against registered options,
     * then lets that composite filter the games. With real true, the TEXAS_POT_LIMIT option
     * selects QS_ALL_POT_LIMIT_STAKES; with real false, it selects QS_PM_ALL_POT_LIMIT_STAKES. A
     * null gameType throws NullPointerException at the first comparison.
     */
    public List filterByStakes(Collection games, GameOption gameType, boolean real) {
        if (real) {
            // An option fetched from this same instance always matches its own branch, since
            // equals is reflexive.
            if (gameType.equals(getFilter(LobbyFilterType.TEXAS_NO_LIMIT))) {
                return getFilter(LobbyFilterType.QS_ALL_NO_LIMIT_STAKES).filterByGameType(games);
            } else if (gameType.equals(getFilter(LobbyFilterType.TEXAS_POT_LIMIT))) {
                return getFilter(LobbyFilterType.QS_ALL_POT_LIMIT_STAKES).filterByGameType(games);
            } else if (gameType.equals(getFilter(LobbyFilterType.TEXAS_FIXED_LIMIT))) {
                return getFilter(LobbyFilterType.QS_ALL_FIXED_LIMIT_STAKES).filterByGameType(games);
            } else if (gameType.equals(getFilter(LobbyFilterType.OMAHA_POT_LIMIT))) {
                // Omaha pot limit reuses the real-money composite of Texas pot limit, so both
                // filter against the same thirteen pot-limit stakes.
                return getFilter(LobbyFilterType.QS_ALL_POT_LIMIT_STAKES).filterByGameType(games);
            } else if (gameType.equals(getFilter(LobbyFilterType.OMAHA_FIXED_LIMIT))) {
                return getFilter(LobbyFilterType.QS_ALL_FIXED_LIMIT_STAKES).filterByGameType(games);
            }
        } else {
            // In play-money mode only the three Texas options, OMAHA_POT_LIMIT and
            // OMAHA_FIXED_LIMIT have a branch. Any other option reaches the empty list below.
            if (gameType.equals(getFilter(LobbyFilterType.TEXAS_FIXED_LIMIT))) {
                return getFilter(LobbyFilterType.QS_PM_ALL_FIXED_LIMIT_STAKES).filterByGameType(games);
            } else if (gameType.equals(getFilter(LobbyFilterType.TEXAS_POT_LIMIT))) {
                return getFilter(LobbyFilterType.QS_PM_ALL_POT_LIMIT_STAKES).filterByGameType(games);
            } else if (gameType.equals(getFilter(LobbyFilterType.TEXAS_NO_LIMIT))) {
                return getFilter(LobbyFilterType.QS_PM_ALL_NO_LIMIT_STAKES).filterByGameType(games);
            } else if (gameType.equals(getFilter(LobbyFilterType.OMAHA_POT_LIMIT))) {
                return getFilter(LobbyFilterType.QS_PM_ALL_POT_LIMIT_STAKES).filterByGameType(games);
            } else if (gameType.equals(getFilter(LobbyFilterType.OMAHA_FIXED_LIMIT))) {
                return getFilter(LobbyFilterType.QS_PM_ALL_FIXED_LIMIT_STAKES).filterByGameType(games);
            }
        }

        // Any unmatched option reaches this line in either mode, e.g. OMAHA_HILO_POT_LIMIT or any
        // _ANY option. A new empty ArrayList is returned on each call, so callers can add to it
        // without affecting later calls.
        return new ArrayList();
    }

    /**
     * Unlike the other filter methods, this one takes a List and calls filterByGameTypeAndLimit on
     * the composite registered last in the constructor.
     */
    public List filterByGamesAndLimits(List games) {
        return getFilter(LobbyFilterType.QS_GAMES_AND_LIMITS).filterByGameTypeAndLimit(games);
    }

    /**
     * Reverse lookup from an Omaha option to a game node. OMAHA_POT_LIMIT and OMAHA_FIXED_LIMIT
     * give OMAHA_HI, OMAHA_ANY gives ANY_OMAHA, and every other argument, e.g.
     * OMAHA_HILO_FIXED_LIMIT, ends at OMAHA_HI_LO.
     */
    public QueryNodeData getOmahaVariant(GameOption omahaType) {
        // The registered option is the receiver here, so a null omahaType is passed to equals as
        // an argument instead of being dereferenced.
        if (getFilter(LobbyFilterType.OMAHA_POT_LIMIT).equals(omahaType) || getFilter(LobbyFilterType.OMAHA_FIXED_LIMIT).equals(omahaType))
            return QueryNodeData.OMAHA_HI;
        else if (getFilter(LobbyFilterType.OMAHA_ANY).equals(omahaType)) return QueryNodeData.ANY_OMAHA;

        // Fallback for anything not matched above, including options that are not Omaha at all,
        // such as TEXAS_NO_LIMIT.
        return QueryNodeData.OMAHA_HI_LO;
    }
}
