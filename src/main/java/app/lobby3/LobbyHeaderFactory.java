/*
 * Fills a ValueMap with the localized column titles for the cash-game and tournament lobby lists,
 * looked up through the MessageProvider, and wraps the built attributes in LobbyHeaders. Most
 * header keys set here are created in LobbyKey without a default value, so this is where their
 * values come from; a header key left out here has nothing to fall back on through
 * getDefaultValue.
 */
package app.lobby3;

import lingo.MessageProvider;
import lingo.TranslationKey;

public class LobbyHeaderFactory {

	public static LobbyHeaders createHeaders(MessageProvider messages) {
		ValueMap values = new ValueMap();
		
		values.put(LobbyKey.CASH_GAME_HEADER_TABLE_NAME, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADERS_TABLE_NAME));
		values.put(LobbyKey.CASH_GAME_HEADER_GAME_LIMIT_INFO, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADERS_GAME_LIMIT_INFO));
		// Translation key names do not always follow the lobby key names: stakes reads a
		// level-list key and max seats reads the occupied-seats key, so match entries by the
		// LobbyKey on the left.
		values.put(LobbyKey.CASH_GAME_HEADER_STAKES, messages.get(TranslationKey.SPECIFICLOBBY_LEVELSLIST_HEADER_STAKES));
		values.put(LobbyKey.CASH_GAME_HEADER_SEATS_MAX, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADERS_NUM_OCCUPIED_SEATS));

		values.put(LobbyKey.CASH_GAME_HEADER_AVERAGE_POT, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADERS_AVERAGE_POT));
		values.put(LobbyKey.CASH_GAME_HEADER_FLOP_PERCENTAGE, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADERS_FLOP_PERCENTAGE));
		values.put(LobbyKey.CASH_GAME_HEADER_HANDS_PER_HOUR, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADERS_HANDS_PER_HOUR));
		values.put(LobbyKey.CASH_GAME_HEADER_FOURTH_STREET_PERCENTAGE, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADERS_FORTH_STREET_PERCENTAGE));
		
		values.put(LobbyKey.TOURNAMENT_NAME_HEADER, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADER_TOUR_NAME));
		values.put(LobbyKey.TOURNAMENT_ENROLLED_HEADER, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADER_TOUR_ENROLLED));
		values.put(LobbyKey.TOURNAMENT_STATUS_HEADER, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADER_TOUR_STATUS));
		values.put(LobbyKey.TOURNAMENT_BUY_IN_HEADER, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADER_TOUR_BUY_IN));
		values.put(LobbyKey.TOURNAMENT_START_TIME_HEADER, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADER_START_TIME));
		
		// A single space is stored instead of a translated title, the same value LobbyKey gives
		// this key as its default.
		values.put(LobbyKey.TOURNAMENT_USER_REGISTRATION_STATUS_HEADER, " ");
		values.put(LobbyKey.TOURNAMENT_REG_SEATS_HEADER, messages.get(TranslationKey.LOBBY_TABLE_LIST_HEADER_REG_SEATS));

		// Each key is put once; a repeated put would replace the earlier value in the underlying
		// HashMap.
		Attributes2 headerData = values.build();
		return new LobbyHeaders(headerData);
	}

}
