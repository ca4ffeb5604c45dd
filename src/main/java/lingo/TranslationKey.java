/*
 * Maps each localized text the client needs to the dotted resource key under which its translation
 * is stored. The private constructor gives each constant one key string, and getKey and toString
 * both return that string, so printing or concatenating a constant yields the key rather than the
 * constant name. The enum holds only keys, never translated text; turning a key into words is left
 * to the code that calls getKey. Constants are grouped by screen with marker comments, and a few
 * distinct constants share the same key string, so they always resolve to the same entry.
 */
package lingo;

/**
 * Translation keys for localized entries
 */
public enum TranslationKey {
	/**
	 * Every key in this enum except EMPTY_STRING_MESSAGE starts with the root segment Entries,
	 * followed by an area such as Common, Table, Lobby, JPCSpecifics or one of the T_ groups, then
	 * a dialog or panel, then the entry. Each string is matched literally, letter case included,
	 * so editing any character makes the constant request a different entry.
	 */
	KICKED_BY_SYSTEM("Entries.Common.DisconnectedDialog.KICKED_BY_SYSTEM"),
	DISCONNECTED_DIALOG_SESSION_HIJACK("Entries.Common.DisconnectedDialog.SESSION_HIJACK"),
	DISCONNECTED_DIALOG_SESSION_HIJACK_ADDITIONAL("Entries.Common.DisconnectedDialog.SESSION_HIJACK_ADDITIONAL"),
	/**
	 * RAKE and the two hand-by-hand constants sit in this opening block, but their keys lie under
	 * Entries.Table. A constant's position in the enum says nothing reliable about its screen, so
	 * trace an entry by its key string rather than by the constant name.
	 */
	RAKE("Entries.Table.Pots.RAKE"),
	HAND_BY_HAND_STARTED("Entries.Table.HandByHand.PERIOD_STARTED"),
	WAITING_FOR_HAND("Entries.Table.HandByHand.WAITING_FOR_HAND"),
	/**
	 * The certificate and security-error constants come in TITLE and MESSAGE pairs under
	 * Entries.JPCSpecifics.Login. Each pair differs only in that last word, so a dialog that needs
	 * both halves must take both constants from the same pair.
	 */
	CERTIFICATE_NOT_ACCEPTED_TITLE("Entries.JPCSpecifics.Login.CERTIFICATE_NOT_ACCEPTED_TITLE"),
	CERTIFICATE_NOT_ACCEPTED_MESSAGE("Entries.JPCSpecifics.Login.CERTIFICATE_NOT_ACCEPTED_MESSAGE"),
	SECURITY_ERROR_CERTIFICATE_NOT_ACCEPTED_TITLE("Entries.JPCSpecifics.Login.SECURITY_ERROR_CERTIFICATE_NOT_ACCEPTED_TITLE"),
	SECURITY_ERROR_CERTIFICATE_NOT_ACCEPTED_MESSAGE("Entries.JPCSpecifics.Login.SECURITY_ERROR_CERTIFICATE_NOT_ACCEPTED_MESSAGE"),
	SECURITY_ERROR_VISTA_PROCESS_NOT_ALLOWED_TITLE("Entries.JPCSpecifics.Login.SECURITY_ERROR_VISTA_PROCESS_NOT_ALLOWED_TITLE"),
	SECURITY_ERROR_VISTA_PROCESS_NOT_ALLOWED_MESSAGE("Entries.JPCSpecifics.Login.SECURITY_ERROR_VISTA_PROCESS_NOT_ALLOWED_MESSAGE"),

	/**
	 * LOBBY_DIALOG_ADMIN_MESSAGE_TITLE ends its key in a lower-case title segment, unlike most
	 * keys here. Keep the case as written, because matching is exact.
	 */
	LOBBY_DIALOG_ADMIN_MESSAGE_TITLE("Entries.Lobby.SystemMessageDialog.title"),
	/**
	 * The three DIALOG_*_CAPTION constants take their keys from Entries.Table.OtherActions even
	 * though their names carry no TABLE prefix. DIALOG_WAIT_FOR_BLIND_CAPTION maps to
	 * WAIT_FOR_BIG_BLIND, a longer segment than the name suggests.
	 */
	DIALOG_OK_CAPTION("Entries.Table.OtherActions.OK"),
	DIALOG_WAIT_FOR_BLIND_CAPTION("Entries.Table.OtherActions.WAIT_FOR_BIG_BLIND"),
	DIALOG_YES_CAPTION("Entries.Table.OtherActions.YES"),
	// ############### Login Dialog ##############################
	LOBBY_DIALOG_LOGIN_PLEASE_ENTER_USERNAME("Entries.Lobby.LoginDialog.PLEASE_ENTER_USERNAME"),
	/**
	 * Each login prompt and login error has its own key in Entries.Lobby.LoginDialog.
	 * LOBBY_DIALOG_LOGIN_ERROR_SELF_EXCLUDED is the one in that group whose key segment,
	 * ERROR_SELF_EXCLUSION, does not repeat the constant name word for word.
	 */
	LOBBY_DIALOG_LOGIN_PLEASE_ENTER_PASSWORD("Entries.Lobby.LoginDialog.PLEASE_ENTER_PASSWORD"),
	LOBBY_DIALOG_LOGIN_ERROR_ACCOUNT_BLOCKED("Entries.Lobby.LoginDialog.ERROR_ACCOUNT_BLOCKED"),
	LOBBY_DIALOG_LOGIN_ERROR_SELF_EXCLUDED("Entries.Lobby.LoginDialog.ERROR_SELF_EXCLUSION"),
	LOBBY_DIALOG_LOGIN_ERROR_AUTHENTICATION_FAILED("Entries.Lobby.LoginDialog.ERROR_AUTHENTICATION_FAILED"),
	LOBBY_DIALOG_LOGIN_ERROR_CONNECT_FAILED("Entries.Lobby.LoginDialog.ERROR_CONNECT_FAILED"),
	LOBBY_DIALOG_LOGIN_ERROR_MAINTENANCE("Entries.Lobby.LoginDialog.ERROR_MAINTENANCE"),
	LOBBY_DIALOG_LOGIN_ERROR_SESSION_HIJACK("Entries.Lobby.LoginDialog.ERROR_SESSION_HIJACK"),
	LOBBY_DIALOG_LOGIN_ERROR_UNKNOWN("Entries.Lobby.LoginDialog.ERROR_UNKNOWN"),
	/**
	 * From the token-failed pair onward, the login constants switch to Entries.JPCSpecifics.Login.
	 * They share the LOBBY_DIALOG_LOGIN prefix with the errors above, but their entries sit in a
	 * different key group.
	 */
	LOBBY_DIALOG_LOGIN_TOKEN_FAILED_TITLE("Entries.JPCSpecifics.Login.LOBBY_DIALOG_LOGIN_TOKEN_FAILED_TITLE"),
	LOBBY_DIALOG_LOGIN_TOKEN_FAILED_MESSAGE("Entries.JPCSpecifics.Login.LOBBY_DIALOG_LOGIN_TOKEN_FAILED_MESSAGE"),
	LOBBY_DIALOG_LOGIN_CREDENTIALS_NO_LONGER_VALID_TITLE("Entries.JPCSpecifics.Login.CREDENTIALS_NO_LONGER_VALID_TITLE"),
	LOBBY_DIALOG_LOGIN_CREDENTIALS_NO_LONGER_VALID_MESSAGE("Entries.JPCSpecifics.Login.CREDENTIALS_NO_LONGER_VALID_MESSAGE"),
	/**
	 * The register and register-with-ticket captions live under Entries.Common.ButtonCaptions.
	 * OPEN_SELECTED_TABLE_BUTTON_CAPTION comes from the tournament lobby tables group, so these
	 * three button texts are maintained in two separate places.
	 */
	REGISTER_BUTTON_CAPTION("Entries.Common.ButtonCaptions.REGISTER"),
	REGISTER_WITH_TICKET_BUTTON_CAPTION("Entries.Common.ButtonCaptions.REGISTER_TICKET"),
	OPEN_SELECTED_TABLE_BUTTON_CAPTION("Entries.Lobby.SpecificTourLobby.TourTables.OPEN"),
// ############### Tournament Detail Dialog ##############################
	LOBBY_TOUR_DETAILS_INFO_TAB("Entries.Lobby.TourInfoPane.INFO_TAB"),
	/**
	 * The four tab constants map one to one onto INFO_TAB, LEVELS_TAB, PRIZES_TAB and PLAYERS_TAB
	 * in Entries.Lobby.TourInfoPane. A further tab caption would need its own constant with its
	 * own key here.
	 */
	LOBBY_TOUR_DETAILS_LEVELS_TAB("Entries.Lobby.TourInfoPane.LEVELS_TAB"),
	LOBBY_TOUR_DETAILS_PRIZES_TAB("Entries.Lobby.TourInfoPane.PRIZES_TAB"),
	LOBBY_TOUR_DETAILS_PLAYERS_TAB("Entries.Lobby.TourInfoPane.PLAYERS_TAB"),

	LOBBY_TOUR_DETAILS_PRIZE_STRUCTURE("Entries.Lobby.TourInfoPane.PRIZE_STRUCTURE"),
	/**
	 * The buy-in, start date, stack, chips, prize pool, paid positions, game type and level
	 * increase captions all resolve within Entries.Lobby.TourInfoPane.
	 * LOBBY_TOUR_DETAILS_TOP_PAID_CAPTION maps to POSITIONS_PAID, one of many cases where the
	 * constant name does not mirror the key.
	 */
	LOBBY_TOUR_DETAILS_BUY_IN_CAPTION("Entries.Lobby.TourInfoPane.BUYIN"),
	LOBBY_TOUR_DETAILS_START_DATE_HEADLINE("Entries.Lobby.TourInfoPane.START_DATE"),
	LOBBY_TOUR_DETAILS_START_DATE_SNG_CONTENT("Entries.Lobby.TourInfoPane.START_DATE_SNG"),
	LOBBY_TOUR_DETAILS_STARTING_STACK_CAPTION("Entries.Lobby.TourInfoPane.STARTING_STACK"),
	LOBBY_TOUR_DETAILS_STARTING_CHIPS_CAPTION("Entries.Lobby.TourInfoPane.CHIPS"),
	LOBBY_TOUR_DETAILS_PRIZE_POOL_CAPTION("Entries.Lobby.TourInfoPane.PRIZE_POOL"),
	LOBBY_TOUR_DETAILS_TOP_PAID_CAPTION("Entries.Lobby.TourInfoPane.POSITIONS_PAID"),
	LOBBY_TOUR_DETAILS_GAME_TYPE_CAPTION("Entries.Lobby.TourInfoPane.GAME_TYPE"),
	LOBBY_TOUR_DETAILS_LEVEL_INCREASE_CAPTION("Entries.Lobby.TourInfoPane.LEVEL_INCREASE"),
	/**
	 * Rebuy and add-on details come in parallel sets: a caption, a FEE_AND_STACK entry, then
	 * period or none entries. Rebuy has three period texts (UNLIMITED, LIMITED and NONE), while
	 * add-on has a single PERIOD entry plus ADDON_NONE.
	 */
	LOBBY_TOUR_DETAILS_REBUY_CAPTION("Entries.Lobby.TourInfoPane.REBUY"),
	LOBBY_TOUR_DETAILS_REBUY_FEE_AND_STACK("Entries.Lobby.TourInfoPane.REBUY_FEEANDSTACK"),
	LOBBY_TOUR_DETAILS_REBUY_PERIOD_UNLIMITED("Entries.Lobby.TourInfoPane.REBUY_PERIOD_UNLIMITED"),
	LOBBY_TOUR_DETAILS_REBUY_PERIOD_LIMITED("Entries.Lobby.TourInfoPane.REBUY_PERIOD_LIMITED"),
	LOBBY_TOUR_DETAILS_REBUY_NONE("Entries.Lobby.TourInfoPane.REBUY_NONE"),
	LOBBY_TOUR_DETAILS_ADDON_CAPTION("Entries.Lobby.TourInfoPane.ADDON"),
	LOBBY_TOUR_DETAILS_ADDON_FEE_AND_STACK("Entries.Lobby.TourInfoPane.ADDON_FEEANDSTACK"),
	LOBBY_TOUR_DETAILS_ADDON_PERIOD("Entries.Lobby.TourInfoPane.ADDON_PERIOD"),
	LOBBY_TOUR_DETAILS_ADDON_NO_ADDON("Entries.Lobby.TourInfoPane.ADDON_NONE"),

	/**
	 * These OPEN_PANEL prize pool constants point into Entries.Lobby.TourInfoPane, while the
	 * LOBBY_TOUR_ESSENTIALS pair just below points into EssentialsPanel.OpenPanel. The names look
	 * alike but the keys are distinct, so swapping one for the other shows a different entry.
	 */
	LOBBY_TOUR_DETAILS_OPEN_PANEL_PRIZE_POOL_ADDED_CAPTION("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDED"),
	LOBBY_TOUR_DETAILS_OPEN_PANEL_PRIZE_POOL_GUARANTEED("Entries.Lobby.TourInfoPane.PRIZE_POOL_GUARANTEED"),

	LOBBY_TOUR_ESSENTIALS_OPEN_PANEL_PRIZE_POOL_ADDED_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.OpenPanel.ADDED"),
	LOBBY_TOUR_ESSENTIALS_OPEN_PANEL_PRIZE_POOL_GUARANTEED_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.OpenPanel.GUARANTEED"),
	/**
	 * The LOBBY_TOUR_DETAILS prefix continues here, but the keys move into
	 * SpecificTourLobby.EssentialsPanel and its RunningPanel, FinishedPanel and OpenPanel
	 * subgroups. The prefix alone therefore does not identify the pane. CAPTION_ANTE_DETAILS
	 * shares the RunningPanel group without using the prefix at all.
	 */
	LOBBY_TOUR_DETAILS_RUNNING_PANEL_LEVEL_CAPTION ("Entries.Lobby.SpecificTourLobby.EssentialsPanel.RunningPanel.LEVEL"),
	CAPTION_ANTE_DETAILS("Entries.Lobby.SpecificTourLobby.EssentialsPanel.RunningPanel.ANTE"),
	LOBBY_TOUR_DETAILS_RUNNING_PANEL_CLIENT_POSITION_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.POSITION"),
	LOBBY_TOUR_DETAILS_FINISHED_PANEL_PRIZE_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.FinishedPanel.PRIZE"),

	/**
	 * The finished panel has two player outcomes, PLAYER_WON and PLAYER_OUT_NO_WIN, as separate
	 * keys rather than one entry covering both. The caller has to pick the right constant for each
	 * outcome.
	 */
	LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_WON_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.FinishedPanel.PLAYER_WON"),
	LOBBY_TOUR_DETAILS_FINISHED_PANEL_PLAYER_OUT_NO_WIN_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.FinishedPanel.PLAYER_OUT_NO_WIN"),
	/**
	 * The cancelled, finished, frozen and running captions each have their own key directly under
	 * EssentialsPanel. They are separate from the nine TOUR_STATUS constants further down, which
	 * draw on Entries.T_TourStatus.
	 */
	LOBBY_TOUR_DETAILS_CANCELLED_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.TOUR_CANCELLED"),
	LOBBY_TOUR_DETAILS_FINISHED_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.TOUR_FINSHED"),
	LOBBY_TOUR_DETAILS_FROZEN_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.TOUR_FROZEN"),
	LOBBY_TOUR_DETAILS_RUNNING_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.TOUR_RUNNING"),
	LOBBY_TOUR_DETAILS_MAX_PLAYERS_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.OpenPanel.REGISTERED_PLAYERS"),
	/**
	 * The countdown captions separate tournament start, registration start, registration end and
	 * closed registration, each with its own key in OpenPanel. LOBBY_TOUR_DETAILS_STARTED_CAPTION,
	 * which follows them, belongs to RunningPanel instead.
	 */
	LOBBY_TOUR_DETAILS_STARTS_IN_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.OpenPanel.TOURNAMENT_STARTS_IN"),
	LOBBY_TOUR_DETAILS_REGISTRATION_STARTS_IN_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.OpenPanel.REGISTRATION_START"),
	LOBBY_TOUR_DETAILS_REGISTRATION_CLOSED_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.OpenPanel.REGISTRATION_CLOSED"),
	LOBBY_TOUR_DETAILS_REGISTRATION_ENDS_IN_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.OpenPanel.REGISTRATION_END"),
	LOBBY_TOUR_DETAILS_STARTED_CAPTION("Entries.Lobby.SpecificTourLobby.EssentialsPanel.RunningPanel.STARTED"),

// ############### Lobby ##############################

	LOBBY_SHOW_ACCOUNT_BALANCE_STATIC("Entries.Lobby.MainTabs.SHOW_ACCOUNT"),
	/**
	 * The account balance constants are a STATIC and a DYNAMIC caption plus PLAY and REAL
	 * variants, all under Entries.Lobby.MainTabs. The DYNAMIC one maps to REAL_PLAY, so its key
	 * does not contain the word DYNAMIC.
	 */
	LOBBY_SHOW_ACCOUNT_BALANCE_DYNAMIC("Entries.Lobby.MainTabs.REAL_PLAY"),
	LOBBY_SHOW_ACCOUNT_BALANCE_PLAY("Entries.Lobby.MainTabs.ACCOUNT_BALANCE_PLAY"),
	LOBBY_SHOW_ACCOUNT_BALANCE_REAL("Entries.Lobby.MainTabs.ACCOUNT_BALANCE_REAL"),
	/**
	 * There are two distinct balance error keys: ERROR_TRY_AGAIN in MainTabs, and a longer one in
	 * Entries.Common.BalanceRequest. LOBBY_SHOW_ACCOUNT_BALANCE_ERROR and its _2 sibling can
	 * therefore carry different wording.
	 */
	LOBBY_SHOW_ACCOUNT_BALANCE_ERROR("Entries.Lobby.MainTabs.ERROR_TRY_AGAIN"),
	LOBBY_SHOW_ACCOUNT_BALANCE_ERROR_2("Entries.Common.BalanceRequest.FAILED_TO_RECEIVE_YOUR_BALANCE_ACCOUNT"),

	TABLE_ERRORS_BALANCE_ERROR_MESSAGE("Entries.Table.Errors.Balance.BALANCE_ERROR_MESSAGE"),
	TABLE_ERRORS_BALANCE_ERROR_TITLE("Entries.Table.Errors.Balance.BALANCE_ERROR_TITLE"),

	MONETARY_TYPE_RM("Entries.T_MonetaryType.RM"),
	MONETARY_TYPE_PM("Entries.T_MonetaryType.PM"),
	DATEANDTIME_SECONDS("Entries.Common.DateAndTime.SECONDS"),
	DATEANDTIME_MINUTES("Entries.Common.DateAndTime.MINUTES"),

	/**
	 * The registration dialog group holds the cost caption, a cost-including-fee variant, two
	 * ticket texts, a no-ticket title and message pair, terms and conditions, and a deposit
	 * prompt. In the no-ticket pair, the key segments NO_TICKET and DONT_HAVE_TICKET differ from
	 * the constant names.
	 */
	LOBBY_DIALOG_BUY_IN_COST_CAPTION("Entries.Lobby.RegistrationDialog.COST"),
	LOBBY_DIALOG_BUY_IN_COST_CONTENTS_CAPTION("Entries.Lobby.RegistrationDialog.COST_INCLUDING_FEE"),
	LOBBY_DIALOG_BUY_IN_YOU_HAVE_TICKET("Entries.Lobby.RegistrationDialog.YOU_HAVE_GOT_TICKET"),
	LOBBY_DIALOG_BUY_IN_TICKET_WILL_BE_USED("Entries.Lobby.RegistrationDialog.YOUR_TICKET_WILL_BE_USED"),
	LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_TITLE("Entries.Lobby.RegistrationDialog.NO_TICKET"),
	LOBBY_DIALOG_CLIENT_HAS_NOT_TICKET_MESSAGE("Entries.Lobby.RegistrationDialog.DONT_HAVE_TICKET"),
	LOBBY_DIALOG_BUY_IN_TERMS_AND_CONDITIONS("Entries.Lobby.RegistrationDialog.TERMS_AND_CONDITIONS"),
	LOBBY_DIALOG_BUY_IN_DEPOSIT_TEXT("Entries.Lobby.RegistrationDialog.PLEASE_DEPOSIT"),

	LOBBY_DIALOG_LANGUAGE_RESTART_INFO_TITLE("Entries.Lobby.ClientRestartInfoDialog.TITLE"),
	LOBBY_DIALOG_LANGUAGE_RESTART_INFO_TEXT("Entries.Lobby.ClientRestartInfoDialog.LANGUAGE_RESTART_TEXT"),

	LOBBY_DIALOG_REGISTRATION_CONFIRMATION_TITLE("Entries.Lobby.RegistrationConfirmationDialog.CONFIRMATION"),

	/**
	 * The confirmation dialog has a title plus four info entries: TABLE_INFO and its GENERIC
	 * variant, and one each for registration and unregistration, all under
	 * RegistrationConfirmationDialog.
	 */
	LOBBY_DIALOG_REGISTRATION_TABLE_INFO("Entries.Lobby.RegistrationConfirmationDialog.TABLE_INFO"),
	LOBBY_DIALOG_REGISTRATION_TABLE_INFO_GENERIC("Entries.Lobby.RegistrationConfirmationDialog.TABLE_INFO_GENERIC"),
	LOBBY_DIALOG_REGISTRATION_REGISTRATION_INFO("Entries.Lobby.RegistrationConfirmationDialog.REGISTRATION_INFO"),
	LOBBY_DIALOG_REGISTRATION_UNREGISTRATION_INFO("Entries.Lobby.RegistrationConfirmationDialog.UNREGISTRATION_INFO"),

	/**
	 * FILTER_RULES_ANY comes from SchedulePane, while GAME_TYPE_ANY and FILTERS_BUYIN_ANY point to
	 * keys of their own. The word any can therefore be translated from three different entries,
	 * depending on which constant is used.
	 */
	FILTER_RULES_ANY("Entries.Lobby.SchedulePane.ANY"),

	LOBBY_TOUR_BUYIN_TICKET_ONLY_CAPTION("Entries.Lobby.SchedulePane.TICKET_ONLY"),
	LOBBY_TOUR_BUYIN_FREEROLL_CAPTION("Entries.Lobby.SchedulePane.FREEROLL_TEXT_IN_LIST"),

	/**
	 * The schedule list headers come from SchedulePane, except the registered seats header, which
	 * points into SitAndGoPane. LOBBY_TABLE_LIST_HEADER_START_TIME maps to TABLELISTHEADER_DATE,
	 * and the ENROLLED header maps to TABLELISTHEADER_ENTRANTS.
	 */
	LOBBY_TABLE_LIST_HEADER_TOUR_NAME("Entries.Lobby.SchedulePane.TABLELISTHEADER_NAME"),
	LOBBY_TABLE_LIST_HEADER_TOUR_STATUS("Entries.Lobby.SchedulePane.TABLELISTHEADER_STATUS"),
	LOBBY_TABLE_LIST_HEADER_TOUR_BUY_IN("Entries.Lobby.SchedulePane.TABLELISTHEADER_BUYIN"),
	LOBBY_TABLE_LIST_HEADER_START_TIME("Entries.Lobby.SchedulePane.TABLELISTHEADER_DATE"),
	LOBBY_TABLE_LIST_HEADER_TOUR_ENROLLED("Entries.Lobby.SchedulePane.TABLELISTHEADER_ENTRANTS"),
	LOBBY_TABLE_LIST_HEADER_REG_SEATS("Entries.Lobby.SitAndGoPane.TABLELIST_REG_SEATS"),

	/**
	 * All ring game list headers live under Entries.Lobby.RingPane. The FORTH_STREET_PERCENTAGE
	 * constant maps to the key segment FOURTHSTREETPERCENTAGE, so search by the key string when
	 * pairing the two.
	 */
	LOBBY_TABLE_LIST_HEADERS_GAME_LIMIT_INFO ("Entries.Lobby.RingPane.TABLELISTHEADER_GAMETYPE"),
	LOBBY_TABLE_LIST_HEADERS_AVERAGE_POT ("Entries.Lobby.RingPane.TABLELISTHEADER_AVGPOT"),
	LOBBY_TABLE_LIST_HEADERS_FLOP_PERCENTAGE ("Entries.Lobby.RingPane.TABLELISTHEADER_FLOPPERCENTAGE"),
	LOBBY_TABLE_LIST_HEADERS_HANDS_PER_HOUR ("Entries.Lobby.RingPane.TABLELISTHEADER_HANDSPERHOUR"),
	LOBBY_TABLE_LIST_HEADERS_TABLE_NAME ("Entries.Lobby.RingPane.TABLELISTHEADER_TABLE"),
	LOBBY_TABLE_LIST_HEADERS_NUM_OCCUPIED_SEATS ("Entries.Lobby.RingPane.TABLELISTHEADER_SEATS"),
	LOBBY_TABLE_LIST_HEADERS_FORTH_STREET_PERCENTAGE ("Entries.Lobby.RingPane.TABLELISTHEADER_FOURTHSTREETPERCENTAGE"),

	/**
	 * The tournament type filter labels form a numbered run: LOBBY_TOUR_TYPE_ALL maps to
	 * FILTER_TYPE_LABEL0, and LOBBY_TOUR_TYPE_n maps to FILTER_TYPE_LABELn for n from 1 to 10,
	 * eleven constants in all. For example, LOBBY_TOUR_TYPE_4 resolves to
	 * Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL4.
	 */
	LOBBY_TOUR_TYPE_ALL ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL0"),
	LOBBY_TOUR_TYPE_1 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL1"),
	LOBBY_TOUR_TYPE_2 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL2"),
	LOBBY_TOUR_TYPE_3 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL3"),
	LOBBY_TOUR_TYPE_4 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL4"),
	LOBBY_TOUR_TYPE_5 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL5"),
	LOBBY_TOUR_TYPE_6 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL6"),
	LOBBY_TOUR_TYPE_7 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL7"),
	LOBBY_TOUR_TYPE_8 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL8"),
	LOBBY_TOUR_TYPE_9 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL9"),
	LOBBY_TOUR_TYPE_10 ("Entries.Lobby.SchedulePane.FILTER_TYPE_LABEL10"),

	/**
	 * The specific tournament lobby group mixes keys from TourPlayers, TourTables and the
	 * SpecificTourLobby root. SPECIFICLOBBY_LEVELSLIST_HEADER_LEVEL is the exception, pointing
	 * into TourInfoPane.
	 */
	SPECIFICLOBBY_YOUR_POSITION_IS("Entries.Lobby.SpecificTourLobby.TourPlayers.YOUR_POSITION_IS"),
	SPECIFICLOBBY_YOUR_TABLE_IS("Entries.Lobby.SpecificTourLobby.TourTables.YOU_ARE_SEATED_AT"),
	SPECIFICLOBBY_TABLENAME("Entries.Lobby.SpecificTourLobby.TourTables.TABLENAME"),
	SPECIFICLOBBY_TOURNAMENT_STATUS_HEADER("Entries.Lobby.SpecificTourLobby.STATUS_TOURNAMENT"),
	SPECIFICLOBBY_PLAYERSLIST_HEADER("Entries.Lobby.SpecificTourLobby.TourPlayers.PLAYERS"),
	SPECIFICLOBBY_PLAYERSLIST_HEADER_STACK("Entries.Lobby.SpecificTourLobby.TourPlayers.PLAYERLISTHEADER_STACK"),
	/**
	 * SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME holds the same key string as
	 * LOBBY_SPECIFICTOURLOBBY_TOURPLAYERS_PLAYERLISTHEADER_NAME further down. Both request the
	 * same entry, so rewording it changes both, and any code that maps a key string back to a
	 * constant would find two matches.
	 */
	SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME("Entries.Lobby.SpecificTourLobby.TourPlayers.PLAYERLISTHEADER_NAME"),
	SPECIFICLOBBY_PLAYERSLIST_HEADER_RANK("Entries.Lobby.SpecificTourLobby.TourPlayers.PLAYERLISTHEADER_RANK"),
	SPECIFICLOBBY_PLAYERSLIST_TABLE_LINK("Entries.Lobby.SpecificTourLobby.TourPlayers.PLAYERLIST_TABLELINK"),
	SPECIFICLOBBY_TABLESLIST_HEADER("Entries.Lobby.SpecificTourLobby.TourTables.TABLES"),
	SPECIFICLOBBY_TABLESLIST_HEADER_LARGESTACK("Entries.Lobby.SpecificTourLobby.TourTables.TABLELISTHEADER_LARGESTACK"),
	SPECIFICLOBBY_TABLESLIST_HEADER_PLAYERS("Entries.Lobby.SpecificTourLobby.TourTables.TABLELISTHEADER_PLAYERS"),
	SPECIFICLOBBY_TABLESLIST_HEADER_SMALLSTACK("Entries.Lobby.SpecificTourLobby.TourTables.TABLELISTHEADER_SMALLSTACK"),
	SPECIFICLOBBY_PLAYERS_AT_TABLESLIST_TAB("Entries.Lobby.SpecificTourLobby.TourTables.PLAYER_LIST_TAB"),
	SPECIFICLOBBY_LEVELSLIST_HEADER_LEVEL("Entries.Lobby.TourInfoPane.LEVEL"),

	/**
	 * This constant repeats the key of SPECIFICLOBBY_PLAYERSLIST_HEADER_NAME. The stakes header
	 * after it takes its key from the ring pane stakes filter, not from the tournament lobby.
	 */
	LOBBY_SPECIFICTOURLOBBY_TOURPLAYERS_PLAYERLISTHEADER_NAME ("Entries.Lobby.SpecificTourLobby.TourPlayers.PLAYERLISTHEADER_NAME"),
	SPECIFICLOBBY_LEVELSLIST_HEADER_STAKES("Entries.Lobby.RingPane.FILTER_STAKES"),

	FILTERS_TABLESIZE_LABEL1 ("Entries.Lobby.RingPane.FILTER_TABLESIZE_LABEL1"),
	FILTERS_TABLESIZE_LABEL2 ("Entries.Lobby.RingPane.FILTER_TABLESIZE_LABEL2"),
	FILTERS_TABLESIZE_LABEL3 ("Entries.Lobby.RingPane.FILTER_TABLESIZE_LABEL3"),
	FILTERS_TABLESIZE_LABEL4 ("Entries.Lobby.RingPane.FILTER_TABLESIZE_LABEL4"),

	/**
	 * Labels 5 to 7 switch to SitAndGoPane FILTER_PLAYERS labels, with the number shifted down by
	 * three: FILTERS_TABLESIZE_LABEL5 resolves to FILTER_PLAYERS_LABEL2, and LABEL7 to
	 * FILTER_PLAYERS_LABEL4. No constant here points to FILTER_PLAYERS_LABEL1.
	 */
	FILTERS_TABLESIZE_LABEL5 ("Entries.Lobby.SitAndGoPane.FILTER_PLAYERS_LABEL2"),
	FILTERS_TABLESIZE_LABEL6 ("Entries.Lobby.SitAndGoPane.FILTER_PLAYERS_LABEL3"),
	FILTERS_TABLESIZE_LABEL7 ("Entries.Lobby.SitAndGoPane.FILTER_PLAYERS_LABEL4"),

	FILTERS_STAKES_LABEL1("Entries.Lobby.RingPane.FILTER_STAKES_LABEL1"),
	FILTERS_STAKES_LABEL2("Entries.Lobby.RingPane.FILTER_STAKES_LABEL2"),
	FILTERS_STAKES_LABEL3("Entries.Lobby.RingPane.FILTER_STAKES_LABEL3"),
	FILTERS_STAKES_LABEL4("Entries.Lobby.RingPane.FILTER_STAKES_LABEL4"),
	FILTERS_STAKES_LABEL5("Entries.Lobby.RingPane.FILTER_STAKES_LABEL5"),

	/**
	 * The buy-in filter uses positional keys FIRST, MIDDLE and LAST under Entries.Lobby.Common.
	 * FILTERS_BUYIN_ANY maps to the FIRST entry, so its key says nothing about any.
	 */
	FILTERS_BUYIN_ANY("Entries.Lobby.Common.FILTER_BUYIN_LABEL_FIRST"),
	FILTERS_BUYIN_MIDDLE("Entries.Lobby.Common.FILTER_BUYIN_LABEL_MIDDLE"),
	FILTERS_BUYIN_LAST("Entries.Lobby.Common.FILTER_BUYIN_LABEL_LAST"),

	SPECIFICLOBBY_TOUR_REFERENCE_TITLE("Entries.Lobby.TourInfoPane.TOUR_REFERENCE"),
	SPECIFICLOBBY_LEVELSLIST_HEADER_TIME("Entries.Lobby.TourInfoPane.TIME"),
	SPECIFICLOBBY_PRIZESLIST_HEADER_POSITION("Entries.Lobby.TourInfoPane.POSITION"),
	SPECIFICLOBBY_PRIZESLIST_HEADER_PRIZE("Entries.Lobby.TourInfoPane.PRIZE"),

	/**
	 * The tournament lobby supervisor constants are a button, an error text and two identifier
	 * captions (session and ticket) in the TourPlayers group. The table's supervisor caption and
	 * supervisor error have their own keys further down.
	 */
	SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_INFO_BUTTON("Entries.Lobby.SpecificTourLobby.TourPlayers.GET_SUPERVISOR_INFO"),
	SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_ERROR_TEXT("Entries.Lobby.SpecificTourLobby.TourPlayers.SUPERVISOR_ERROR"),
	SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_SESSION_ID("Entries.Lobby.SpecificTourLobby.TourPlayers.SUPERVISOR_SESSION_ID"),
	SPECIFIC_LOBBY_DIALOG_SHOW_SUPERVISOR_TICKET_ID("Entries.Lobby.SpecificTourLobby.TourPlayers.SUPERVISOR_TICKET_ID"),

// ############### Table ##############################

	TABLE_ERRORS_ERROR("Entries.Table.Errors.ERROR"),
	TABLE_TITLE_SCHEDULED_TOURS("Entries.Common.WindowTitle.TOURTABLE"),
	TABLE_TITLE_SIT_AND_GOS("Entries.Common.WindowTitle.SNGTABLE"),
	TABLE_TITLE_RING_GAME("Entries.Common.WindowTitle.RINGTABLE"),

	// ---- Dealer Text Actions ---------------
	TABLE_DEALER_MESSAGES_DEALING_FLOP("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_FLOP"),
	/**
	 * The dealer messages cover flop, turn, river, the starting hand and shuffling, plus
	 * pocket-and-door dealing and fourth, fifth and sixth street. TABLE_DEALER_MESSAGES_YOUR_CARDS
	 * maps to DEALING_POCKET_CARDS, so the name and key do not match.
	 */
	TABLE_DEALER_MESSAGES_DEALING_TURN("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_TURN"),
	TABLE_DEALER_MESSAGES_DEALING_RIVER("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_RIVER"),
	TABLE_DEALER_MESSAGES_STARTING_HAND("Entries.Common.AdditionalContent.GamePlayInfo.STARTING_HAND"),
	TABLE_DEALER_MESSAGES_SHUFFLING_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.SHUFFLING_CARDS"),
	TABLE_DEALER_MESSAGES_YOUR_CARDS ("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_POCKET_CARDS"),
	TABLE_DEALER_MESSAGES_DEALING_POCKET_AND_DOOR("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_POCKET_AND_DOOR_CARDS"),
	TABLE_DEALER_MESSAGES_DEALING_FOURTH_STREET("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_FOURTH_STREET"),
	TABLE_DEALER_MESSAGES_DEALING_FIFTH_STREET("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_FIFTH_STREET"),
	TABLE_DEALER_MESSAGES_DEALING_SIXTH_STREET("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_SIXTH_STREET"),
	TOUR_LEVEL_UP("Entries.Common.AdditionalContent.GamePlayInfo.TOUR_LEVEL_UP"),

	/**
	 * There are two dead blind keys: AUDIT_DEAD_BLIND in GamePlayInfo, and
	 * TABLE_DEALER_MESSAGES_DEAD_BLIND in ActionPanel as DEAD_BLIND_ACTION. The forced bring-in
	 * and ante decision also point into ActionPanel, despite their DEALER_MESSAGES names.
	 */
	AUDIT_DEAD_BLIND("Entries.Common.AdditionalContent.GamePlayInfo.DEAD_BLIND"),
	TABLE_DEALER_MESSAGES_FORCED_BRING_IN("Entries.Table.ActionPanel.BRINGIN_ACTION"),
	TABLE_DEALER_MESSAGES_DEAD_BLIND("Entries.Table.ActionPanel.DEAD_BLIND_ACTION"),
	TABLE_DEALER_MESSAGES_ANTE_DECISION("Entries.Table.ActionPanel.ANTE_ACTION"),
	TABLE_ACTION_PANEL_IDLE("Entries.Table.ActionPanel.IDLE"),

	/**
	 * These three ActionPanel texts are the free-check warning, play-as-soon-as-possible, and
	 * waiting for big blind. They are separate from DIALOG_WAIT_FOR_BLIND_CAPTION near the top,
	 * which comes from OtherActions.
	 */
	TABLE_DIALOGS_ACTIONPANEL_FREE_CHECK_WARNING("Entries.Table.ActionPanel.FREE_TO_CHECK"),
	TABLE_DIALOGS_ACTIONPANEL_WANT_TO_PLAY_ASAP("Entries.Table.ActionPanel.WANT_TO_PLAY_ASAP"),
	TABLE_DIALOGS_ACTIONPANEL_WAITING_FOR_BIG_BLIND("Entries.Table.ActionPanel.WAITING_FOR_BIG_BLIND"),

	// ---- Audit Actions ---------------------

	TABLE_DEALER_MESSAGES_ANTE ("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_ANTES"),
	/**
	 * The ante and bring-in audit entries sit in GamePlayInfo. Small and big bring-in have
	 * separate keys, PLAYER_SMALLBRINGIN and PLAYER_BIGBRINGIN, so neither can stand in for the
	 * other.
	 */
	TABLE_DEALER_MESSAGES_BRING_IN_SMALL("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SMALLBRINGIN"),
	TABLE_DEALER_MESSAGES_BRING_IN_BIG("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_BIGBRINGIN"),
	/**
	 * The rebuy and add-on performed messages map to PLAYER_REBUYS and PLAYER_ADDONS. Their
	 * constant names end in PERFORMED, while the keys end in the verb form.
	 */
	GAMEPLAYINFO_REBUY_PERFORMED("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_REBUYS"),
	GAMEPLAYINFO_ADDON_PERFORMED("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_ADDONS"),

	/**
	 * GAMEPLAYINFO_ADDON_PERIOD_STARTS maps to ADDON_PAUSE rather than to a STARTS segment. The
	 * other three constants here map to ADDON_COMING_UP, ADDON_ENDED and BREAK_COMING_UP.
	 */
	GAMEPLAYINFO_ADDON_PERIOD_IS_COMING_UP("Entries.Common.AdditionalContent.GamePlayInfo.ADDON_COMING_UP"),
	GAMEPLAYINFO_ADDON_PERIOD_STARTS("Entries.Common.AdditionalContent.GamePlayInfo.ADDON_PAUSE"),
	GAMEPLAYINFO_ADDON_PERIOD_ENDED("Entries.Common.AdditionalContent.GamePlayInfo.ADDON_ENDED"),
	GAMEPLAYINFO_BREAK_IS_COMING_UP("Entries.Common.AdditionalContent.GamePlayInfo.BREAK_COMING_UP"),

	/**
	 * Game types come in pairs: the _FULL constant points to the full name entry, and the
	 * unsuffixed constant points to the matching _ABBREVIATION entry. For example,
	 * GAME_TYPE_RAZZ_FULL resolves to Entries.T_GameType.RAZZ, and GAME_TYPE_RAZZ to
	 * Entries.T_GameType.RAZZ_ABBREVIATION.
	 */
	GAME_TYPE_ANY("Entries.T_GameType.ANY"),

	GAME_TYPE_TEXAS_HOLDEM_FULL("Entries.T_GameType.TEXAS_HOLDEM"),
	GAME_TYPE_TEXAS_HOLDEM("Entries.T_GameType.TEXAS_HOLDEM_ABBREVIATION"),

	GAME_TYPE_FIVE_CARD_DRAW_FULL("Entries.T_GameType.FIVE_CARD_DRAW"),
	GAME_TYPE_FIVE_CARD_DRAW("Entries.T_GameType.FIVE_CARD_DRAW_ABBREVIATION"),

	GAME_TYPE_OMAHA_HI_LO_FULL("Entries.T_GameType.OMAHA_HI_LO"),
	/**
	 * GAME_TYPE_OMAHA_HI_LO_ACTUAL holds the same key as GAME_TYPE_OMAHA_HI_LO_FULL, so the two
	 * always give identical text. Omaha hi-lo is the only game type with three constants.
	 */
	GAME_TYPE_OMAHA_HI_LO_ACTUAL("Entries.T_GameType.OMAHA_HI_LO"),
	GAME_TYPE_OMAHA_HI_LO("Entries.T_GameType.OMAHA_HI_LO_ABBREVIATION"),

	GAME_TYPE_OMAHA_HI_FULL("Entries.T_GameType.OMAHA_HI"),
	GAME_TYPE_OMAHA_HI("Entries.T_GameType.OMAHA_HI_ABBREVIATION"),

	GAME_TYPE_SEVEN_CARD_STUD_FULL("Entries.T_GameType.SEVEN_CARD_STUD"),
	GAME_TYPE_SEVEN_CARD_STUD("Entries.T_GameType.SEVEN_CARD_STUD_ABBREVIATION"),
	/**
	 * The hi-lo stud pair uses SEVEN_CARDS in its constant names, while the keys use
	 * SEVEN_CARD_STUD_HI_LO. Refer to the constants by their names exactly as declared.
	 */
	GAME_TYPE_SEVEN_CARDS_STUD_HI_LO_FULL("Entries.T_GameType.SEVEN_CARD_STUD_HI_LO"),
	GAME_TYPE_SEVEN_CARDS_STUD_HI_LO("Entries.T_GameType.SEVEN_CARD_STUD_HI_LO_ABBREVIATION"),
	GAME_TYPE_RAZZ_FULL("Entries.T_GameType.RAZZ"),
	GAME_TYPE_RAZZ("Entries.T_GameType.RAZZ_ABBREVIATION"),


	BETTING_TYPE_ALL ("Entries.T_BettingType.ALL_LIMITS"),

	/**
	 * As with game types, the plain betting constants point to _ABBREVIATION entries and the _FULL
	 * ones below point to full names. For example, BETTING_TYPE_POT_LIMIT resolves to
	 * POT_LIMIT_ABBREVIATION, and BETTING_TYPE_POT_LIMIT_FULL to POT_LIMIT. BETTING_TYPE_ALL has
	 * no twin.
	 */
	BETTING_TYPE_LIMIT ("Entries.T_BettingType.LIMIT_ABBREVIATION"),
	BETTING_TYPE_POT_LIMIT("Entries.T_BettingType.POT_LIMIT_ABBREVIATION"),
	BETTING_TYPE_NO_LIMIT("Entries.T_BettingType.NO_LIMIT_ABBREVIATION"),


	BETTING_TYPE_LIMIT_FULL ("Entries.T_BettingType.LIMIT"),
	BETTING_TYPE_POT_LIMIT_FULL ("Entries.T_BettingType.POT_LIMIT"),
	BETTING_TYPE_NO_LIMIT_FULL ("Entries.T_BettingType.NO_LIMIT"),

	LEVEL_UP_RULE_TYPE_HAND_BASED ("Entries.Lobby.TourInfoPane.LEVEL_INCREASE_HANDS"),
	LEVEL_UP_RULE_TYPE_TIME_BASED ("Entries.Lobby.TourInfoPane.LEVEL_INCREASE_TIME"),
	LEVEL_UP_RULE_TYPE_SINGLE ("Entries.Lobby.TourInfoPane.LEVEL_INCREASE_SINGLE"),
	LEVEL_UP_RULE_TYPE_NONE ("Entries.Lobby.TourInfoPane.LEVEL_INCREASE_NONE"),

	/**
	 * The nine checkbox captions map onto Entries.Table.InTurnActions, with the key segment
	 * matching the part of the name between AUTOPANEL_ and _CHECKBOX_CAPTION. The one exception is
	 * BET_RAISE_ANY, which maps to BET_OR_RAISE_ANY.
	 */
	TABLE_DIALOGS_AUTOPANEL_BET_CHECKBOX_CAPTION("Entries.Table.InTurnActions.BET"),
	TABLE_DIALOGS_AUTOPANEL_BET_RAISE_ANY_CHECKBOX_CAPTION("Entries.Table.InTurnActions.BET_OR_RAISE_ANY"),
	TABLE_DIALOGS_AUTOPANEL_CALL_CHECKBOX_CAPTION("Entries.Table.InTurnActions.CALL"),
	TABLE_DIALOGS_AUTOPANEL_CALL_ANY_CHECKBOX_CAPTION("Entries.Table.InTurnActions.CALL_ANY"),
	TABLE_DIALOGS_AUTOPANEL_CHECK_CHECKBOX_CAPTION("Entries.Table.InTurnActions.CHECK"),
	TABLE_DIALOGS_AUTOPANEL_CHECK_FOLD_CHECKBOX_CAPTION("Entries.Table.InTurnActions.CHECK_FOLD"),
	TABLE_DIALOGS_AUTOPANEL_COMPLETE_CHECKBOX_CAPTION("Entries.Table.InTurnActions.COMPLETE"),
	TABLE_DIALOGS_AUTOPANEL_FOLD_CHECKBOX_CAPTION("Entries.Table.InTurnActions.FOLD"),
	TABLE_DIALOGS_AUTOPANEL_RAISE_CHECKBOX_CAPTION("Entries.Table.InTurnActions.RAISE"),

	/**
	 * The nine tournament statuses map to same-named entries in Entries.T_TourStatus. The four
	 * status captions in EssentialsPanel cover only cancelled, finished, frozen and running.
	 */
	TOUR_STATUS_ANNOUNCED ("Entries.T_TourStatus.ANNOUNCED"),
	TOUR_STATUS_OPEN ("Entries.T_TourStatus.OPEN"),
	TOUR_STATUS_RUNNING("Entries.T_TourStatus.RUNNING"),
	TOUR_STATUS_FINISHED ("Entries.T_TourStatus.FINISHED"),
	TOUR_STATUS_CANCELLED ("Entries.T_TourStatus.CANCELLED"),
	TOUR_STATUS_FROZEN ("Entries.T_TourStatus.FROZEN"),
	TOUR_STATUS_INACTIVE ("Entries.T_TourStatus.INACTIVE"),
	TOUR_STATUS_INACTIVATING ("Entries.T_TourStatus.INACTIVATING"),
	TOUR_STATUS_UNAVAILABLE ("Entries.T_TourStatus.UNAVAILABLE"),

		//Blind Request
	TABLE_DIALOGS_BLINDS_TITLEBAR("Entries.Table.ActionPanel.BLINDS_ACTION"),
	TABLE_DIALOGS_BLINDS_SMALL("Entries.T_BlindsType.SMALL"),
	TABLE_DIALOGS_BLINDS_BIG("Entries.T_BlindsType.BIG"),
	TABLE_DIALOGS_BLINDS_PENALTY("Entries.T_BlindsType.PENALTY"),

	//Dialogs :: On Closing Hand / Other Actions
	TABLE_DIALOG_MUCK_SHOWS_CAPTION("Entries.Table.OtherActions.SHOWS"),
	/**
	 * TABLE_DIALOG_STANDS_CAPTION holds the same key as AUDIT_STAND_CARDS further down; both
	 * resolve to GamePlayInfo.PLAYER_STANDS and always show the same text.
	 * TABLE_DIALOG_DENIES_BLINDS also comes from GamePlayInfo, while its neighbours come from
	 * OtherActions.
	 */
	TABLE_DIALOG_MUCK_MUCK_CAPTION("Entries.Table.OtherActions.MUCK"),
	TABLE_DIALOG_STANDS_CAPTION("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_STANDS"),
	TABLE_DIALOG_ANTES("Entries.Table.OtherActions.ANTES"),
	TABLE_DIALOG_BLINDS("Entries.Table.OtherActions.BLINDS"),
	TABLE_DIALOG_BRINGS_IN("Entries.Table.OtherActions.BRINGSIN"),
	TABLE_DIALOG_DENIES_BLINDS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_DENIES_BLINDS"),
	TABLE_DIALOG_ALL_IN("Entries.Table.OtherActions.ALL_IN"),
	//CustomComponents for Chip Reservation
	TABLE_DIALOGS_RESERVE_CHIPS_CAPTION("Entries.Table.CashierDialog.TITLE"),
	/**
	 * The cashier dialog provides a title, a min-max caption, a single-amount notice, a buy
	 * button, a deposit title, a not-enough-funds text and a timeout error. The not-enough-funds
	 * constant maps to HELP_TEXT_TEMPORARY_ALPHA, a segment that shares no word with the constant
	 * name.
	 */
	TABLE_DIALOGS_RESERVE_CHIPS_BUY_IN_CAPTION("Entries.Table.CashierDialog.MIN_MAX"),
	TABLE_DIALOGS_RESERVE_CHIPS_CAN_ONLY_BUY("Entries.Table.CashierDialog.SINGLE_AMOUNT"),
	TABLE_DIALOGS_RESERVE_CHIPS_BUY_CHIPS_BUTTON_CAPTION("Entries.Table.CashierDialog.BUY"),
	TABLE_DIALOGS_RESERVE_CHIPS_DEPOSIT_TITLE("Entries.Table.CashierDialog.DEPOSIT"),
	TABLE_DIALOGS_RESERVE_CHIPS_BUY_NOT_ENOUGH_FUNDS("Entries.Table.CashierDialog.HELP_TEXT_TEMPORARY_ALPHA"),
	TABLE_DIALOGS_RESERVE_CHIPS_TIMOUT("Entries.Table.CashierDialog.TIMEOUTERROR"),
	//Chip Reservation
	TABLE_DIALOGS_RESERVE_CHIPS_WITHDRAW_LIMIT_EXCEEDED("Entries.Table.ChipReservationFailure.WITHDRAW_LIMIT_EXCEEDED"),
	/**
	 * Each chip reservation failure has a key in Entries.Table.ChipReservationFailure.
	 * TABLE_DIALOGS_RESERVE_CHIPS_RESPONSE_TIMEOUT is a different key from the cashier group's
	 * TIMOUT constant. TABLE_DIALOGS_RESERVE_GENERIC_SIT_DOWN_FAILED lacks CHIPS in its name but
	 * belongs to the same group, and RESERVE_CHIPS_FAILED_TITLE is the group's only title key.
	 */
	TABLE_DIALOGS_RESERVE_CHIPS_GENERIC_RESERVATION_FAILED("Entries.Table.ChipReservationFailure.GENERIC_RESERVATION_FAILED"),
	TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_SESSION_CAP_REACHED("Entries.Table.ChipReservationFailure.SUPERVISOR_SESSION_CAP_REACHED"),
	TABLE_DIALOGS_RESERVE_CHIPS_EXCEEDS_MAX("Entries.Table.ChipReservationFailure.EXCEEDS_MAX"),
	TABLE_DIALOGS_RESERVE_CHIPS_SUPERVISOR_DENIED("Entries.Table.ChipReservationFailure.SUPERVISOR_DENIED"),
	TABLE_DIALOGS_RESERVE_CHIPS_HAS_PENDING_REQUEST("Entries.Table.ChipReservationFailure.HAS_PENDING_REQUEST"),
	TABLE_DIALOGS_RESERVE_CHIPS_RESPONSE_TIMEOUT("Entries.Table.ChipReservationFailure.RESPONSE_TIMEOUT"),
	TABLE_DIALOGS_RESERVE_GENERIC_SIT_DOWN_FAILED("Entries.Table.ChipReservationFailure.GENERIC_SIT_DOWN_FAILED"),
	TABLE_DIALOGS_RESERVE_CHIPS_FAILED_TITLE("Entries.Table.ChipReservationFailure.RESERVE_CHIPS_FAILED_TITLE"),
	TABLE_DIALOGS_RESERVE_CHIPS_NOT_ENOUGH_CREDITS("Entries.Table.ChipReservationFailure.NOT_ENOUGH_CREDITS"),
	TABLE_DIALOGS_RESERVE_CHIPS_INVALID_INPUT("Entries.Table.ChipReservationFailure.INVALID_INPUT"),
	TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_OUTSIDE_LIMITS ("Entries.Table.ChipReservationFailure.AMOUNT_OUTSIDE_LIMITS"),

	//Help Message Frame
	TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_ADDED_AFTER_HAND("Entries.Table.HelpMessages.CASHIER_AMOUNT_ADDED_AFTER_HAND"),
	/**
	 * The help messages cover chips added after the hand and limited or no chip purchase. The
	 * maximum and minimum errors after them come from Entries.Table.Errors.Cashier, which is
	 * distinct from EXCEEDS_MAX in the reservation failure group.
	 */
	TABLE_DIALOGS_RESERVE_CHIPS_LIMITED("Entries.Table.HelpMessages.CASHIER_BUY_CHIPS_LIMITED"),
	TABLE_DIALOGS_RESERVE_CHIPS_NONE("Entries.Table.HelpMessages.CASHIER_BUY_CHIPS_NONE"),
	TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_EXCEEDS_MAX_ERROR("Entries.Table.Errors.Cashier.MAXIMUM"),
	TABLE_DIALOGS_RESERVE_CHIPS_AMOUNT_BELOW_MIN_ERROR ("Entries.Table.Errors.Cashier.MINUMUM"),

//	Error Messages for seat reservation errors

	TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_NOT_RM_ENABLED_TITLE("Entries.Table.Errors.SeatReservationErrors.NOT_RM_ENABLED_TITLE"),
	/**
	 * Seat reservation errors come in MESSAGE and TITLE pairs for not-RM-enabled, IP validation
	 * and general validation. The first pair is listed title first and the other two message
	 * first, so do not rely on declaration order within a pair.
	 */
	TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_NOT_RM_ENABLED_MESSAGE("Entries.Table.Errors.SeatReservationErrors.NOT_RM_ENABLED_MESSAGE"),

	TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_IP_VALIDATION_FAILED_MESSAGE("Entries.Table.Errors.SeatReservationErrors.IP_VALIDATION_FAILED_MESSAGE"),
	TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_IP_VALIDATION_FAILED_TITLE("Entries.Table.Errors.SeatReservationErrors.IP_VALIDATION_FAILED_TITLE"),

	TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_VALIDATION_FAILED_MESSAGE("Entries.Table.Errors.SeatReservationErrors.VALIDATION_FAILED_MESSAGE"),
	TABLE_DIALOGS_ERRORS_SEAT_RESERVATION_ERRORS_VALIDATION_FAILED_TITLE("Entries.Table.Errors.SeatReservationErrors.VALIDATION_FAILED_TITLE"),
	//Error message for the tour player IP check
	TABLE_DIALOGS_ERRORS_TOURPLAYER_IPCHECK_ANOTHERPLAYER("Entries.Table.Errors.TourPlayerIPCheck.ANOTHER_PLAYER_MESSAGE"),
	TABLE_DIALOGS_ERRORS_TOURPLAYER_IPCHECK_ANOTHERPLAYER_TITLE("Entries.Table.Errors.TourPlayerIPCheck.ANOTHER_PLAYER_TITLE"),

	//Dialogs :: Menu Actions
	TABLE_DIALOG_SIT_IN_CAPTION("Entries.Table.OtherActions.SIT_IN"),
	/**
	 * The menu captions for sitting in and out, leaving, showing supervisor info and sitting at a
	 * seat come from Entries.Table.OtherActions; the supervisor one maps to
	 * SHOW_SUPERVISOR_INFO_NEW. The two player state labels after them come from
	 * Entries.Table.PlayerStates.
	 */
	TABLE_DIALOG_SIT_OUT_CAPTION("Entries.Table.OtherActions.SIT_OUT"),
	TABLE_DIALOG_LEAVE_TABLE_CAPTION("Entries.Table.OtherActions.LEAVE"),
 	TABLE_DIALOG_SHOW_SUPERVISOR_INFO_CAPTION("Entries.Table.OtherActions.SHOW_SUPERVISOR_INFO_NEW"),
	TABLE_DIALOG_SIT_HERE_CAPTION("Entries.Table.OtherActions.SIT_HERE"),
	TABLE_DIALOGS_PLAYERSTATES_AWAY("Entries.Table.PlayerStates.AWAY"),
	TABLE_DIALOGS_PLAYERSTATES_SITTING_OUT("Entries.Table.PlayerStates.SITTING_OUT"),

	//Dialogs :: Snap Action Panel
	TABLE_DIALOGS_ACTIONPANEL_REBUY_CAPTION("Entries.Table.OtherActions.REBUY"),
	/**
	 * The snap panel rebuy captions cover the available, ended, unlimited and none-left states
	 * with keys in OtherActions. They are separate from the similarly named REBUY headlines in the
	 * AddonRebuyDialog group further down.
	 */
	TABLE_DIALOGS_ACTIONPANEL_REBUY_ENDED_CAPTION("Entries.Table.OtherActions.REBUY_ENDED"),
	TABLE_DIALOGS_ACTIONPANEL_REBUY_UNLIMITED_CAPTION("Entries.Table.OtherActions.REBUY_UNLIMITED"),
	TABLE_DIALOGS_ACTIONPANEL_REBUY_NONE_LEFT_CAPTION("Entries.Table.OtherActions.REBUY_NONELEFT"),
	/**
	 * The bet actions fold, check, bet, call, raise and raise-to come from
	 * Entries.Table.BetActions. Discard, discard info, stand and the raise info switch back to
	 * ActionPanel, where the raise info maps to MIN_MAX, a different path from the cashier dialog
	 * MIN_MAX.
	 */
	TABLE_DIALOGS_ACTIONPANEL_FOLD("Entries.Table.BetActions.FOLD"),
	TABLE_DIALOGS_ACTIONPANEL_CHECK("Entries.Table.BetActions.CHECK"),
	TABLE_DIALOGS_ACTIONPANEL_BET("Entries.Table.BetActions.BET"),
	TABLE_DIALOGS_ACTIONPANEL_CALL("Entries.Table.BetActions.CALL"),
	TABLE_DIALOGS_ACTIONPANEL_RAISE("Entries.Table.BetActions.RAISE"),
	TABLE_DIALOGS_ACTIONPANEL_RAISE_TO("Entries.Table.BetActions.RAISE_TO"),
	TABLE_DIALOGS_ACTIONPANEL_DISCARD("Entries.Table.ActionPanel.DISCARD"),
	TABLE_DIALOGS_ACTIONPANEL_DISCARD_INFO("Entries.Table.ActionPanel.DISCARD_INFO"),
	TABLE_DIALOGS_ACTIONPANEL_STAND("Entries.Table.ActionPanel.STAND"),
	TABLE_DIALOGS_ACTIONPANEL_RAISE_INFO("Entries.Table.ActionPanel.MIN_MAX"),

	//Bet Slider

	TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_QUARTERPOT("Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_QUARTERPOT"),
	TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_HALFPOT("Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_HALFPOT"),
	TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_THREEQUARTERSPOT("Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_THREEQUARTERSPOT"),
	TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_POT("Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_POT"),
	TABLE_DIALOGS_ACTIONPANEL_BETSLIDER_ALLIN("Entries.Table.ActionPanel.BETPANEL_PREDEFINEDBUTTON_ALLIN"),

	// Miscellaneous

	DELAYED_WINNINGS ("Entries.Common.TourDialogs.DELAYED_WINNINGS"),

	/**
	 * The game-play entries for extra time, joining, leaving, sitting in and out, chips added by
	 * another player, and the rebuy pause and end all sit in GamePlayInfo.
	 * GAME_PLAY_INFO_REBUY_PERIOD_ENDED maps to REBUY_ENDED.
	 */
	GAME_PLAY_INFO_PLAYER_GOT_EXTRA_TIME_TO_ACT("Entries.Common.AdditionalContent.GamePlayInfo.EXTRA_TIME"),
	GAME_PLAY_INFO_PLAYER_JOINS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_JOINS_ACTION"),
	GAME_PLAY_INFO_PLAYER_LEAVES("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_LEAVES_ACTION"),
	GAME_PLAY_INFO_PLAYER_SITS_IN("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SITS_IN"),
	GAME_PLAY_INFO_PLAYER_SITS_OUT("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SITS_OUT"),
	GAME_PLAY_INFO_OTHER_PLAYER_ADDED_CHIPS("Entries.Common.AdditionalContent.GamePlayInfo.OTHER_PLAYER_ADDED_CHIPS"),
	GAME_PLAY_INFO_REBUY_PAUSE("Entries.Common.AdditionalContent.GamePlayInfo.REBUY_PAUSE"),
	GAME_PLAY_INFO_REBUY_PERIOD_ENDED("Entries.Common.AdditionalContent.GamePlayInfo.REBUY_ENDED"),

	/**
	 * Tournament finished, table move, and break start and end are game-play notices, while the
	 * break header and explanation come from Entries.Table.HelpMessages. TOUR_TABLE_MOVE maps to
	 * USER_MOVED, which is distinct from the two PLAYER_MOVE constants in the audit group.
	 */
	TOUR_FINISHED ("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_FINISHED"),
	TOUR_TABLE_MOVE("Entries.Common.AdditionalContent.GamePlayInfo.USER_MOVED"),
	TOUR_BREAK_START("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_BREAK_STARTED"),
	TOUR_BREAK_END("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_BREAK_ENDED"),
	TOUR_BREAK_HEADER ("Entries.Table.HelpMessages.TOUR_BREAK_TABLE_TEXT"),
	TOUR_BREAK_EXPLANATION ("Entries.Table.HelpMessages.TOUR_BREAK_TABLE_TEXT_EXPLAINATION"),

	/**
	 * FINISHED_AT, POSITION and AND_WON are three separate entries under GamePlayInfo rather than
	 * one sentence. The TABLE_CLIENT_ELIMINATED constants below form a parallel set with their own
	 * keys in TourUserFinishedDialog.
	 */
	FINISHED_AT("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_PLAYER_FINISHED"),
	POSITION("Entries.Common.AdditionalContent.GamePlayInfo.POSITION"),
	AND_WON("Entries.Common.AdditionalContent.GamePlayInfo.TOURNAMENT_PLAYER_WON"),

	/**
	 * Only the first three places have their own ordinal entries, o1 to o3. ORDINAL_DEFAULT maps
	 * to defaultOrdinal, the fourth key in this group. These segments are lower-case or mixed case
	 * and are matched exactly.
	 */
	ORDINAL_DEFAULT("Entries.Common.Ordinals.defaultOrdinal"),
	ORDINAL_1("Entries.Common.Ordinals.o1"),
	ORDINAL_2("Entries.Common.Ordinals.o2"),
	ORDINAL_3("Entries.Common.Ordinals.o3"),

	TABLE_CLIENT_ELIMINATED_TITLE("Entries.Table.TourUserFinishedDialog.TITLE"),
	TABLE_CLIENT_ELIMINATED_AT("Entries.Table.TourUserFinishedDialog.YOU_FINISHED_AT"),
	TABLE_CLIENT_ELIMINATED_AND_WON("Entries.Table.TourUserFinishedDialog.AND_WON"),

	/**
	 * The tournament finished dialog has a title and a winner message. Both are separate from
	 * TOUR_FINISHED above, which points into GamePlayInfo.
	 */
	TABLE_TOURNAMENT_FINISHED_TITLE ("Entries.Table.TournamentFinishedDialog.TOURNAMENT_FINISHED"),
	TABLE_TOURNAMENT_FINISHED_THE_WINNER_IS_MESSAGE ("Entries.Table.TournamentFinishedDialog.THE_WINNER_IS"),

	//-------------AUDIT-------------------
	UNCALLED_BET("Entries.Common.AdditionalContent.GamePlayInfo.UNCALLED_BET"),
	/**
	 * Uncalled bet, refunded, wins, with, with high, with low and from pot are separate
	 * GamePlayInfo entries. PLAYER_MOVES_FROM_TABLE maps to PLAYER_MOVED_FROM_THIS_TABLE despite
	 * its present-tense name.
	 */
	REFUNDED("Entries.Common.AdditionalContent.GamePlayInfo.REFUNDED"),
	PLAYER_MOVED_TO_TABLE("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_MOVED_TO_THIS_TABLE"),
	PLAYER_MOVES_FROM_TABLE("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_MOVED_FROM_THIS_TABLE"),
	PLAYER_WINS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_WINS"),
	WITH("Entries.Common.AdditionalContent.GamePlayInfo.WITH"),
	WITH_HIGH("Entries.Common.AdditionalContent.GamePlayInfo.WITH_HIGH"),
	WITH_LOW("Entries.Common.AdditionalContent.GamePlayInfo.WITH_LOW"),
	FROM_POT("Entries.Common.AdditionalContent.GamePlayInfo.FROM_POT"),

	//-------------Player Actions -------------------
	PLAYER_ACTION_FOLD("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_FOLDS"),
	/**
	 * The player action audit keys use the third-person form: PLAYER_ACTION_FOLD maps to
	 * PLAYER_FOLDS, and PLAYER_ACTION_ALL_IN to PLAYER_IS_ALL_IN. The two blind constants keep
	 * their name as the key segment.
	 */
	PLAYER_ACTION_BET("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_BETS"),
	PLAYER_ACTION_RAISE("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_RAISES"),
	PLAYER_ACTION_CALL("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_CALLS"),
	PLAYER_ACTION_ALL_IN("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_IS_ALL_IN"),
	PLAYER_ACTION_CHECK("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_CHECKS"),
	PLAYER_SMALLBLIND("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SMALLBLIND"),
	PLAYER_BIGBLIND("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_BIGBLIND"),

	/**
	 * The showdown entries distinguish mucking, showing cards, showing pocket cards, and showing a
	 * high or low hand. PLAYER_SHOWS_CARDS maps to the plain PLAYER_SHOWS segment.
	 */
	PLAYER_MUCKS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_MUCKS"),
	PLAYER_SHOWS_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SHOWS"),
	PLAYER_SHOWS_POCKET_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SHOWS_POCKET_CARDS"),
	PLAYER_SHOWS_HIGH_HAND("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SHOWS_HIGH"),
	PLAYER_SHOWS_LOW_HAND("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_SHOWS_LOW"),

	//------- Pots -------------------------------
	POTNAME_TOTALPOT("Entries.Table.Pots.TOTAL_POT"),
	/**
	 * The pot names are a total pot, a split pot and nine numbered side pots. POTNAME_SIDEPOT_n
	 * maps to SIDEPOT_n for n from 1 to 9, so numbering starts at 1 and there is no constant for a
	 * tenth side pot.
	 */
	POTNAME_SPLITPOT("Entries.Table.Pots.SPLITPOT"),
	POTNAME_SIDEPOT_1("Entries.Table.Pots.SIDEPOT_1"),
	POTNAME_SIDEPOT_2("Entries.Table.Pots.SIDEPOT_2"),
	POTNAME_SIDEPOT_3("Entries.Table.Pots.SIDEPOT_3"),
	POTNAME_SIDEPOT_4("Entries.Table.Pots.SIDEPOT_4"),
	POTNAME_SIDEPOT_5("Entries.Table.Pots.SIDEPOT_5"),
	POTNAME_SIDEPOT_6("Entries.Table.Pots.SIDEPOT_6"),
	POTNAME_SIDEPOT_7("Entries.Table.Pots.SIDEPOT_7"),
	POTNAME_SIDEPOT_8("Entries.Table.Pots.SIDEPOT_8"),
	POTNAME_SIDEPOT_9("Entries.Table.Pots.SIDEPOT_9"),

// -------------------------- Lobby Player Errors ---------------------------
	LOBBY_ERROR_MESSAGE_REASON("Entries.Lobby.RegistrationDialog.RegistrationFailedDialog.REASON"),
	/**
	 * The reason caption, title and scheduled message share the RegistrationFailedDialog group,
	 * while each response has its own entry under RegistrationResponses.
	 * LOBBY_ERROR_MESSAGE_SCHEDULED_REGISTRATION maps to REGISTRATION_FAILED, a segment without
	 * SCHEDULED.
	 */
	LOBBY_ERROR_MESSAGE_REGISTRATION_REGISTRATION_FAILED_TITLE ("Entries.Lobby.RegistrationDialog.RegistrationFailedDialog.REGISTRATION_FAILED_TITLE"),
	LOBBY_ERROR_MESSAGE_SCHEDULED_REGISTRATION ("Entries.Lobby.RegistrationDialog.RegistrationFailedDialog.REGISTRATION_FAILED"),
	/**
	 * Most registration response constants repeat the key's last segment after
	 * LOBBY_ERROR_MESSAGE_REGISTRATION_, but not all. For example, ACCOMPLICE_ERROR maps to
	 * ACCOMPLICE_VALIDATION_FAILURE, and IP_VALIDATION_FAILURE_SCHEDULE maps to
	 * IP_VALIDATION_FAILURE_SCHEDULED.
	 */
	LOBBY_ERROR_MESSAGE_REGISTRATION_TECHNICAL_ERROR("Entries.Lobby.RegistrationDialog.RegistrationResponses.TECHNICAL_ERROR"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_NOT_OPEN_FOR_REGISTRATION("Entries.Lobby.RegistrationDialog.RegistrationResponses.TOURNAMENT_NOT_OPEN_FOR_REGISTRATION"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_STARTED ("Entries.Lobby.RegistrationDialog.RegistrationResponses.TOURNAMENT_STARTED"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_ALREADY_REGISTERED ("Entries.Lobby.RegistrationDialog.RegistrationResponses.ALREADY_REGISTERED"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_FULL ("Entries.Lobby.RegistrationDialog.RegistrationResponses.TOURNAMENT_FULL"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_TOURNAMENT_CANCELLED ("Entries.Lobby.RegistrationDialog.RegistrationResponses.TOURNAMENT_CANCELLED"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_UNKNOWN_TOURNAMENT ("Entries.Lobby.RegistrationDialog.RegistrationResponses.UNKNOWN_TOURNAMENT"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_INSUFFICIENT_FUNDS ("Entries.Lobby.RegistrationDialog.RegistrationResponses.INSUFFICIENT_FUNDS"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_NO_TICKET ("Entries.Lobby.RegistrationDialog.RegistrationResponses.NO_TICKET"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR("Entries.Lobby.RegistrationDialog.RegistrationResponses.PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_NO_REAL_MONEY_PRIVILIGES("Entries.Lobby.RegistrationDialog.RegistrationResponses.NO_REAL_MONEY_PRIVILEGAS"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_INVALID_PASSWORD("Entries.Lobby.RegistrationDialog.RegistrationResponses.INVALID_PASSWORD"),
	LOBBY_ERROR_MESSAGE_REGISTRATION_ACCOMPLICE_ERROR("Entries.Lobby.RegistrationDialog.RegistrationResponses.ACCOMPLICE_VALIDATION_FAILURE"),
    LOBBY_ERROR_MESSAGE_REGISTRATION_WAITING_LIST_NOT_ACTIVE("Entries.Lobby.RegistrationDialog.RegistrationResponses.WAITING_LIST_NOT_ACTIVE"),
    LOBBY_ERROR_MESSAGE_REGISTRATION_WITHDRAW_LIMIT_EXCEEDED("Entries.Lobby.RegistrationDialog.RegistrationResponses.WITHDRAW_LIMIT_EXCEEDED"),
    /**
     * The IP validation failure is split into separate SCHEDULED and SNG keys. The enum does not
     * choose between them; the caller takes the constant that fits.
     */
    LOBBY_ERROR_MESSAGE_REGISTRATION_IP_VALIDATION_FAILURE_SCHEDULE("Entries.Lobby.RegistrationDialog.RegistrationResponses.IP_VALIDATION_FAILURE_SCHEDULED"),
    LOBBY_ERROR_MESSAGE_REGISTRATION_IP_VALIDATION_FAILURE_SNG("Entries.Lobby.RegistrationDialog.RegistrationResponses.IP_VALIDATION_FAILURE_SNG"),

	/**
	 * The unregistration responses reuse several last segments from the registration responses,
	 * such as TECHNICAL_ERROR and TOURNAMENT_STARTED, but live under UnregistrationResponses. The
	 * same reason can therefore carry different text for registering and unregistering.
	 */
	LOBBY_ERROR_MESSAGE_TITLE_UNREGISTRATION_FAILED ("Entries.Lobby.RegistrationDialog.UnregistrationResponses.UNREGISTRATION_FAILED"),
	LOBBY_ERROR_MESSAGE_UNREGISTRATION_TECHNICAL_ERROR ("Entries.Lobby.RegistrationDialog.UnregistrationResponses.TECHNICAL_ERROR"),
	LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_NOT_OPEN_FOR_REGISTRATION ("Entries.Lobby.RegistrationDialog.UnregistrationResponses.TOURNAMENT_NOT_OPEN_FOR_REGISTRATION"),
	LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_STARTED ("Entries.Lobby.RegistrationDialog.UnregistrationResponses.TOURNAMENT_STARTED"),
	LOBBY_ERROR_MESSAGE_UNREGISTRATION_NOT_REGISTERED ("Entries.Lobby.RegistrationDialog.UnregistrationResponses.NOT_REGISTERED"),
	LOBBY_ERROR_MESSAGE_UNREGISTRATION_TOURNAMENT_CANCELLED ("Entries.Lobby.RegistrationDialog.UnregistrationResponses.TOURNAMENT_CANCELLED"),
	LOBBY_ERROR_MESSAGE_UNREGISTRATION_UNKNOWN_TOURNAMENT ("Entries.Lobby.RegistrationDialog.UnregistrationResponses.UNKNOWN_TOURNAMENT"),
	LOBBY_ERROR_MESSAGE_UNREGISTRATION_PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR ("Entries.Lobby.RegistrationDialog.UnregistrationResponses.PLAYER_DISALLOWED_REGISTRATION_BY_SUPERVISOR"),

	//----------------Hands Evaluation------------------------------

	HAND_RANKING_LABEL("Entries.Table.HandEvaluation.SINGLELABEL"),
	/**
	 * The hand evaluation labels are a single label plus separate high and low labels.
	 * HAND_RANKING_HI_LABEL maps to YOUR_HAND_HI, and HAND_RANKING_LO_LABEL to YOUR_HAND_LO.
	 */
	HAND_RANKING_HI_LABEL("Entries.Table.HandEvaluation.YOUR_HAND_HI"),
	HAND_RANKING_LO_LABEL("Entries.Table.HandEvaluation.YOUR_HAND_LO"),
	/**
	 * Full ranking names come from HandEvaluation.Evaluations and short ones from
	 * Entries.T_HandEvalEnum. There are ten full constants and eleven short ones, the extra being
	 * HAND_RANKING_SHORT_LOW_HAND. FOUR_OF_A_KIND is declared after ROYAL_FLUSH in both sets, so
	 * ordinal() does not follow hand strength.
	 */
	HAND_RANKING_HIGH_CARD("Entries.Table.HandEvaluation.Evaluations.HIGH_CARD"),
	HAND_RANKING_PAIR("Entries.Table.HandEvaluation.Evaluations.PAIR"),
	HAND_RANKING_TWO_PAIR("Entries.Table.HandEvaluation.Evaluations.TWO_PAIR"),
	HAND_RANKING_THREE_OF_A_KIND("Entries.Table.HandEvaluation.Evaluations.THREE_OF_A_KIND"),
	HAND_RANKING_STRAIGHT("Entries.Table.HandEvaluation.Evaluations.STRAIGHT"),
	HAND_RANKING_FLUSH("Entries.Table.HandEvaluation.Evaluations.FLUSH"),
	HAND_RANKING_FULL_HOUSE("Entries.Table.HandEvaluation.Evaluations.FULL_HOUSE"),
	HAND_RANKING_STRAIGHT_FLUSH("Entries.Table.HandEvaluation.Evaluations.STRAIGHT_FLUSH"),
	HAND_RANKING_ROYAL_FLUSH("Entries.Table.HandEvaluation.Evaluations.ROYAL_FLUSH"),
	HAND_RANKING_FOUR_OF_A_KIND("Entries.Table.HandEvaluation.Evaluations.FOUR_OF_A_KIND"),
	HAND_RANKING_SHORT_LOW_HAND("Entries.T_HandEvalEnum.LOW_HAND"),
	HAND_RANKING_SHORT_HIGH_CARD("Entries.T_HandEvalEnum.HIGH_CARD"),
	HAND_RANKING_SHORT_PAIR("Entries.T_HandEvalEnum.PAIR"),
	HAND_RANKING_SHORT_TWO_PAIR("Entries.T_HandEvalEnum.TWO_PAIR"),
	HAND_RANKING_SHORT_THREE_OF_A_KIND("Entries.T_HandEvalEnum.THREE_OF_A_KIND"),
	HAND_RANKING_SHORT_STRAIGHT("Entries.T_HandEvalEnum.STRAIGHT"),
	HAND_RANKING_SHORT_FLUSH("Entries.T_HandEvalEnum.FLUSH"),
	HAND_RANKING_SHORT_FULL_HOUSE("Entries.T_HandEvalEnum.FULL_HOUSE"),
	HAND_RANKING_SHORT_STRAIGHT_FLUSH("Entries.T_HandEvalEnum.STRAIGHT_FLUSH"),
	HAND_RANKING_SHORT_ROYAL_FLUSH("Entries.T_HandEvalEnum.ROYAL_FLUSH"),
	HAND_RANKING_SHORT_FOUR_OF_A_KIND("Entries.T_HandEvalEnum.FOUR_OF_A_KIND"),

	// ---------------Singular------------------
	RANKS_SINGULAR_ACE ("Entries.Table.Card.Ranks.ACE"),
	/**
	 * The thirteen singular ranks run from ace first, then two to king, so by ordinal() the ace
	 * comes before the two. The key segment is the rank word; for example, RANKS_SINGULAR_TEN
	 * resolves to Entries.Table.Card.Ranks.TEN.
	 */
	RANKS_SINGULAR_TWO ("Entries.Table.Card.Ranks.TWO"),
	RANKS_SINGULAR_THREE ("Entries.Table.Card.Ranks.THREE"),
	RANKS_SINGULAR_FOUR ("Entries.Table.Card.Ranks.FOUR"),
	RANKS_SINGULAR_FIVE ("Entries.Table.Card.Ranks.FIVE"),
	RANKS_SINGULAR_SIX ("Entries.Table.Card.Ranks.SIX"),
	RANKS_SINGULAR_SEVEN ("Entries.Table.Card.Ranks.SEVEN"),
	RANKS_SINGULAR_EIGHT ("Entries.Table.Card.Ranks.EIGHT"),
	RANKS_SINGULAR_NINE ("Entries.Table.Card.Ranks.NINE"),
	RANKS_SINGULAR_TEN ("Entries.Table.Card.Ranks.TEN"),
	RANKS_SINGULAR_JACK ("Entries.Table.Card.Ranks.JACK"),
	RANKS_SINGULAR_QUEEN ("Entries.Table.Card.Ranks.QUEEN"),
	RANKS_SINGULAR_KING ("Entries.Table.Card.Ranks.KING"),

	// --------------Plural------------------
	RANKS_PLURAL_ACE ("Entries.Table.Card.RanksPlural.ACE"),
	/**
	 * The plural ranks follow the same order and segments as the singular ones, but under
	 * Entries.Table.Card.RanksPlural. For example, RANKS_PLURAL_KING resolves to
	 * Entries.Table.Card.RanksPlural.KING.
	 */
	RANKS_PLURAL_TWO ("Entries.Table.Card.RanksPlural.TWO"),
	RANKS_PLURAL_THREE ("Entries.Table.Card.RanksPlural.THREE"),
	RANKS_PLURAL_FOUR ("Entries.Table.Card.RanksPlural.FOUR"),
	RANKS_PLURAL_FIVE ("Entries.Table.Card.RanksPlural.FIVE"),
	RANKS_PLURAL_SIX ("Entries.Table.Card.RanksPlural.SIX"),
	RANKS_PLURAL_SEVEN ("Entries.Table.Card.RanksPlural.SEVEN"),
	RANKS_PLURAL_EIGHT ("Entries.Table.Card.RanksPlural.EIGHT"),
	RANKS_PLURAL_NINE ("Entries.Table.Card.RanksPlural.NINE"),
	RANKS_PLURAL_TEN ("Entries.Table.Card.RanksPlural.TEN"),
	RANKS_PLURAL_JACK ("Entries.Table.Card.RanksPlural.JACK"),
	RANKS_PLURAL_QUEEN ("Entries.Table.Card.RanksPlural.QUEEN"),
	RANKS_PLURAL_KING ("Entries.Table.Card.RanksPlural.KING"),

	// --------------Low hand ranks------------------
	RANKS_LOWRANK_ACE ("Entries.Table.HandEvaluation.LowHandRanks.A"),
	/**
	 * The low hand ranks use single-character segments instead of words: A, the digits 2 to 9,
	 * then T, J, Q and K. For example, RANKS_LOWRANK_TEN resolves to
	 * Entries.Table.HandEvaluation.LowHandRanks.T, and RANKS_LOWRANK_NINE to LowHandRanks.9.
	 */
	RANKS_LOWRANK_TWO ("Entries.Table.HandEvaluation.LowHandRanks.2"),
	RANKS_LOWRANK_THREE ("Entries.Table.HandEvaluation.LowHandRanks.3"),
	RANKS_LOWRANK_FOUR ("Entries.Table.HandEvaluation.LowHandRanks.4"),
	RANKS_LOWRANK_FIVE ("Entries.Table.HandEvaluation.LowHandRanks.5"),
	RANKS_LOWRANK_SIX ("Entries.Table.HandEvaluation.LowHandRanks.6"),
	RANKS_LOWRANK_SEVEN ("Entries.Table.HandEvaluation.LowHandRanks.7"),
	RANKS_LOWRANK_EIGHT ("Entries.Table.HandEvaluation.LowHandRanks.8"),
	RANKS_LOWRANK_NINE ("Entries.Table.HandEvaluation.LowHandRanks.9"),
	RANKS_LOWRANK_TEN ("Entries.Table.HandEvaluation.LowHandRanks.T"),
	RANKS_LOWRANK_JACK ("Entries.Table.HandEvaluation.LowHandRanks.J"),
	RANKS_LOWRANK_QUEEN ("Entries.Table.HandEvaluation.LowHandRanks.Q"),
	RANKS_LOWRANK_KING ("Entries.Table.HandEvaluation.LowHandRanks.K"),

	HIGH_HAND_SHORT_LABEL ("Entries.Table.HandEvaluation.HIGHLABEL"),
	LOW_HAND_SHORT_LABEL ("Entries.Table.HandEvaluation.LOWLABEL"),
	// ---------------------- SUITS ---------------------------
	SUITS_HEARTS("Entries.Table.Card.Suits.HEARTS"),
	SUITS_CLUBS("Entries.Table.Card.Suits.CLUBS"),
	SUITS_DIAMONDS("Entries.Table.Card.Suits.DIAMONDS"),
	SUITS_SPADES("Entries.Table.Card.Suits.SPADES"),

	TABLE_DIALOGS_ACTIONPANEL_YOU_ARE_AWAY("Entries.Table.ActionPanel.AWAY"),
	TABLE_DIALOGS_ACTIONPANEL_I_AM_BACK("Entries.Table.OtherActions.I_AM_BACK"),

	DISCONNECTED_MESSAGE("Entries.Common.DisconnectedDialog.DISCONNECTED"),
	TABLE_CLOSED_MESSAGE("Entries.Common.DisconnectedDialog.TABLE_CLOSED"),
	DISCONNECTED_LOADING("Entries.Common.DisconnectedDialog.LOADING"),

	// -------------------- Chat ------------------------------------

	CHAT_NO_SPAM_MESSAGE ("Entries.Common.AdditionalContent.Chat.CHAT_NO_SPAM_MESSAGE"),
	/**
	 * Chat entries sit under Entries.Common.AdditionalContent.Chat. CHAT_ACTIVATED_MESSAGE maps to
	 * CHAT_FIELD_MESSAGE, and the star player constant drops the _MESSAGE suffix in its key.
	 */
	CHAT_SYSTEM_NICKNAME("Entries.Common.AdditionalContent.Chat.CHAT_SYSTEM_NICKNAME"),
	CHAT_ACTIVATED_MESSAGE("Entries.Common.AdditionalContent.Chat.CHAT_FIELD_MESSAGE"),
	CHAT_STARPLAYER_LOGGED_IN_MESSAGE("Entries.Common.AdditionalContent.Chat.CHAT_STARPLAYER_LOGGED_IN"),



// ---------------------- Rebuy/Addon ----------------------
	TABLE_DIALOGS_REBUY_ADDON_ADDON_TITLE("Entries.Table.AddonRebuyDialog.TITLE_ADDON"),
	/**
	 * The rebuy and add-on dialog keeps titles and headlines apart: titles use TITLE_ segments,
	 * while headlines use the bare REBUY and ADDON segments plus rebuy variants for none left and
	 * unlimited. The don't-rebuy-and-leave button comes from OtherActions, unlike cancel and buy.
	 */
	TABLE_DIALOGS_REBUY_ADDON_REBUY_TITLE("Entries.Table.AddonRebuyDialog.TITLE_REBUY"),

	TABLE_DIALOGS_REBUY_ADDON_REBUY_HEADLINE("Entries.Table.AddonRebuyDialog.REBUY"),
	TABLE_DIALOGS_REBUY_ADDON_REBUY_NONE_LEFT_HEADLINE("Entries.Table.AddonRebuyDialog.REBUY_NONELEFT"),
	TABLE_DIALOGS_REBUY_ADDON_REBUY_UNLIMITED_HEADLINE("Entries.Table.AddonRebuyDialog.REBUY_UNLIMITED"),

	TABLE_DIALOGS_REBUY_ADDON_ADDON_HEADLINE("Entries.Table.AddonRebuyDialog.ADDON"),

	TABLE_DIALOGS_REBUY_ADDON_CANCEL("Entries.Table.AddonRebuyDialog.CANCEL"),
	TABLE_DIALOGS_REBUY_ADDON_DONT_REBUY_AND_LEAVE ("Entries.Table.OtherActions.DONT_REBUY_AND_LEAVE"),
	TABLE_DIALOGS_REBUY_ADDON_BUY("Entries.Table.AddonRebuyDialog.BUY"),

	/**
	 * The deposit message and the two info messages are named REBUY only, while
	 * TABLE_DIALOGS_ADDON_REBUY_FEE carries both words. All four share the AddonRebuyDialog group.
	 */
	TABLE_DIALOGS_REBUY_DEPOSITMESSAGE_BUYMODE("Entries.Table.AddonRebuyDialog.DEPOSITMESSAGE_BUYMODE"),
	TABLE_DIALOGS_REBUY_MESSAGE_CHIPSADDEDAFTERHAND("Entries.Table.AddonRebuyDialog.MESSAGE_CHIPSADDEDAFTERHAND"),
	TABLE_DIALOGS_REBUY_MESSAGE_OUTOFCHIPS("Entries.Table.AddonRebuyDialog.MESSAGE_OUTOFCHIPS"),

	TABLE_DIALOGS_ADDON_REBUY_FEE("Entries.Table.AddonRebuyDialog.FEE"),

	/**
	 * The errors are a generic ERROR, entries named for both add-on and rebuy, three rebuy-only
	 * ones (chip stack, quota, period), and separate add-on and rebuy keys for the withdraw limit.
	 * The out-of-service constant maps to ERROR_SERVICE_TEMPORARILY_UNAVAILABLE, and
	 * TITLE_ERROR_TRANSFER_FAILED is the only title among them.
	 */
	TABLE_DIALOGS_ADDON_REBUY_ERROR("Entries.Table.AddonRebuyDialog.ERROR"),
	TABLE_DIALOGS_ADDON_REBUY_ERROR_NOT_ENOUGH_FUNDS("Entries.Table.AddonRebuyDialog.ERROR_NOT_ENOUGH_FUNDS"),
	TABLE_DIALOGS_REBUY_ERROR_EXCEEDED_CHIPSTACK("Entries.Table.AddonRebuyDialog.ERROR_EXCEEDED_CHIPSTACK"),
	TABLE_DIALOGS_REBUY_ERROR_EXCEEDED_QUOTA("Entries.Table.AddonRebuyDialog.ERROR_EXCEEDED_QUOTA"),
	TABLE_DIALOGS_REBUY_ERROR_OUTSIDE_PERIOD("Entries.Table.AddonRebuyDialog.ERROR_OUTSIDE_PERIOD"),
	TABLE_DIALOGS_ADDON_ERROR_WITHDRAW_LIMIT_EXCEEDED("Entries.Table.AddonRebuyDialog.ADDON_ERROR_WITHDRAW_LIMIT_EXCEEDED"),
	TABLE_DIALOGS_REBUY_ERROR_WITHDRAW_LIMIT_EXCEEDED("Entries.Table.AddonRebuyDialog.REBUY_ERROR_WITHDRAW_LIMIT_EXCEEDED"),
	TABLE_DIALOGS_ADDON_REBUY_ERROR_SUPERVISOR_DENIED("Entries.Table.AddonRebuyDialog.ERROR_SUPERVISOR_DENIED"),
	TABLE_DIALOGS_ADDON_REBUY_ERROR_SERVICE_TEMPORARILY_OUT_OF_SERVICE("Entries.Table.AddonRebuyDialog.ERROR_SERVICE_TEMPORARILY_UNAVAILABLE"),
	TABLE_DIALOGS_ADDON_REBUY_TITLE_ERROR_TRANSFER_FAILED("Entries.Table.AddonRebuyDialog.TITLE_ERROR_TRANSFER_FAILED"),
	TABLE_DIALOGS_ADDON_REBUY_ERROR_PENDING_CASHIER_RESPONSE("Entries.Table.AddonRebuyDialog.ERROR_PENDING_CASHIER_RESPONSE"),

	TABLE_DIALOGS_REBUY_HURRY_UP("Entries.Table.AddonRebuyDialog.REMAINING_TIME"),

	// --- add-on, rebuy
	LOBBY_INFO_PANEL_ADDON_AND_REBUY("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDON_AND_REBUY"),
	/**
	 * The prize pool add-on and rebuy entries cover both, either, and each one in singular and
	 * plural: six keys in TourInfoPane. LOBBY_TOURNAMENT_INFO_MESSAGE maps to INFO_MESSAGE_TEXT in
	 * the same group.
	 */
	LOBBY_INFO_PANEL_ADDON_OR_REBUY("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDON_OR_REBUY"),
	LOBBY_INFO_PANEL_REBUY("Entries.Lobby.TourInfoPane.PRIZE_POOL_REBUY"),
	LOBBY_INFO_PANEL_REBUYS("Entries.Lobby.TourInfoPane.PRIZE_POOL_REBUYS"),
	LOBBY_INFO_PANEL_ADDON("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDON"),
	LOBBY_INFO_PANEL_ADDONS("Entries.Lobby.TourInfoPane.PRIZE_POOL_ADDONS"),
	LOBBY_TOURNAMENT_INFO_MESSAGE("Entries.Lobby.TourInfoPane.INFO_MESSAGE_TEXT"),
	/**
	 * The running panel countdowns give ended and ends-in for rebuy, and ended, ends-in and
	 * starts-in for add-on. Only the add-on has a starts-in entry.
	 */
	LOBBY_INFO_PANEL_REBUY_ENDED("Entries.Lobby.SpecificTourLobby.EssentialsPanel.RunningPanel.REBUY_ENDED"),
	LOBBY_INFO_PANEL_REBUY_ENDS_IN("Entries.Lobby.SpecificTourLobby.EssentialsPanel.RunningPanel.REBUY_ENDS_IN"),
	LOBBY_INFO_PANEL_ADDON_ENDED("Entries.Lobby.SpecificTourLobby.EssentialsPanel.RunningPanel.ADDON_ENDED"),
	LOBBY_INFO_PANEL_ADDON_ENDS_IN("Entries.Lobby.SpecificTourLobby.EssentialsPanel.RunningPanel.ADDON_ENDS_IN"),
	LOBBY_INFO_PANEL_ADDON_STARTS_IN("Entries.Lobby.SpecificTourLobby.EssentialsPanel.RunningPanel.ADDON_STARTS_IN"),

	TABLE_INFO_MESSAGE_AUTO_POST_BLINDS("Entries.Table.HelpMessages.AUTOPOST_BLINDS"),
	TABLE_INFO_MESSAGE_AUTO_POST_ANTES("Entries.Table.HelpMessages.AUTOPOST_ANTES"),

	/**
	 * AUDIT_STAND_CARDS shares PLAYER_STANDS with TABLE_DIALOG_STANDS_CAPTION.
	 * AUDIT_CHANGES_CARDS_SHORT is the one draw entry here taken from OtherActions; the others
	 * come from GamePlayInfo.
	 */
	AUDIT_CHANGES_CARDS("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_CHANGES_CARDS"),
	AUDIT_STAND_CARDS ("Entries.Common.AdditionalContent.GamePlayInfo.PLAYER_STANDS"),
	AUDIT_DEALING_DRAW ("Entries.Common.AdditionalContent.GamePlayInfo.DEALING_DRAW"),
	AUDIT_CHANGES_CARDS_SHORT ("Entries.Table.OtherActions.AUDIT_CHANGES_SHORT"),

	RECONNECT_DIALOG_TITLE("Entries.Common.ReconnectDialog.TITLE"),
	RECONNECT_DIALOG_TEXT_SPEC_LOBBY("Entries.Common.ReconnectDialog.TEXT_SPECLOBBY"),
	RECONNECT_DIALOG_TEXT_TABLE("Entries.Common.ReconnectDialog.TEXT_TABLE"),

	// --------------------- Dialog Player Notes -----------------------------
	PLAYER_NOTES_SERVER_UNAVAILABLE_TITLE ("Entries.Common.PlayerNotes.SERVER_UNAVAILABLE_TITLE"),
	PLAYER_NOTES_SERVER_UNAVAILABLE_MESSAGE ("Entries.Common.PlayerNotes.SERVER_UNAVAILABLE_MESSAGE"),

	// ---------------- Quick-seat Pane ---------------------------
	QUICKSEATPANE_WELCOME("Entries.Lobby.TorraTroPane.WELCOME"),
	/**
	 * The quick-seat constants map to the TorraTroPane group even though their names start with
	 * QUICKSEATPANE. After one welcome entry come game help and stakes help for no-limit,
	 * pot-limit and fixed-limit, six help keys in all.
	 */
	QUICKSEATPANE_NOLIMIT("Entries.Lobby.TorraTroPane.GAME_HELP_NO_LIMIT"),
	QUICKSEATPANE_POTLIMIT("Entries.Lobby.TorraTroPane.GAME_HELP_POT_LIMIT"),
	QUICKSEATPANE_FIXEDLIMIT("Entries.Lobby.TorraTroPane.GAME_HELP_FIXED_LIMIT"),

	QUICKSEATPANE_STAKES_NOLIMIT("Entries.Lobby.TorraTroPane.STAKES_HELP_NO_LIMIT"),
	QUICKSEATPANE_STAKES_POTLIMIT("Entries.Lobby.TorraTroPane.STAKES_HELP_POT_LIMIT"),
	QUICKSEATPANE_STAKES_FIXEDLIMIT("Entries.Lobby.TorraTroPane.STAKES_HELP_FIXED_LIMIT"),

	// 'No games found' dialog
	TORRATRO_NO_TABLE_FOUND_HEADER("Entries.Lobby.TorraTroPane.NoTableFoundDialog.HEADER"),
	/**
	 * The no-table-found dialog has a header and info pair. The not-enough-money dialog has two
	 * pairs, one under PLAYMONEY_HEADER and PLAYMONEY_INFO and one under plain HEADER and INFO.
	 */
	TORRATRO_NO_TABLE_FOUND_INFO("Entries.Lobby.TorraTroPane.NoTableFoundDialog.INFO"),

	// 'Insufficient money' dialog
	TORRATRO_PM_PLAYER_HEADER("Entries.Lobby.TorraTroPane.NotEnoughMoneyDialog.PLAYMONEY_HEADER"),
	TORRATRO_PM_PLAYER_INFO("Entries.Lobby.TorraTroPane.NotEnoughMoneyDialog.PLAYMONEY_INFO"),

	TORRATRO_NOT_ENOUGH_MONEY_HEADER("Entries.Lobby.TorraTroPane.NotEnoughMoneyDialog.HEADER"),
	TORRATRO_NOT_ENOUGH_MONEY_INFO("Entries.Lobby.TorraTroPane.NotEnoughMoneyDialog.INFO"),

	TORRATRO_PLAY_MONEY_LABEL("Entries.Lobby.TorraTroPane.STAKES_PLAY_MONEY"),
	TORRATRO_STAKES_BUYIN("Entries.Lobby.TorraTroPane.STAKES_BUY_IN"),
	TORRATRO_FIRST_TO_PLAY("Entries.Lobby.TorraTroPane.FIRST_TO_PLAY"),
	TORRATRO_NUM_PLAYERS_INFO("Entries.Lobby.TorraTroPane.NUM_PLAYERS_INFO"),
	TORRATRO_NUM_PLAYERS_VALUE("Entries.Lobby.TorraTroPane.NUM_PLAYERS_VALUE"),
	//Common
	EMPTY_STRING_MESSAGE(" "),

	/**
	 * EMPTY_STRING_MESSAGE, declared just above, is the only constant whose key is a single space
	 * instead of a path starting with Entries, so getKey and toString return that one-character
	 * string. The table close dialog that follows has a title, two messages, and leave, stay and
	 * sit-out-next-hand buttons.
	 */
	TABLE_CLOSED_TITLE ("Entries.Table.TableCloseDialog.TITLE"),
	TABLE_CLOSED_HAND_FOLDED_MSG ("Entries.Table.TableCloseDialog.HAND_WILL_BE_FOLDED"),
	TABLE_CLOSED_LEAVE_ANYWAY_MSG ("Entries.Table.TableCloseDialog.LEAVE_ANYWAY"),
	TABLE_CLOSED_LEAVE_BUTTON_CAPTION ("Entries.Table.TableCloseDialog.LEAVE_NOW"),
	TABLE_CLOSED_STAY_BUTTON_CAPTION ("Entries.Table.TableCloseDialog.STAY"),
	TABLE_CLOSED_SIT_OUT_NEXT_HAND_BUTTON_CAPTION ("Entries.Table.TableCloseDialog.SIT_OUT_NEXT_HAND"),

	/**
	 * The player moved dialog text is a header plus a prefix, body and suffix, each a separate
	 * key. The idle timeout pair uses lower-case message and title segments under
	 * Entries.Table.Errors.Inactive.
	 */
	PLAYER_MOVED_TITLE ("Entries.Table.PlayerMovedMessages.DIALOG_HEADER"),
	PLAYER_MOVED_PREFIX ("Entries.Table.PlayerMovedMessages.DIALOG_TEXT_PREFIX"),
	PLAYER_MOVED_BODY ("Entries.Table.PlayerMovedMessages.DIALOG_TEXT_BODY"),
	PLAYER_MOVED_SUFFIX ("Entries.Table.PlayerMovedMessages.DIALOG_TEXT_SUFFIX"),
	PLAYER_IDLE_TIMEOUT_MESSAGE("Entries.Table.Errors.Inactive.message"),
	PLAYER_IDLE_TIMEOUT_TITLE("Entries.Table.Errors.Inactive.title"),
	YOU_WILL_BE_SAT_OUT ("Entries.Common.AdditionalContent.GamePlayInfo.YOU_WILL_BE_SAT_OUT"),

	TOURNAMENTINFO_TITLE ("Entries.Common.AdditionalContent.TournamentInfo.TOURNAMENTINFO_TITLE"),
	GAME_PLAY_INFO_TITLE ("Entries.Common.AdditionalContent.GamePlayInfo.GAME_PLAY_INFO_TITLE"),
	CHAT_TITLE ("Entries.Common.AdditionalContent.Chat.CHAT_TITLE"),

	/**
	 * CONNECTING_TO_TABLE comes from JPCSpecifics.LoadingResources. The supervisor error after it
	 * maps to INFO_SERVICE_UNAVAILABLE and is separate from the tournament lobby supervisor error.
	 */
	CONNECTING_TO_TABLE ("Entries.JPCSpecifics.LoadingResources.CONNECTING_TO_TABLE"),
	TABLE_SUPERVISOR_SESSION_INFO_ERROR_TEXT("Entries.Table.Errors.Supervisor.INFO_SERVICE_UNAVAILABLE"),


	TABLE_TOURNAMENT_ANNOUNCE_TITLE("Entries.Table.TourAnnouncementDialog.WELCOME_TO_TOURNAMENT"),
	TABLE_TOURNAMENT_ANNOUNCE_TOUR_DESCRIPTION("Entries.Table.TourAnnouncementDialog.TOUR_DESCRIPTION"),
	TABLE_TOURNAMENT_ANNOUNCE_SINCE_START("Entries.Table.TourAnnouncementDialog.SINCE_START"),
	TABLE_TOURNAMENT_ANNOUNCE_STARTS_IN("Entries.Table.TourAnnouncementDialog.STARTS_IN"),

	// MessageBoxes for player self-limits
	PLAYER_SELF_LIMIT_SESSION_LOGGED_OUT_TITLE("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_LOGGED_OUT_TITLE"),
	/**
	 * The self-limit dialogs cover a logged-out session, a session limit with extend and quit
	 * buttons, and a period limit. The period limit's info text has one key each for day, week,
	 * month and year.
	 */
	PLAYER_SELF_LIMIT_SESSION_LOGGED_OUT_INFO_TEXT("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_LOGGED_OUT_INFO_TEXT"),
	PLAYER_SELF_LIMIT_SESSION_TITLE("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_TITLE"),
	PLAYER_SELF_LIMIT_SESSION_INFO_TEXT("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_INFO_TEXT"),
	PLAYER_SELF_LIMIT_SESSION_BUTTON_EXTEND("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_BUTTON_EXTEND"),
	PLAYER_SELF_LIMIT_SESSION_BUTTON_QUIT("Entries.Lobby.PlayerSelfLimitDialogs.SESSION_BUTTON_QUIT"),
	PLAYER_SELF_LIMIT_PERIOD_TITLE("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_TITLE"),
	PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_DAY("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_INFO_TEXT_DAY"),
	PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_WEEK("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_INFO_TEXT_WEEK"),
	PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_MONTH("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_INFO_TEXT_MONTH"),
	/**
	 * The semicolon after this last constant ends the constant list, which Java requires because a
	 * field, a constructor and methods follow. A constant appended at the end must take over this
	 * semicolon.
	 */
	PLAYER_SELF_LIMIT_PERIOD_INFO_TEXT_YEAR("Entries.Lobby.PlayerSelfLimitDialogs.PERIOD_INFO_TEXT_YEAR");

	/**
	 * Holds the dotted resource path for this constant. It is assigned once in the constructor and
	 * nowhere else in this enum, so it stays fixed for the constant's lifetime.
	 */
	private String key;

	/**
	 * Enum constructors run only for the constant declarations above, so each key is set once when
	 * the enum class initializes. The argument is stored as given, with no check on null or
	 * format.
	 */
	private TranslationKey(String key) {
		this.key = key;
	}

	/**
	 * Retrieves the translation key
	 *
	 * @return The translation key (not the entry in the current language)
	 */
	public String getKey() {
		// Returns the same string as toString, so either call gives the resource path; for
		// example, RAKE.getKey() returns Entries.Table.Pots.RAKE.
		return key;
	}

	/**
	 * Overriding toString affects printing and string concatenation only. name() and Enum.valueOf
	 * still use the constant identifier, so valueOf("RAKE") finds the constant, while valueOf with
	 * the key string throws IllegalArgumentException.
	 */
	@Override
	public String toString() {
		return key;
	}
}
